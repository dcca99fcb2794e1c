package app.fenlerex.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Writes the activity's window (PixelCopy; real drawing under GraphicsMode NATIVE) to target/[name] as PNG. */
fun Activity.saveScreenshot(name: String): Bitmap {
    val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
    var result = -1
    PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
    shadowOf(Looper.getMainLooper()).idle()
    check(result == PixelCopy.SUCCESS) { "PixelCopy result $result" }
    File("target", name).outputStream().use { check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
    return bitmap
}

/** Declares ComponentActivity to Robolectric's package manager (the manifest names no activity), for a compose rule to launch. */
class ComponentActivityDeclared : org.junit.rules.ExternalResource() {
    override fun before() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(
            android.content.ComponentName(context, androidx.activity.ComponentActivity::class.java),
        )
    }
}

/**
 * Waits (up to 30 s of real time) until [condition] holds while work on other threads (the socket,
 * the stand-in) goes on; the main looper is idled between checks.
 */
fun androidx.compose.ui.test.junit4.ComposeTestRule.awaitTrue(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Condition still not met after 30 s" }
        Thread.sleep(50)
        waitForIdle()
    }
}
