package com.fenlerex.ui.theme

/** The UI kit's theme as the log-in and zoom screens name it (app.ui.theme.AppTheme). */
typealias AppTheme = app.ui.theme.AppTheme
