// Stand-in for the board's SDK, which ships only on the boards: swipe(card) is its card reader.
package com.hikvision.dmb.util

import android.util.Log
import com.hikvision.dmb.SwingCardCallback

object InfoUtilApi {
    private val readers = mutableSetOf<SwingCardCallback>()
    fun swingCard(callback: SwingCardCallback) { readers.add(callback) }
    fun unregisterSwingCard(callback: SwingCardCallback) { readers.remove(callback) }
    fun startUp(packageName: String, className: String) { Log.i("InfoUtilApi", "Start $packageName/$className") }
    fun swipe(card: String) = readers.forEach { it.getInfo(card) }
}
