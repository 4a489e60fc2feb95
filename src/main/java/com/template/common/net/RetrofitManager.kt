/*
 * Fetches product lists over HTTP. A lazily built Retrofit service turns the arguments into a GET
 * on products with query parameters. loadProductList runs that call asynchronously and hands the
 * parsed list to a callback on the main thread.
 */
package com.template.common.net

import android.util.Log
import androidx.core.content.ContextCompat
import com.template.common.R
import com.template.common.base.BaseApplication
import com.template.common.data.net.Product
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

object RetrofitManager {

    interface ProductService {
        /**
         * Retrofit leaves out a query parameter whose value is null, so cat and good are sent only
         * when given.
         */
        @GET("products")
        fun loadProductList(
            @Query("page_no") pageNo: Int,
            @Query("page_size") pageSize: Int,
            @Query("q") keyword: String,
            @Query("sort") sort: String,
            @Query("cat") cat: String?,
            @Query("good") good: String?
        ): Call<List<Product>>
    }

    /**
     * Built on first use, by which time BaseApplication.context is set; the base URL comes from
     * the base_url string resource.
     */
    private val service: ProductService by lazy {
        val context = BaseApplication.context
        // The main-thread executor makes onResponse and onFailure run on the UI thread, so
        // callbacks may touch views directly.
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ProductService::class.java)
    }

    fun loadProductList(
        pageNo: Int, pageSize: Int, keyword: String, sort: String, cat: String? = null, good: String? = null,
        callback: (List<Product>) -> Unit
    ) {
        service.loadProductList(pageNo, pageSize, keyword, sort, cat, good).enqueue(object : Callback<List<Product>> {
            override fun onResponse(call: Call<List<Product>>, response: Response<List<Product>>) {
                // let(callback) yields Unit, which is never null, so the log runs only when the
                // body is null, for example on an HTTP 404 or 500.
                response.body()?.let(callback) ?: Log.e("RetrofitManager", "products: HTTP ${response.code()}")
            }

            override fun onFailure(call: Call<List<Product>>, t: Throwable) {
                // On a network or parse failure, the callback is not invoked, so the caller gets
                // no call at all.
                Log.e("RetrofitManager", "products", t)
            }
        })
    }
}
