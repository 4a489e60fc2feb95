/*
 * Keeps the application context in a static field for code without a Context; reading it before
 * onCreate throws.
 */
package com.template.common.base

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {

    companion object {
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }
}
