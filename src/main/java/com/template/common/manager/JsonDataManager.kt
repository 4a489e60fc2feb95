/*
 * Parses tab_titles.json once, when the object is first used, as an array of string arrays. Each
 * inner array is copied into an ArrayList, and the first eight are exposed as static fields.
 * BaseApplication.context must already be set.
 */
package com.template.common.manager

import com.google.gson.Gson
import com.template.common.R
import com.template.common.base.BaseApplication

/** The item labels of the eight categories, read from res/raw/tab_titles.json. */
object JsonDataManager {

    private val titles = BaseApplication.context.resources.openRawResource(R.raw.tab_titles).reader()
        .use { Gson().fromJson(it, Array<Array<String>>::class.java) }.map { ArrayList(it.asList()) }

    @JvmField val tabTitles1 = titles[0]
    @JvmField val tabTitles2 = titles[1]
    @JvmField val tabTitles3 = titles[2]
    @JvmField val tabTitles4 = titles[3]
    @JvmField val tabTitles5 = titles[4]
    @JvmField val tabTitles6 = titles[5]
    @JvmField val tabTitles7 = titles[6]
    @JvmField val tabTitles8 = titles[7]
}
