/*
 * Hosts three tab pages (home, classify, mine) in a ViewPager2, driven by a MagicIndicator tab
 * strip whose tabs come from parallel lists of title strings and normal/selected icons. initView
 * first creates the page adapter and fills the fragment list. It then builds the navigator and
 * binds it to the pager through ViewPager2Helper. Swiping is disabled, so pages change only
 * through tab clicks or onNewIntent.
 */
package com.syrifen.template.ui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syrifen.template.R
import com.syrifen.template.ui.classify.ClassifyFragment
import com.syrifen.template.ui.home.HomeFragment
import com.template.common.base.BaseActivity
import com.template.common.base.BaseFragment
import com.template.common.utils.ViewPager2Helper
import com.template.user.fragment.MineFragment

import kotlinx.android.synthetic.main.activity_main.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MainActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * mTitleList, mTabNormal, mTabSelect and mFragmentList are all indexed by the same tab
     * position, so they must keep the same length and order.
     */
    private val mTitleList: List<Int> = listOf(R.string.tab_home, R.string.tab_classify, R.string.tab_mine)
    private val mTabNormal = listOf(
        R.drawable.ic_home_default,
        R.drawable.ic_classify_default,
        R.drawable.ic_me_default
    )
    private val mTabSelect = listOf(
        R.drawable.ic_home_selected,
        R.drawable.ic_classify_selected,
        R.drawable.ic_me_selected
    )
    private lateinit var mFragmentList: ArrayList<BaseFragment>
    private lateinit var mAdapter: FragmentStateAdapter


    override fun initView() {
        // The adapter is created before mFragmentList is assigned. This works only because
        // getItemCount and createFragment read the lateinit field later, after the assignment
        // below and once the adapter is attached.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mFragmentList.size

            // Returns the pre-built instance for the position, so a position outside 0..2 throws
            // IndexOutOfBoundsException.
            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }
        mFragmentList = arrayListOf(HomeFragment(), ClassifyFragment.getInstance(), MineFragment())

        mViewPager2.adapter = mAdapter
        mViewPager2.isUserInputEnabled = false
        // A limit equal to the page count (3) keeps every page within range of any current page,
        // so no tab's fragment is dropped when switching.
        mViewPager2.offscreenPageLimit = mFragmentList.size
        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val commonNavigator = CommonNavigator(this)
        // 设置等分布局
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val tabView = TextView(context)
                tabView.gravity = Gravity.CENTER
                tabView.setText(mTitleList[index])
                titleView.setContentView(tabView)
                // 选中与未选中时切换标签图标
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // The icon is set as the top compound drawable, so it is drawn above the
                        // title text.
                        tabView.setCompoundDrawablesWithIntrinsicBounds(0, mTabSelect[index], 0, 0)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tabView.setCompoundDrawablesWithIntrinsicBounds(0, mTabNormal[index], 0, 0)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                }
                // The jump uses no smooth scroll, so moving from tab 0 to tab 2 does not pass
                // through tab 1.
                titleView.setOnClickListener { mViewPager2.setCurrentItem(index, false) }
                return titleView
            }

            // No indicator line is drawn, so the icon swap alone shows the selection.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        mMagicIndicator.navigator = commonNavigator
        ViewPager2Helper.bind(mMagicIndicator, mViewPager2)
    }

    override fun initData() {

    }

    override fun initLiveDataBus() {

    }

    // 设置index处于指定页面
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra both fall back to tab 0. For example, index=2 selects
        // the mine tab.
        val index = intent?.getIntExtra("index", 0) ?: 0
        mViewPager2.currentItem = index
    }
}
