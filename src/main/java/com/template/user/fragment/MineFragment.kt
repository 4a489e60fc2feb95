/*
 * Shows the app's version name from ARouterUtil.interactApp, which App.onCreate must have assigned
 * before this view is built.
 */
package com.template.user.fragment

import android.view.View
import com.template.user.R
import com.template.common.base.BaseFragment
import com.template.user.utils.ARouterUtil
import kotlinx.android.synthetic.main.fragment_mine.*

//我的
class MineFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView(view: View) {
        tvVersion.text = ARouterUtil.interactApp.getVersionName()
    }
}
