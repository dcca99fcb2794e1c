package shapes

/** A drawn icon's outline (common.ShapeIcon). */
enum class IconShape { Circle, Square }
