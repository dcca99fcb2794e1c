package app.icons

/** The app's icons (icons.Icon) under the package the checklist's buttons import */
typealias Icon = icons.Icon

/** The same icons, by the name the recommendation's contents import */
typealias IconName = icons.Icon
/** icons.AppIcon under the package IconButtonContent imports */
typealias AppIcon = icons.AppIcon
