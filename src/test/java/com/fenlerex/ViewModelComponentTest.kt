/*
 * Builds the ViewModels component by hand from the application's AppComponent, with a
 * SavedStateHandle carrying forceDisplayBack. The test checks two things: the component's map has
 * exactly the keys that keys() lists, and the survey view model built from that map reads the
 * argument into its state.
 */
package com.fenlerex

import androidx.lifecycle.SavedStateHandle
import app.network.resources.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import survey2.SurveyViewModel

/**
 * The view-model component over the first commit's DI: Hilt's keys are the classes R8's keys name,
 * and a route's view model reads its argument from the screen's saved state (the survey's
 * forceDisplayBack, through DependencyProvider 35).
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelComponentTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = BackendStandIn()
    }

    @Test
    fun aRoutesViewModelGetsTheScreensSavedState() {
        // The application is the one Robolectric made at start-up, so the component is the app's
        // real one.
        val component = (RuntimeEnvironment.getApplication() as FenleRexApplication).generatedComponent() as AppComponent
        // The SavedStateHandle given to the builder plays the screen's saved state;
        // forceDisplayBack is true so that a default false could not pass the check.
        val viewModels = ViewModels.builder(component, ComponentBuilder(component))
            .savedStateHandle(SavedStateHandle(mapOf("forceDisplayBack" to true))).build() as ViewModels
        // The comparison is two-way: a missing provider fails it, and so does an extra key.
        assertEquals(ViewModels.keys().keys, viewModels.hiltViewModelMap.keys)

        // getValue throws if SurveyViewModel has no entry, and get() builds the view model through
        // the component.
        val survey = viewModels.hiltViewModelMap.getValue(SurveyViewModel::class.java).get() as SurveyViewModel
        assertTrue(survey.uiState.value.forceDisplayBackArg)
    }
}
