package app.documents

import app.checklist.ui.LazyItemContent

/** The documents list's last item (UiActionHandler 12): the spacer that clears the navigation bar. */
object DocumentHeaders {
    val header = LazyItemContent.SPACER_AFTER
}
