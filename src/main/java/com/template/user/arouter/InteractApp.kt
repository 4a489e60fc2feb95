package com.template.user.arouter

import android.content.Context

/** The app's half of the user module, handed to ARouterUtil at start. */
interface InteractApp {
    /**
     * App calls this before handing the instance to ARouterUtil.
     */
    fun init(context: Context)

    fun getAppConfigUrl(): String

    fun getVersionName(): String
}
