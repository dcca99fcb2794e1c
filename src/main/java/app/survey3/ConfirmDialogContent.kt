/*
 * Lays out a confirmation dialog as a padded column: the title, the message, then a right-aligned
 * row with an outlined negative button and a filled positive one. The caller owns all of the
 * state. This content only reflects buttonsEnabled and the two loading flags and forwards taps, so
 * disabling the buttons and showing the spinners must be driven from outside.
 */
package app.survey3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A confirmation dialog's content (ListHelpers.confirmDialog's), written from its call: the title,
 * the message, and the negative and positive buttons; a loading button shows a spinner instead of its
 * text, and no button takes a tap while [buttonsEnabled] is false.
 */
@Composable
fun ConfirmDialogContent(
    title: String,
    message: String,
    dismissText: String,
    onNegativeButtonClick: () -> Unit,
    buttonsEnabled: Boolean,
    negativeButtonColor: Color,
    isNegativeLoading: Boolean,
    positiveButtonColor: Color,
    positiveTextColor: Color,
    confirmText: String,
    onPositiveButtonClick: () -> Unit,
    highlightPositive: Boolean,
    isPositiveLoading: Boolean,
) {
    // The content has a 24dp inset, with 12dp between the title, the message and the button row.
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The title takes the theme's primary colour and the message its secondary text colour.
        Text(title, style = MaterialTheme.typography.titleLarge, color = AppTheme.colors().primary)
        Text(message, style = MaterialTheme.typography.bodyMedium, color = AppTheme.colors().textSecondary)
        // spacedBy with Alignment.End packs the buttons against the right edge, with 12dp between
        // them.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.End)) {
            // A loading flag does not disable its own button; only buttonsEnabled does, so a
            // loading button still takes taps unless the caller turns that off.
            OutlinedButton(onNegativeButtonClick, enabled = buttonsEnabled) {
                // negativeButtonColor tints only the text, not the outline.
                if (isNegativeLoading) CircularProgressIndicator(Modifier.size(16.dp)) else Text(dismissText, color = negativeButtonColor)
            }
            // highlightPositive chooses the elevated-button elevation; otherwise elevation is
            // null, so the button draws no shadow.
            Button(
                onPositiveButtonClick, enabled = buttonsEnabled,
                colors = ButtonDefaults.buttonColors(containerColor = positiveButtonColor, contentColor = positiveTextColor),
                elevation = if (highlightPositive) ButtonDefaults.elevatedButtonElevation() else null,
            ) {
                // The spinner uses positiveTextColor so that it shows against the positive
                // container colour.
                if (isPositiveLoading) CircularProgressIndicator(Modifier.size(16.dp), color = positiveTextColor) else Text(confirmText)
            }
        }
    }
}
