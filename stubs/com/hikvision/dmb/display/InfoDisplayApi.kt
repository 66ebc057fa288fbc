// Stand-in for the board's SDK, which ships only on the boards.
package com.hikvision.dmb.display

object InfoDisplayApi {
    private var navigationBar = true
    private var statusBar = true
    fun setNavigationBarEnable(enable: Boolean) { navigationBar = enable }
    fun getNavigationBarEnable() = navigationBar
    fun setStatusBarEnable(enable: Boolean) { statusBar = enable }
    fun getStatusBarEnable() = statusBar
}
