/*
 * Implements InteractApp with an empty init, a fixed app-config URL path and the fixed version
 * label V1.2.
 */
package com.syrifen.template.arouter

import android.content.Context

import com.template.user.arouter.InteractApp

class InteractAppImpl : InteractApp {
    override fun init(context: Context) {

    }

    override fun getAppConfigUrl(): String {
        return "AmM4BVE8c21a9e1dcd17ac73cc01045f2dc9138525eb1e8/appconfig/bd"
    }

    override fun getVersionName(): String {
       return "V1.2"
    }

}
