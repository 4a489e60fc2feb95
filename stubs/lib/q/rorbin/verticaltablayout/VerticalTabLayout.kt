// Stand-in for VerticalTabLayout (q.rorbin; not served here): the member the app calls.
package q.rorbin.verticaltablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

class VerticalTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setupWithViewPager(viewPager: ViewPager) {
        orientation = VERTICAL
        removeAllViews()
        for (i in 0 until viewPager.adapter!!.count) {
            val tab = TextView(context)
            tab.text = viewPager.adapter!!.getPageTitle(i)
            tab.gravity = Gravity.CENTER
            tab.setPadding(0, 36, 0, 36)
            tab.setOnClickListener { viewPager.currentItem = i }
            addView(tab)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        select(viewPager.currentItem)
    }

    /**
     * Marks the selected tab only by a white background; VerticalTabLayout draws an indicator and
     * recolours the tab text.
     */
    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundColor(if (i == position) Color.WHITE else Color.TRANSPARENT)
        }
    }
}
