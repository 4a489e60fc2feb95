/*
 * Shows the Product from the intent in the list item layout, so the detail screen matches a list
 * row. The picture loads through Glide, and the price gets a ¥ prefix.
 */
package com.template.user.ui

import com.template.common.base.BaseActivity
import com.template.common.data.net.Product
import com.template.common.utils.image.GlideImageLoader
import com.template.user.R
import kotlinx.android.synthetic.main.item_product.*

class ProductDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.item_product

    override fun initView() {
        val product = intent.getSerializableExtra("product") as Product
        GlideImageLoader.create(ivPic).loadImage(product.pict_url)
        tvTitle.text = product.title
        tvPrice.text = "¥${product.price}"
    }
}
