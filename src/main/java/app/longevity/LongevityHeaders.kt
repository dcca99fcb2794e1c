/*
 * Exposes the plan section list's trailing spacer item under a shorter name.
 */
package app.longevity

import app.checklist.ui.LazyItemContent

/** The plan section list's last item (UiActionHandler 8): the spacer that clears the navigation bar. */
object LongevityHeaders {
    val header = LazyItemContent.SPACER_AFTER
}
