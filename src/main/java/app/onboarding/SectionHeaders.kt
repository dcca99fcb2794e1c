/*
 * Re-exports the checklist list's two spacer items as before and after, read when the object is
 * first used.
 */
package app.onboarding

import app.checklist.ui.LazyItemContent as Spacers

/** The checklist list's leading and trailing items (UiActionHandler 3): the list's spacers. */
object SectionHeaders {
    val before = Spacers.SPACER_BEFORE
    val after = Spacers.SPACER_AFTER
}
