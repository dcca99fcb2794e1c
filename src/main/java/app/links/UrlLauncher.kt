package app.links

import androidx.compose.ui.platform.UriHandler

/** Compose's UriHandler, the opener of store and web links (SheetActionHandler opens the store with it). */
typealias UrlLauncher = UriHandler

/** UriHandler.openUri */
fun UrlLauncher.open(uri: String) = openUri(uri)
