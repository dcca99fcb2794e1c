/*
 * Runs the splash's VersionCheckTask for a chosen app version and returns the screen the
 * MainViewModel picks next. startWith overrides the installed versionName through Robolectric's
 * package manager, takes the application's component to build a fresh MainViewModel from the
 * view-model map, and blocks until the task has run.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.network.resources.BackendStandIn
import app.screens.ConfirmScreen
import app.screens.LoginScreen
import com.fenlerex.AppComponent
import com.fenlerex.FenleRexApplication
import com.fenlerex.ComponentBuilder
import com.fenlerex.DependencyContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The splash's version check against the stand-in's minimum version (1.0.0, backend-data.json): an
 * older app is sent to the update screen, a newer one goes on with the start-up flow (no session
 * stored: the onboarding's start).
 */
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {
    companion object {
        /**
         * A class rule, so one backend serves both calls in the test.
         */
        @get:ClassRule @JvmStatic val backend = BackendStandIn()
    }

    private fun startWith(version: String): Any? {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
        val component = (app as FenleRexApplication).generatedComponent() as AppComponent
        // The map entry is a provider; get() builds a new MainViewModel on each call, so the first
        // result cannot carry into the second.
        val viewModel = DependencyContainer(component, ComponentBuilder(component), SavedStateHandle()).hiltViewModelMap[MainViewModel::class.java]!!.get() as MainViewModel
        runBlocking { VersionCheckTask(viewModel)(this) }
        return viewModel.uiState.value.nextScreen
    }

    @Test
    fun anAppBelowTheServersMinimumIsSentToTheUpdateScreen() {
        assertEquals(ConfirmScreen, startWith("0.9.3"))
        // A version above the minimum goes on to LoginScreen, the start-up flow's screen with no
        // session stored.
        assertEquals(LoginScreen, startWith("1.2.0"))
    }
}
