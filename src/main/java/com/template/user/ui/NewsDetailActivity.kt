/*
 * Shows the News from the intent as title, a blank line, then content, in the platform's
 * single-text layout; without a news extra, the cast throws.
 */
package com.template.user.ui

import android.widget.TextView
import com.template.common.base.BaseActivity
import com.template.common.net.News

class NewsDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int = android.R.layout.simple_list_item_1

    override fun initView() {
        val news = intent.getSerializableExtra("news") as News
        findViewById<TextView>(android.R.id.text1).text = "${news.title}\n\n${news.content}"
    }
}
