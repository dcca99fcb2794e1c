package app.ui.colors

/** The kit's colours as a composition local (theme.ThemeDefaults.localColors). */
val LocalAppColors get() = theme.ThemeDefaults.localColors
