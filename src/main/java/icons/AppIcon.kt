package icons

/** The app's icons, by the name the UI kit calls them. */
typealias AppIcon = Icon
