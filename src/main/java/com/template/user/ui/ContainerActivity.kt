/*
 * Hosts any fragment registered in ARouterUtil.fragments. The intent's path picks the factory, and
 * its label becomes both the title and the factory's argument. The back button finishes the
 * activity.
 */
package com.template.user.ui

import com.template.common.base.BaseActivity
import com.template.user.R
import com.template.user.utils.ARouterUtil
import kotlinx.android.synthetic.main.activity_container.*

class ContainerActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_container

    override fun initView() {
        val label = intent.getStringExtra("label")!!
        titleBar.centerTextView.text = label
        // getValue throws NoSuchElementException for an unregistered path; a missing label or path
        // extra throws NullPointerException first.
        val fragment = ARouterUtil.fragments.getValue(intent.getStringExtra("path")!!)(label)
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commit()
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
    }
}
