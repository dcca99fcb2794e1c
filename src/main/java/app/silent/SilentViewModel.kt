package app.silent

/** The view model with no state of its own. */
typealias SilentViewModel = app.paywall2.DetailViewModel
