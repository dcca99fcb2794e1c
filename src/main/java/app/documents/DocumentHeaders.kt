package app.documents

/** The documents list's last item (UiActionHandler 12): like the plan section's, the spacer that clears the navigation bar. */
typealias DocumentHeaders = app.longevity.LongevityHeaders
