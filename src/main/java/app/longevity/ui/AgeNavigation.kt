/*
 * Registers the age question route with a Boolean back-button argument and navigates to it or on
 * to the first-name question. The route builds ProfileViewModel through Hilt, collects its state,
 * and gives the survey screen its update callbacks plus a save step made from SwitchedAction 16.
 * The file also holds two kit widgets written in restart-block form: a single-line text field and
 * a framed field under a hint. Both read bit 64 of their default flags to force enabled on, and
 * map null style arguments to Material defaults or grey.
 */
package app.longevity.ui

import Z.asLambda
import Z.call
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.navArgument
import app.navigation.documents.DocumentViewNavigation
import app.profile.ProfileViewModel
import app.review.SwitchedAction
import app.ui.colors.CardState
import textfield.TextFieldColors
import textfield.TextFieldShape

/** The age question's route as the nav graph (NavHostBuilder) names it; its showBackButton is the one ProfileViewModel reads. */
object AgeNavigation {
    /**
     * The {showBackButton} placeholder must match the navArgument name and the replace in
     * navigateToAge; the path segment is parsed with BoolType.
     */
    private const val ROUTE = "age_route/{showBackButton}"

    /** The age question with its view model; [onAgeSaved] goes on (the gender question). */
    fun addAgeRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onAgeSaved: () -> Unit) =
        builder.composable(ROUTE, listOf(navArgument("showBackButton") { type = NavType.BoolType })) {
            // hiltViewModel scopes ProfileViewModel to this back-stack entry, so its saved state
            // holds this entry's showBackButton argument.
            val viewModel: ProfileViewModel = hiltViewModel()
            val state by viewModel.uiStateFlow.collectAsState()
            // The save callback builds a new SwitchedAction over onAgeSaved and the view model on
            // each call and invokes it. updateAge and updateUserAge are bound references to this
            // entry's view model.
            DocumentViewNavigation.SurveyScreen(state, viewModel::updateAge, viewModel::updateUserAge, onBackClick, { SwitchedAction(16, onAgeSaved, viewModel)() })
        }

    /**
     * Fills the placeholder with "true" or "false". For example, showBackButton = false navigates
     * to age_route/false, which BoolType parses back.
     */
    fun navigateToAge(navController: NavController, showBackButton: Boolean, navOptions: NavOptions?) =
        navController.navigate(ROUTE.replace("{showBackButton}", showBackButton.toString()), navOptions)

    /** To the first-name question (ComposeSheet's route), which reads the age saved here. */
    fun navigateToAgeDetail(navController: NavController, navOptions: NavOptions?) = navController.navigate(ComposeSheet.ROUTE, navOptions)

    /** The kit's input field in the compiled shape its restart block (app.ui.form.TextFieldLambda) calls: [hint] shows while [text] is empty; [imeAction] is ImeAction's value; default bit 64 leaves [enabled] at true. */
    fun InputField(text: String, hint: String, colors: TextFieldColors?, imeAction: Int, onTextChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, shape: TextFieldShape?, composer: Composer, changed: Int, default: Int) =
        composer.call {
            // Maps the index in this fixed order, so 0 is None, 1 is Default and 7 is Done. A
            // negative or larger index falls back to Default instead of throwing.
            val action = ImeAction.run { listOf(None, Default, Go, Search, Send, Previous, Next, Done) }.getOrElse(imeAction) { ImeAction.Default }
            // When bit 64 of default is set, the field is enabled whatever was passed. For
            // example, default = 64 with enabled = false still gives an enabled field, while
            // default = 0 keeps enabled as passed. A null shape or colors uses the Material
            // outlined defaults.
            OutlinedTextField(text, onTextChange, modifier, default and 64 != 0 || enabled, placeholder = { Text(hint) }, keyboardOptions = KeyboardOptions(imeAction = action), singleLine = true,
                shape = shape ?: OutlinedTextFieldDefaults.shape, colors = colors ?: OutlinedTextFieldDefaults.colors())
        }

    /** The kit's hinted field in the compiled shape its restart block (app.ui.form.ContentWithHintLambda) calls: [hint] over [content] (and [placeholder]), in a frame of [colors]' start colour; [label] runs on a tap of the hint unless [readOnly]; default bit 64 leaves [enabled] at true. */
    fun ContentField(hint: String, readOnly: Boolean, label: (() -> Unit)?, content: (Composer, Int) -> Unit, placeholder: ((Composer, Int) -> Unit)?, modifier: Modifier?, enabled: Boolean, singleLine: Boolean, colors: CardState?, composer: Composer, changed: Int, default: Int) =
        composer.call {
            // The same bit 64 rule applies here. A disabled field is only drawn at 60% opacity;
            // that does not turn off the hint's tap or the content.
            Column((modifier ?: Modifier).alpha(if (default and 64 != 0 || enabled) 1f else 0.6f)) {
                // The hint is clickable only when label is non-null and readOnly is false.
                // singleLine limits it to one line; otherwise it has no line limit.
                Text(hint, Modifier.clickable(label != null && !readOnly) { label?.invoke() }, maxLines = if (singleLine) 1 else Int.MAX_VALUE)
                // The frame colour is colors.start read as a packed Color; a null colors or an
                // unspecified start gives grey.
                val frame = colors?.let { Color(it.start.toULong()) }?.takeOrElse { Color.Gray } ?: Color.Gray
                Box(Modifier.border(1.dp, frame, RoundedCornerShape(12.dp)).padding(12.dp)) {
                    // content and placeholder arrive in compiled (Composer, Int) form and are
                    // turned into composable lambdas before being called. The placeholder draws
                    // after the content in the same Box, so it lies on top.
                    content.asLambda<@Composable () -> Unit>()()
                    placeholder?.asLambda<@Composable () -> Unit>()?.invoke()
                }
            }
        }
}
