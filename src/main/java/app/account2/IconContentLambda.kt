/*
 * Holds every IconRow argument so that the same IconRow call can run again when Compose invokes
 * this function.
 */
package app.account2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.icons.Icon
import app.longevity.ui.IconRow

// Restarts IconRow on recomposition with the captured arguments.
class IconContentLambda(
    private val icon: Icon,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val contentDescriptionId: Int,
    private val tint: Long,
    private val changed: Int,
    private val default: Int
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed is not used here: the captured this.changed, with its lowest bit
        // set by or 1, is passed on, and default passes unchanged.
        IconRow(icon, onClick, modifier, enabled, contentDescriptionId,
            tint, composer, i7.d_2.q(this.changed or 1), default)
    }
}
