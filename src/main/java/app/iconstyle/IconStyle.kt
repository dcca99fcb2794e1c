package app.iconstyle

/** components.IconStyle under the package ExpandableSection imports */
typealias IconStyle = components.IconStyle
