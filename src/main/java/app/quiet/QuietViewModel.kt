package app.quiet

/** The other view model with no state of its own. */
typealias QuietViewModel = app.paywall2.StateHolderModel
