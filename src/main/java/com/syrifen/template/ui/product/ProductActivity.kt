/*
 * Shows a titled screen of swipeable product pages, one ProductChildFragment per tab name taken
 * from the launching intent. onCreate stores the title and tab list, and initView builds tabs and
 * pages from them in the same order, so each tab index matches its page index. Two listeners keep
 * the TabLayout and ViewPager2 in step in both directions, and the title bar's left button closes
 * the screen.
 */
package com.syrifen.template.ui.product

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.syrifen.template.R
import com.google.android.material.tabs.TabLayout
import com.template.common.adapter.FragmentActivityViewPagerAdapter
import com.template.common.base.BaseActivity
import kotlinx.android.synthetic.main.activity_product.*

class ProductActivity : BaseActivity() {

    // Null when the extra is absent, in which case initView shows an empty title.
    var title: String? = null
    // Null or empty leaves the screen with no tabs and no pages.
    var tabs: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // What ARouterUtil.toProductActivity hands over, read before initView runs.
        title = intent.getStringExtra("title")
        tabs = intent.getStringArrayListExtra("tabs")
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product
    }

    override fun initView() {
        titleBar.centerTextView.text = title ?: ""
        val list = ArrayList<ProductChildFragment>()

        tabLayout.removeAllTabs()
        tabs?.forEach {
            list.add(ProductChildFragment.getInstance(it))
            val tabItem = tabLayout.newTab()
            tabItem.text = it
            tabLayout.addTab(tabItem)
        }
        // Up to four tabs share the width equally, while five or more let the strip scroll; for
        // example, 5 tabs gives MODE_SCROLLABLE.
        tabLayout.tabMode = if (list.size <= 4) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        viewPager.adapter = FragmentActivityViewPagerAdapter(this, list)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewPager.currentItem = tab!!.position
            }
        })
        // Starts on the first page; when there are no tabs, getTabAt returns null and nothing
        // happens.
        tabLayout.getTabAt(0)?.select()
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }
}
