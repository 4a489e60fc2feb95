// Stand-in for MagicIndicator's navigator types (not served here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    /** The line under the selected title; this stand-in draws none. */
    abstract fun getIndicator(context: Context): IPagerIndicator?
}

interface IPagerIndicator

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)
}
