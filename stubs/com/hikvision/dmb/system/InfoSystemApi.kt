// Stand-in for the board's SDK, which ships only on the boards.
package com.hikvision.dmb.system

import android.os.Build
import android.os.Environment
import android.util.Log

object InfoSystemApi {
    private var adb = 0
    fun openAdb() { adb = 1 }
    fun closeAdb() { adb = 0 }
    fun getAdbStatus() = adb
    fun shutdown() { Log.i("InfoSystemApi", "Shutting down") }
    fun reboot() { Log.i("InfoSystemApi", "Rebooting") }
    fun execCommand(command: String) { Log.i("InfoSystemApi", "Exec: $command") }
    fun getMotherboardType() = Build.BOARD
    fun getHardwareInfo() = Build.HARDWARE
    fun getSystemVersion() = Build.VERSION.RELEASE
    fun getDeviceType() = Build.MODEL
    fun getSerialNumber() = Build.SERIAL
    fun getMcuVersion() = Build.BOOTLOADER
    fun getBuildDesc() = Build.DISPLAY
    fun getSdPath() = Environment.getExternalStorageDirectory().path
}
