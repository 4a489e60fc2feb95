// Stand-in for SmartRefreshLayout 1.x (not served here), on androidx SwipeRefreshLayout.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

class SmartRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs), RefreshLayout {

    fun setOnRefreshListener(listener: (RefreshLayout) -> Unit) {
        setOnRefreshListener(OnRefreshListener { listener(this) })
    }

    /**
     * Returns nothing; SmartRefreshLayout returns the layout for chaining.
     */
    override fun finishRefresh() {
        isRefreshing = false
    }
}
