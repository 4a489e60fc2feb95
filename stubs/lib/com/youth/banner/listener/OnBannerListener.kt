// Stand-in for Banner 1.4's OnBannerListener (not served here).
package com.youth.banner.listener

interface OnBannerListener {
    fun OnBannerClick(index: Int)
}
