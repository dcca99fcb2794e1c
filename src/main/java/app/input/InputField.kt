/*
 * Shows a titled, expandable field with a coloured label chip. It keeps the open or closed flag in
 * remembered state and passes a toggle for it to ExpandableSection.
 */
package app.input

import Z.call
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.onboarding.ExpandableSection

/**
 * [title] with [label] on a chip of [labelColor] (a packed Color) whose arrow opens [description]:
 * ExpandableSection, with its expanded state kept here; a close button when [onClose] is given.
 * Written in the compiled shape (composer and change flags) its restart block LabeledContent calls.
 */
fun InputField(
    title: String, label: String, labelColor: Long, description: String, modifier: Modifier?, onClose: (() -> Unit)?,
    enabled: Boolean, composer: Composer, changed: Int, defaults: Int,
) = composer.call {
    // The flag is remembered at this call site. It survives recomposition but starts closed again
    // when the field re-enters composition.
    val expanded = remember { mutableStateOf(false) }
    Box(modifier ?: Modifier) {
        // labelColor is read as the packed ULong that Color(ULong) expects, so it must already be
        // a packed Compose colour. A null modifier above falls back to a bare Modifier.
        ExpandableSection(onClose, { expanded.value = !expanded.value }, enabled, expanded, title, label, Color(labelColor.toULong()), description)
    }
}
