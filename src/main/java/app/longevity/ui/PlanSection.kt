package app.longevity.ui

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.longevity.LongevityPlanSectionScreenUiState
import app.longevity.RecommendationContent
import analytics.TrackScreen
import androidx.compose.ui.graphics.Color
import app.ui.colors.FenleRexV2Colors

/** The section's actions in the plan (RaceNavigation.showLongevityItemSelection's list): each with Remove ([onRemove] with its id); none left, the removed notice. */
@Composable
fun PlanActionList(state: LongevityPlanSectionScreenUiState, context: Context, onRemove: (Int) -> Unit) {
    if (state.contentState == RecommendationContent.Empty) Text(state.removedMessage)
    state.selectedActions.forEach { card ->
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(card.name, Modifier.weight(1f))
            TextButton({ onRemove(card.id) }) { Text("Remove") }
        }
    }
}

/** The content-unlocked sheet as the section shows it (ComposeSheet.Content; [onClose] dismisses the sheet). */
@Composable
fun ContentUnlockedSheet(onStartFromBeginningClick: () -> Unit, onClose: () -> Unit) = ComposeSheet.Content(onStartFromBeginningClick, onClose, Modifier)

/** The screen's name for analytics (analytics.TrackScreen), as the plan landing's screens give it. */
@Composable
fun ScreenLabel(name: String) = TrackScreen(name)

/** The sheets' background (the theme's surface), as the plan landing's sheet reads it. */
val FenleRexV2Colors.sheetContainer get() = Color(surface.toULong())
