package styles

/** How common.ShapeIcon fills its shape: solid, or only its outline. */
enum class FillStyle { Solid, Outline }
