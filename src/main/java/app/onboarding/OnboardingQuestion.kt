/*
 * Lays out one onboarding question as a padded full-screen column with 16 dp between children: an
 * optional Back button, the question in the theme's headline style and body colour, then whatever
 * answer content the caller supplies. The answers lambda runs in the ColumnScope, so its children
 * stack under the question and share the spacing.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.appColors

/** The layout the onboarding's profile questions share: back (when shown), the question, its answers. */
@Composable
fun OnboardingQuestion(question: String, showBack: Boolean, onBackClick: () -> Unit, modifier: Modifier = Modifier, answers: @Composable ColumnScope.() -> Unit) {
    Column(modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // With showBack false the button is left out entirely, so the question moves to the top
        // instead of leaving a gap.
        if (showBack) TextButton(onBackClick) { Text("Back") }
        Text(question, style = MaterialTheme.typography.headlineSmall, color = appColors().bodyText)
        answers()
    }
}
