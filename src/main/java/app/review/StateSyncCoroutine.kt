/*
 * Copies the talmeRen feature flag and the first stored preferences snapshot into the screen's UI
 * state in a single update.
 */
package app.review

import flags.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.belbenia.getValue

class StateSyncCoroutine(
    private val owner: ScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val talmeRenEnabled = owner.featureFlags.getValue(FeatureFlag.talmeRen) as Boolean
        // first() takes one snapshot only, so later preference changes are not followed here.
        val preferences = owner.dataStoreHolder.store.preferencesFlow.first()
        val talmeRenSkipped = preferences.talmeRenSkipped
        owner.uiState.update {
            it.copy(talmeRenEnabled = talmeRenEnabled, userRequestReviewPrompt = talmeRenSkipped)
        }
    }
}
