/*
 * Wires each button on one screen to a call on the device's system, display and utility APIs:
 * toggling ADB, the navigation bar and the status bar, reading a card, shutting down, rebooting,
 * launching a fixed app and running shell commands. Status buttons show the current state in a
 * toast. onResume logs device details, and any failure there is taken to mean the board lacks
 * these APIs. One card callback is built lazily, registered by the read button and unregistered in
 * onDestroy.
 */
package net.caldara.hikvisiondemo

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.hikvision.dmb.SwingCardCallback
import com.hikvision.dmb.display.InfoDisplayApi
import com.hikvision.dmb.system.InfoSystemApi
import com.hikvision.dmb.util.InfoUtilApi

class MainActivity : AppCompatActivity() {

    /**
     * Lazy, so the swingCard call and the unregisterSwingCard call in onDestroy both get this same
     * instance.
     */
    private val cardReader by lazy {
        object : SwingCardCallback.Stub() {
            override fun getInfo(card: String?) {
                Log.i("DemoApp", "Card Number: $card")
                // getInfo may run off the main thread, so the toast is posted to the UI thread;
                // the log call before it needs no such hop.
                runOnUiThread {
                    Toast.makeText(this@MainActivity, "Card Number: " + card, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // adb
        findViewById<Button>(R.id.openAdbBtn).setOnClickListener {
            InfoSystemApi.openAdb()
        }

        findViewById<Button>(R.id.closeAdbBtn).setOnClickListener {
            InfoSystemApi.closeAdb()
        }

        findViewById<Button>(R.id.statusAdbBtn).setOnClickListener {
            // A status of 0 reads as off; every other value, including unexpected ones, reads as
            // on.
            Toast.makeText(this, "Adb is " + if (InfoSystemApi.getAdbStatus() == 0) "off" else "on", Toast.LENGTH_SHORT).show()
        }

        // read card
        findViewById<Button>(R.id.readCardBtn).setOnClickListener {
            // Each tap passes the same callback object. Card numbers arrive later through getInfo,
            // and a null card prints as "null".
            InfoUtilApi.swingCard(cardReader)
        }

        // navigation Bar
        findViewById<Button>(R.id.openNavigationBtn).setOnClickListener {
            InfoDisplayApi.setNavigationBarEnable(true)
        }

        findViewById<Button>(R.id.closeNavigationBtn).setOnClickListener {
            InfoDisplayApi.setNavigationBarEnable(false)
        }

        findViewById<Button>(R.id.statusNavigationBtn).setOnClickListener {
            Toast.makeText(this, "Navigation Bar is " + if (InfoDisplayApi.getNavigationBarEnable()) "on" else "off", Toast.LENGTH_SHORT).show()
        }

        // status bar
        findViewById<Button>(R.id.openStatusBtn).setOnClickListener {
            InfoDisplayApi.setStatusBarEnable(true)
        }

        findViewById<Button>(R.id.closeStatusBtn).setOnClickListener {
            InfoDisplayApi.setStatusBarEnable(false)
        }

        findViewById<Button>(R.id.statusStatusBtn).setOnClickListener {
            Toast.makeText(this, "Status Bar is " + if (InfoDisplayApi.getStatusBarEnable()) "on" else "off", Toast.LENGTH_SHORT).show()
        }

        // shutdown
        findViewById<Button>(R.id.shutdownBtn).setOnClickListener {
            InfoSystemApi.shutdown()
        }

        // reboot
        findViewById<Button>(R.id.rebootBtn).setOnClickListener {
            InfoSystemApi.reboot()
        }

        // startUp app
        findViewById<Button>(R.id.startAppBtn).setOnClickListener {
            // Starts the named package and activity by explicit name; nothing here checks that the
            // app is installed first.
            InfoUtilApi.startUp("com.zxedu.classcard",
                    "com.zxedu.classcard.ui.home.activity.MainActivity");
        }

        //exec
        findViewById<Button>(R.id.execBtn).setOnClickListener {
            val commandEt = findViewById<EditText>(R.id.commandEt)
            // The field is read at click time, so any edit made before the tap is used. An empty
            // field falls back to reinstalling, with the replace flag, the APK at a fixed
            // external-storage path.
            if (commandEt.text.toString().isNotEmpty()) {
                InfoSystemApi.execCommand(commandEt.text.toString())
            } else {
                // upgrade the apk
                InfoSystemApi.execCommand("pm install -r /sdcard/app-release.apk")
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // 就算不是海康的板子，也是能正常跑起来的

        try {
            // 主板类型
            Log.i("DemoApp", "Motherboard: " + InfoSystemApi.getMotherboardType())

            // 硬件信息
            Log.i("DemoApp", "Hardware: " + InfoSystemApi.getHardwareInfo())

            // system version
            Log.i("DemoApp", "System Version: " + InfoSystemApi.getSystemVersion())

            // 设备类型
            Log.i("DemoApp", "Device: " + InfoSystemApi.getDeviceType())

            // 序列号
            Log.i("DemoApp", "SN: " + InfoSystemApi.getSerialNumber())

            // 单片机版本
            Log.i("DemoApp", "MCU: " + InfoSystemApi.getMcuVersion())

            // 构建版本描述信息
            Log.i("DemoApp", "Build: " + InfoSystemApi.getBuildDesc())

            // 外接SD卡地址
            Log.i("DemoApp", "SD Path: " + InfoSystemApi.getSdPath())
        } catch (e: Exception) {
            // The first getter that throws skips all later ones. If the log shows only some of the
            // lines, the failure came right after the last line printed.
            Log.i("DemoApp", "Is not HikVision board")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the read button was never tapped, reading cardReader here builds the callback first
        // and then unregisters that instance.
        InfoUtilApi.unregisterSwingCard(cardReader)
    }
}
