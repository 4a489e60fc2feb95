/*
 * Shows a two-column grid of products that match a keyword. getInstance stores the keyword in the
 * arguments, loadData fetches the first page through RetrofitManager, and a tap opens the detail
 * screen through ARouterUtil.
 */
package com.syrifen.template.ui.product

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.syrifen.template.R
import com.syrifen.template.adapter.ProductAdapter
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseFragment
import com.template.common.net.RetrofitManager
import com.template.user.utils.ARouterUtil
import kotlinx.android.synthetic.main.fragment_product_child.*

class ProductChildFragment : BaseFragment() {

    companion object {
        fun getInstance(keyword: String): ProductChildFragment {
            val fragment = ProductChildFragment()
            // Arguments are kept when the fragment is recreated, unlike constructor parameters.
            fragment.arguments = Bundle().apply { putString("keyword", keyword) }
            return fragment
        }
    }

    // Lazy because requireContext only works once the fragment is attached.
    private val adapter: ProductAdapter by lazy { ProductAdapter(requireContext(), 0) }

    override fun getLayoutId(): Int = R.layout.fragment_product_child

    override fun initView(view: View) {
        rvProduct.layoutManager = GridLayoutManager(requireContext(), 2)
        rvProduct.adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Reads the tapped item from the adapter's current data list.
                ARouterUtil.toProductDetailActivity(adapter.datas[position])
            }
        })
    }

    override fun loadData() {
        // Requests page 1 with 20 items, sorted by sale_num_desc. A fragment built without
        // getInstance has no keyword and throws here.
        RetrofitManager.loadProductList(1, 20, requireArguments().getString("keyword")!!, "sale_num_desc") {
            adapter.updateData(it)
        }
    }
}
