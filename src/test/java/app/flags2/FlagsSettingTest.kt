/*
 * Checks that the app's remote-config helper reads its flags from the fenlerex.flags system
 * property. The property holds a JSON object, set before the application starts, and the client
 * built at start answers a key it holds with its value and any other key with the fallback. A
 * component built after the property is cleared answers the fallback for the same key.
 */
package app.flags2

import com.fenlerex.AppComponent
import com.fenlerex.FenleRexApplication
import config.RemoteConfigKey
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The flags setting: the app's flags answer a flag it holds with its value, any other with the fallback. */
@RunWith(RobolectricTestRunner::class)
class FlagsSettingTest {
    companion object {
        // Set before the app starts, as the app builds its flags client when it starts.
        @BeforeClass @JvmStatic fun setFlags() { System.setProperty("fenlerex.flags", "{\"talme_ren_enabled\":true}") }
    }

    /**
     * Runs after each test so the JSON does not stay in the JVM's properties for other test
     * classes.
     */
    @After fun clearFlags() { System.clearProperty("fenlerex.flags") }

    @Test
    fun aFlagTheSettingHoldsIsServed() {
        val app = RuntimeEnvironment.getApplication() as FenleRexApplication
        assertTrue(app.remoteConfigHelper.evaluate(RemoteConfigKey.FeatureFlag) as Boolean)
        assertFalse(app.remoteConfigHelper.evaluate(RemoteConfigKey.IMPORT_FILES_KEY) as Boolean)

        // Without the setting, a client the app builds answers the fallback.
        System.clearProperty("fenlerex.flags")
        // A fresh AppComponent builds a new client once the property is gone, while the running
        // app keeps the client it built at start.
        assertFalse(AppComponent(ApplicationContextModule(app)).remoteConfigHelper.get().evaluate(RemoteConfigKey.FeatureFlag) as Boolean)
    }
}
