/*
 * Builds a home screen with a banner header, two horizontal product lists, pull-to-refresh and
 * eight category labels. initView attaches the lazily created adapters to their RecyclerViews.
 * loadData makes two RetrofitManager product requests, and their callbacks fill the adapters. The
 * sales-sorted result also picks the banner products. setListener routes taps on the scan button,
 * banner and labels to ARouterUtil navigation. bannerProducts is the state shared between the load
 * callback and the banner click handler.
 */
package com.syrifen.template.ui.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrifen.template.R
import com.syrifen.template.adapter.ProductAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseFragment
import com.template.common.data.net.Product
import com.template.common.manager.JsonDataManager
import com.template.common.net.News
import com.template.common.net.RetrofitManager
import com.template.user.utils.ARouterUtil
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//首页
class HomeFragment : BaseFragment() {

    /**
     * Written by the sales-list callback and read by index in the banner click handler; the list
     * is replaced as a whole rather than edited in place.
     */
    private var bannerProducts: MutableList<Product> = ArrayList()
    private var tipsNews: List<News> = ArrayList()

    /**
     * Created lazily, so requireContext() runs only on first use, once the fragment is attached;
     * both adapters are built with the same arguments.
     */
    private val adapterYueXiao: ProductAdapter by lazy { ProductAdapter(requireContext(), 0) }
    private val adapterHaoPing: ProductAdapter by lazy { ProductAdapter(requireContext(), 0) }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView(view: View) {
        // Copies each status-bar colour reported by the header onto the title bar background, so
        // the two stay in step.
        hhlHeader.setOnStatusBarColorChanged { titleBar.setBackgroundColor(it) }

        // Horizontal and not reversed, so items run left to right in data order.
        rvHaoPing.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvHaoPing.adapter = adapterHaoPing
        adapterHaoPing.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The click position indexes the adapter's current data, whose Product goes to
                // the detail page.
                ARouterUtil.toProductDetailActivity(adapterHaoPing.datas[position])
            }
        })

        rvYueXiao.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvYueXiao.adapter = adapterYueXiao
        adapterYueXiao.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Same lookup as the other list: the position indexes this adapter's current data.
                ARouterUtil.toProductDetailActivity(adapterYueXiao.datas[position])
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Forwards the fragment's start and stop to the header, so the header follows the
        // fragment's visible lifetime.
        hhlHeader.onStart()
    }

    override fun onStop() {
        super.onStop()
        hhlHeader.onStop()
    }

    override fun loadData() {
        super.loadData()

        //首页-热销，同时随机取4个作为顶部轮播图
        RetrofitManager.loadProductList(1, 20, "路亚竿", "sale_num_desc") {
            // The whole loaded list replaces the sales list's data.
            adapterYueXiao.updateData(it)

            // Example: 20 products are shuffled into random order and the first 4 are kept. With 3
            // products all 3 are kept, and with none the banner gets no images. The list is
            // replaced before setImages, so banner indices match it.
            bannerProducts = it.shuffled().take(4).toMutableList()
            // Only the picture URLs reach the header, in the same order as bannerProducts.
            hhlHeader.setImages(bannerProducts.map { data -> data.pict_url })

        }

        //首页-好评热卖
        RetrofitManager.loadProductList(1, 20, "路亚竿", "new", null, "1") {
            // This request differs from the first in its sort argument and two extra arguments;
            // its result fills the good-review list alone.
            adapterHaoPing.updateData(it)
        }
    }

    override fun setListener() {
        //跳转扫一扫界面
        titleBar.rightImageButton.setOnClickListener {
            ARouterUtil.toQRCodeActivity();
        }

        //下拉刷新
        mRefreshLayout.setOnRefreshListener { refreshlayout: RefreshLayout ->
            lifecycleScope.launch {
                // Refreshing reloads nothing. It waits 300 ms and then ends the refresh animation;
                // lifecycleScope cancels the wait if the lifecycle is destroyed first.
                delay(300)
                refreshlayout.finishRefresh()
            }
        }

        hhlHeader.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(index: Int) {
                // The banner index maps into bannerProducts, which is replaced on every load, so
                // the index matches the images last passed to setImages.
                ARouterUtil.toProductDetailActivity(bannerProducts[index])
            }
        })
        hhlHeader.setOnTipsListener { index -> ARouterUtil.toNewsDetailActivity(tipsNews[index]) }

        //标签点击
        tvJingSai.setOnClickListener {
            // Each label reads its own text at click time as the title and passes its own
            // tab-title list. Labels and tabTitles1 to tabTitles8 are paired one to one, down to
            // tvXiuXian.
            ARouterUtil.toProductActivity(
                tvJingSai.text.toString(),
                JsonDataManager.tabTitles1
            )
        }
        tvJianShen.setOnClickListener {
            ARouterUtil.toProductActivity(
                tvJianShen.text.toString(),
                JsonDataManager.tabTitles2
            )
        }
        tvXiaoTi.setOnClickListener {
            ARouterUtil.toProductActivity(
                tvXiaoTi.text.toString(),
                JsonDataManager.tabTitles3
            )
        }
        tvChangGuan.setOnClickListener {
            ARouterUtil.toProductActivity(
                tvChangGuan.text.toString(),
                JsonDataManager.tabTitles4
            )
        }
        tvKangTi.setOnClickListener {
            ARouterUtil.toProductActivity(
                tvKangTi.text.toString(),
                JsonDataManager.tabTitles5
            )
        }
        tvHuJu.setOnClickListener {
            ARouterUtil.toProductActivity(
                tvHuJu.text.toString(),
                JsonDataManager.tabTitles6
            )
        }
        tvFuShi.setOnClickListener {
            ARouterUtil.toProductActivity(
                tvFuShi.text.toString(),
                JsonDataManager.tabTitles7
            )
        }
        tvXiuXian.setOnClickListener {
            ARouterUtil.toProductActivity(
                tvXiuXian.text.toString(),
                JsonDataManager.tabTitles8
            )
        }
    }
}
