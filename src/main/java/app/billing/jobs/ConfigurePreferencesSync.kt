/*
 * Copies a Preferences snapshot into one OnboardingDetails record and saves it through the
 * bridge's values store in a single call.
 */
package app.billing.jobs

import app.flags.AddressDetails
import app.flags.OnboardingDetails
import app.model.Preferences

class ConfigurePreferencesSync(
    private val owner: SyncContext,
    private val preferences: Preferences
) {
    suspend fun execute() {
        // Arguments are positional, so their order must follow the OnboardingDetails constructor;
        // the checkpoint goes in by enum name and stepler data wrapped in AddressDetails.
        owner.sdkBridge.values.savePreferences(
            OnboardingDetails(
                preferences.questionAnsweredIds,
                preferences.lastQuestionIdLeftWith,
                preferences.onboardingCheckpoint.name,
                preferences.talmeRenSkipped,
                preferences.talmeRenUri,
                AddressDetails(preferences.steplerData),
                preferences.userLogged,
                preferences.longevityPlanCategoryNameSelected
            )
        )
    }
}
