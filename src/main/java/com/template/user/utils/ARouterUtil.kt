/*
 * Starts every screen through the application context, with extras set by a lambda.
 * ContainerActivity and ProductActivity also depend on the registries and on interactApp, which
 * App fills in onCreate.
 */
package com.template.user.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.template.common.base.BaseApplication
import com.template.common.data.net.Product
import com.template.common.net.News
import com.template.user.arouter.InteractApp
import com.template.user.ui.ContainerActivity
import com.template.user.ui.NewsDetailActivity
import com.template.user.ui.ProductDetailActivity
import com.template.user.ui.QRCodeActivity

/** Opens screens by plain intents; the app registers its own by route path at start. */
object ARouterUtil {

    /**
     * Must be assigned before any screen reads it, or access throws.
     */
    lateinit var interactApp: InteractApp
    val activities = HashMap<String, Class<out Activity>>()
    val fragments = HashMap<String, (String) -> Fragment>()

    private fun navigation(cls: Class<*>, extras: Intent.() -> Unit = {}) {
        val context = BaseApplication.context
        // NEW_TASK is needed because the start comes from the application context, not from an
        // activity.
        context.startActivity(Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply(extras))
    }

    /**
     * path must be a key in fragments; label becomes the container title and the fragment's
     * argument.
     */
    fun toContainerActivity2(path: String, label: String) = navigation(ContainerActivity::class.java) {
        putExtra("path", path)
        putExtra("label", label)
    }

    fun toProductDetailActivity(product: Product) =
        navigation(ProductDetailActivity::class.java) { putExtra("product", product) }

    fun toQRCodeActivity() = navigation(QRCodeActivity::class.java)

    fun toNewsDetailActivity(news: News) = navigation(NewsDetailActivity::class.java) { putExtra("news", news) }

    /**
     * Throws NoSuchElementException if App has not registered the route; tabs travel as a string
     * ArrayList extra.
     */
    fun toProductActivity(title: String, tabs: ArrayList<String>) = navigation(activities.getValue("/app/ProductActivity")) {
        putExtra("title", title)
        putStringArrayListExtra("tabs", tabs)
    }
}
