/*
 * Draws one clickable icon in the given composer. It resolves the optional description text and
 * applies the default-argument mask itself before handing off to IconButton and AppIcon.
 */
package app.longevity.ui

import Z.call
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import app.icons.Icon
import app.ui.components.AppIcon

/**
 * An icon button in the compiled shape its restart block (app.account2.IconContentLambda) calls:
 * [icon]'s glyph in [tint] (a packed colour), described by the string [contentDescriptionId] (0: none);
 * default bits 4, 8 and 32 leave [modifier], [enabled] and [tint] at theirs.
 */
fun IconRow(icon: Icon, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, contentDescriptionId: Int, tint: Long, composer: Composer?, changed: Int, default: Int) =
    composer!!.call {
        val description = if (contentDescriptionId != 0) stringResource(contentDescriptionId) else null
        val base = if (default and 4 != 0) Modifier else modifier
        // With bit 8 set the button is always enabled, whatever enabled holds; a description, when
        // present, is added as semantics on top of the chosen modifier.
        IconButton(onClick, description?.let { base.semantics { contentDescription = it } } ?: base, default and 8 != 0 || enabled) {
            // Example: default = 36 sets bits 4 and 32, so the passed modifier and tint are both
            // dropped, while enabled is used as passed.
            AppIcon(icon, Modifier, 24.sp, if (default and 32 != 0) Color.Unspecified else Color(tint.toULong()))
        }
    }
