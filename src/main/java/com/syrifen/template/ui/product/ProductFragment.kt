/*
 * Builds a tab page under a search title bar, with one tab and one ProductChildFragment for each
 * title in JsonDataManager.tabTitles1. Tabs and pages are added in the same order, so their
 * positions line up. Swiping a page selects the matching tab, tapping a tab moves the pager, and
 * tab 0 is selected once setup ends. Unlike the activity variant, the pager adapter is bound to
 * this fragment, and the tab mode is left as the layout defines it.
 */
package com.syrifen.template.ui.product

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.syrifen.template.R
import com.google.android.material.tabs.TabLayout
import com.template.common.adapter.FragmentViewPagerAdapter
import com.template.common.base.BaseFragment
import com.template.common.manager.JsonDataManager
import kotlinx.android.synthetic.main.fragment_discover.*

class ProductFragment : BaseFragment() {

    companion object {
        fun getInstance(): ProductFragment = ProductFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_discover
    }

    override fun initView(view: View) {
        titleBar.centerSearchEditText.hint = getString(R.string.txt_search_hint)
        val tabs = JsonDataManager.tabTitles1
        val list = ArrayList<ProductChildFragment>()

        tabLayout.removeAllTabs()
        tabs.forEach {
            list.add(ProductChildFragment.getInstance(it))
            val tabItem = tabLayout.newTab()
            tabItem.text = it
            tabLayout.addTab(tabItem)
        }
        viewPager.adapter = FragmentViewPagerAdapter(this, list)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the tab strip highlighting the page reached by swiping.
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
        // Yields null and does nothing when the title list is empty.
        tabLayout.getTabAt(0)?.select()
    }

    override fun setListener() {
        super.setListener()
        titleBar.centerSearchEditText.setOnClickListener {
        }
    }
}
