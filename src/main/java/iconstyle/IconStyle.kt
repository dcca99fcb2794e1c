package iconstyle

/** components.IconStyle under the package MenuItemContent imports */
typealias IconStyle = components.IconStyle
