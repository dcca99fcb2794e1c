package app.theme

/** The UI kit's theme accessor (AppThemeTokens: `colors()`) under the name the checklist's tab indicator reads */
typealias ImageSupport = app.fenlerex.ui.AppThemeTokens
