/*
 * Binds each Product into the item_product layout for BaseRecyclerAdapter. The picture loads
 * asynchronously through Glide, while the title and price are set directly.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.view.View
import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.data.net.Product
import com.template.common.utils.image.GlideImageLoader
import kotlinx.android.synthetic.main.item_product.view.*

class ProductAdapter(context: Context, val type: Int) : BaseRecyclerAdapter<Product>(context) {

    override fun getLayoutId(): Int = R.layout.item_product

    override fun bindData(view: View, data: Product) {
        GlideImageLoader.create(view.ivPic).loadImage(data.pict_url)
        view.tvTitle.text = data.title
        // The price is shown as received, with ¥ prefixed, so "12.5" shows as ¥12.5.
        view.tvPrice.text = "¥${data.price}"
    }
}
