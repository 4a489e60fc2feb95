/*
 * Shows a category screen: a vertical tab list of eight fixed fishing-gear categories beside a
 * ViewPager, where each page is a ClassifyChildFragment built from its category title. initView
 * builds the titles and child fragments in matching order and hands both to
 * ClassifyViewPageAdapter with the child fragment manager. It then binds the vertical tab layout
 * to that pager.
 */
package com.syrifen.template.ui.classify

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.syrifen.template.R
import com.syrifen.template.adapter.ClassifyViewPageAdapter
import com.template.common.base.BaseFragment
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

import q.rorbin.verticaltablayout.VerticalTabLayout

class ClassifyFragment : BaseFragment() {

    companion object{
        /**
         * Returns a new instance on every call.
         */
        fun getInstance(): ClassifyFragment = ClassifyFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_classify
    }

    override fun initView(view: View) {
        val titleArr = listOf("必备钓具", "鱼竿配件", "鱼钩配件", "线组配件", "浮漂配件", "捕捞工具", "照明工具", "其他工具")
        val fragmentList = ArrayList<ClassifyChildFragment>()
        for (item in titleArr) {
            fragmentList.add(ClassifyChildFragment.getInstance(item))
        }
        val adapter = ClassifyViewPageAdapter(requireContext(), titleArr, fragmentList,childFragmentManager)

        requireView().findViewById<ViewPager>(R.id.viewPager).adapter  = adapter
        requireView().findViewById<VerticalTabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
    }

    override fun setListener() {
        super.setListener()
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).rightImageButton.setOnClickListener { }
    }
}
