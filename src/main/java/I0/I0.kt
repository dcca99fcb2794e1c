// R8's short names of Compose UI's platform locals (androidx.compose.ui.platform), joined once here.
package I0

import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

/** SoftwareKeyboardController */
typealias X0_2 = SoftwareKeyboardController

/** CompositionLocalsKt */
object w0_2 {
    /** LocalSoftwareKeyboardController */
    val m = LocalSoftwareKeyboardController
}

/** UriHandler */
typealias m0_2 = androidx.compose.ui.platform.UriHandler

/** UriHandler.openUri */
fun m0_2.a(uri: String) = openUri(uri)
