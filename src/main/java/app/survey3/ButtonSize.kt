package app.survey3

/** A button's size: Small for the compact buttons of tooltips and sheets. */
enum class ButtonSize { Small, Medium }
