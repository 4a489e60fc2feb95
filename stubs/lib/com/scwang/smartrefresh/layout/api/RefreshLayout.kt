// Stand-in for SmartRefreshLayout's RefreshLayout (not served here).
package com.scwang.smartrefresh.layout.api

interface RefreshLayout {
    fun finishRefresh()
}
