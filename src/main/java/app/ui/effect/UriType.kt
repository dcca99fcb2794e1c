package app.ui.effect

/** What a shared uri holds, as the share intent's type. */
enum class UriType(val mimeType: String) { Image("image/*") }
