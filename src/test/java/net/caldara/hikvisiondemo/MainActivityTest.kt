/*
 * Drives MainActivity under Robolectric and checks its buttons through the board SDK stubs: the
 * results show up as toasts, read with ShadowToast, or as log lines, read with ShadowLog. JUnit
 * makes a new instance for each test, so every test starts with a freshly built, set-up activity.
 */
package net.caldara.hikvisiondemo

import android.widget.Button
import android.widget.EditText
import com.hikvision.dmb.util.InfoUtilApi
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    init { ShadowLog.stream = System.out }
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    private fun tap(id: Int) = activity.findViewById<Button>(id).performClick()
    // Matches a substring of any logged message under any tag.
    private fun logged(text: String) = ShadowLog.getLogs().any { text in it.msg }

    private fun switches(open: Int, close: Int, status: Int, name: String) {
        // The order off, on, off makes close undo open. The display stub starts with both bars on,
        // so its first close changes the state, while the Adb stub already starts at 0.
        for (on in listOf(false, true, false)) {
            tap(if (on) open else close)
            tap(status)
            // Expects toasts such as "Adb is on" or "Navigation Bar is off".
            assertEquals("$name is " + if (on) "on" else "off", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test fun start() = assertTrue(logged("Motherboard: ") && logged("SD Path: "))
    @Test fun adb() = switches(R.id.openAdbBtn, R.id.closeAdbBtn, R.id.statusAdbBtn, "Adb")
    @Test fun navigationBar() = switches(R.id.openNavigationBtn, R.id.closeNavigationBtn, R.id.statusNavigationBtn, "Navigation Bar")
    @Test fun statusBar() = switches(R.id.openStatusBtn, R.id.closeStatusBtn, R.id.statusStatusBtn, "Status Bar")

    @Test fun readCardUntilDestroyed() {
        tap(R.id.readCardBtn)
        InfoUtilApi.swipe("12345")
        assertEquals("Card Number: 12345", ShadowToast.getTextOfLatestToast())
        // Once the activity is destroyed, a second swipe must not reach it, so nothing about 67890
        // may be logged.
        controller.destroy()
        InfoUtilApi.swipe("67890")
        assertFalse(logged("67890"))
    }

    @Test fun shutdown() { tap(R.id.shutdownBtn); assertTrue(logged("Shutting down")) }
    @Test fun reboot() { tap(R.id.rebootBtn); assertTrue(logged("Rebooting")) }
    @Test fun startApp() { tap(R.id.startAppBtn); assertTrue(logged("com.zxedu.classcard/com.zxedu.classcard.ui.home.activity.MainActivity")) }

    @Test fun execTypedOrUpgrade() {
        val command = activity.findViewById<EditText>(R.id.commandEt)
        command.setText("ls /sdcard")
        tap(R.id.execBtn)
        assertTrue(logged("Exec: ls /sdcard"))
        // An empty command field falls back to installing /sdcard/app-release.apk.
        command.setText("")
        tap(R.id.execBtn)
        assertTrue(logged("Exec: pm install -r /sdcard/app-release.apk"))
    }
}
