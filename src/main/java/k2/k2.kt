// R8's short names of lifecycle-viewmodel (androidx.lifecycle.viewmodel), joined once here.
package k2

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras.Empty */
object a_2 {
    /** Empty */
    val b: CreationExtras = CreationExtras.Empty
}
