package dimens

/** The blur under a sheet or dialog. */
object BlurDefaults {
    /** The content's blur radius in px while something is shown over it. */
    const val contentRadius = 20f
}
