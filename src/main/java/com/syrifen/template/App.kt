/*
 * Wires the app module into the user module at startup. It hands ARouterUtil an initialised
 * InteractAppImpl and registers the product screen and the product list fragment under route
 * paths. This runs after super.onCreate, so BaseApplication.context is already set.
 */
package com.syrifen.template

import com.syrifen.template.arouter.InteractAppImpl
import com.syrifen.template.ui.product.ProductActivity
import com.syrifen.template.ui.product.ProductChildFragment
import com.template.common.base.BaseApplication
import com.template.user.utils.ARouterUtil

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        ARouterUtil.interactApp = InteractAppImpl().apply { init(this@App) }
        ARouterUtil.activities["/app/ProductActivity"] = ProductActivity::class.java
        ARouterUtil.fragments["/app/ProductChildFragment"] = { ProductChildFragment.getInstance(it) }
    }
}
