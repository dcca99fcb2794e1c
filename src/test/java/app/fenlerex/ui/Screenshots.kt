/*
 * Shared helpers for the Robolectric Compose tests: registering ComponentActivity, waiting on
 * conditions, reading the texts on screen, rebuilding MainActivity's content and saving
 * screenshots. The two waits work differently. awaitTrue sleeps in real time and idles Compose,
 * for work done on other threads. idleUntil advances the main looper's clock, for delayed work on
 * the main thread. texts() feeds awaitText as well as the tests' own checks.
 */
package app.fenlerex.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Writes the activity's window (PixelCopy; real drawing under GraphicsMode NATIVE) to target/[name] as PNG. */
fun Activity.saveScreenshot(name: String): Bitmap {
    // The bitmap takes the decor view's size. A view that hasn't been laid out has zero size, and
    // createBitmap rejects that.
    val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
    // -1 means the callback hasn't run yet.
    var result = -1
    PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
    // The callback is posted to the main looper; idling runs it before the result is checked.
    shadowOf(Looper.getMainLooper()).idle()
    check(result == PixelCopy.SUCCESS) { "PixelCopy result $result" }
    // "target" is relative to the working directory and must already exist, because the output
    // stream does not create parent folders.
    File("target", name).outputStream().use { check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
    return bitmap
}

/** Declares ComponentActivity to Robolectric's package manager (the manifest names no activity), for a compose rule to launch. */
class ComponentActivityDeclared : org.junit.rules.ExternalResource() {
    override fun before() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // An entry that is already present is left untouched, so running this before every test is
        // harmless.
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
        // check throws IllegalStateException, which awaitText catches in order to report the texts
        // on screen.
        check(System.currentTimeMillis() < end) { "Condition still not met after 30 s" }
        // Sleeping gives other threads time to make progress before the next check.
        Thread.sleep(50)
        // waitForIdle lets Compose and the main looper process whatever those threads posted.
        waitForIdle()
    }
}

/** Waits, advancing Compose's clock, until [text] is on screen; fails with the texts that are. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.awaitText(text: String) = try {
    // Each check also moves Compose's clock forward 500 ms, so animations and delayed content
    // advance even while the clock is not running on its own.
    awaitTrue { mainClock.advanceTimeBy(500); text in texts() }
} catch (e: IllegalStateException) {
    // The failure lists the texts that are on screen, which shows what appeared in place of the
    // expected one.
    throw AssertionError("\"$text\" not shown: ${texts()}", e)
}

/**
 * MainActivity's content is FenleRexApp again, over a nav controller the test holds; once home shows.
 * Its start runs again: set once the first has ended, or both would spend the same refresh token.
 */
@OptIn(androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi::class)
fun androidx.test.core.app.ActivityScenario<com.fenlerex.MainActivity>.showAppOverHeldNavController(
    compose: androidx.compose.ui.test.junit4.ComposeTestRule,
): androidx.navigation.NavHostController {
    compose.awaitText("Your plan")
    lateinit var nav: androidx.navigation.NavHostController
    // onActivity runs on the activity's main thread, where setContent must be called.
    onActivity { activity ->
        activity.setContent {
            // nav is assigned during composition, so it is read only after the second awaitText
            // shows that composition has run.
            nav = androidx.navigation.compose.rememberNavController()
            com.fenlerex.FenleRexApp(app.state.AppState(nav, androidx.compose.runtime.rememberCoroutineScope(), calculateWindowSizeClass(activity)))
        }
    }
    compose.awaitText("Your plan")
    return nav
}

/** Idles the main looper, where the view models' jobs resume, until [done] holds; fails if it doesn't within 30 s. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    // Each round advances the looper's clock 20 ms and runs whatever falls due; the loop stops
    // when done holds or the wall-clock deadline passes.
    while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    // done is evaluated once more, so the assertion fails only if the condition is still false
    // after the wait.
    org.junit.Assert.assertTrue("Condition still not met after 30 s", done())
}

/** The texts on screen, in the unmerged semantics tree's order, each root (a dialog's too) in turn. */
fun androidx.compose.ui.test.SemanticsNodeInteractionsProvider.texts(): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
        // A node's Text property can hold several strings, and each one is added.
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach(::walk)
    }
    // The unmerged tree keeps texts inside merged nodes separate; every root, a dialog's included,
    // is walked in turn.
    onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
    return out
}
