// R8's short package g6: the kit's button colour styles, as the log-in options' buttons name them.
package g6

/** A button's container colour from the theme (SurfaceLowest: surfaceContainerLowest). */
enum class E_2 { SurfaceLowest }
