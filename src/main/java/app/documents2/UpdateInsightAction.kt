/*
 * Writes one insight back through the insight updater. It either records a selected response or
 * updates a raw value. Update failures are swallowed, so one failed child among those launched
 * together does not cancel the others.
 */
package app.documents2

import app.model.CalneTec
import com.fenlerex.core.entities.CalneTec.UpdateException

class UpdateInsightAction(
    private val insight: CalneTec,
    private val viewModel: InsightsViewModel
) {
    suspend operator fun invoke() {
        try {
            val selectedId = insight.selectedResponseId
            val keyName = insight.keyName
            // A selected response is used unless keyName is "gender": selectedId 4 with keyName
            // "age" records response 4, while "gender" always goes to updateValue.
            if (selectedId != null && keyName != "gender") {
                viewModel.insightUpdater.recordResponse(insight, selectedId)
            } else {
                // A null value is sent as an empty string.
                val value = insight.value ?: ""
                viewModel.insightUpdater.updateValue(insight, value)
            }
        } catch (e: UpdateException) {
            // Update failures are ignored
        }
    }
}
