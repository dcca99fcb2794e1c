// R8's short name of the kit's icon glyphs (icons.Icon), joined once here.
package h6

/** icons.Icon */
typealias Icon = icons.Icon
