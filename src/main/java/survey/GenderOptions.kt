/*
 * Lays out one full-width button per gender option in a padded column, 12dp apart. A tap reports
 * the option's name, not its displayed value.
 */
package survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.documents.DocumentViewNavigation.NamedButton
import app.ui.state.GenderScreenState

/** The gender question's answers, as GenderSurveyScreen calls them: a button an option (the chosen one bold), [onGenderClick] with its name. */
@Composable
fun GenderOptions(state: GenderScreenState, onGenderClick: (String) -> Unit) =
    Column(Modifier.padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The button whose option equals genderSelected is the chosen one, and enableAnswer set to
        // false disables every button at once.
        state.genders.forEach {
            NamedButton(it.value, null, { onGenderClick(it.name) }, Modifier.fillMaxWidth(), it == state.genderSelected, state.enableAnswer, null)
        }
    }
