// R8 moved Compose UI's painterResource (androidx.compose.ui.res) into this package under the name b_2; joined once here.
package android.support.v4.media.session

import Z.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object b_2 {
    /** painterResource(id) */
    fun t(id: Int, composer: Composer, changed: Int): Painter = composer.call { painterResource(id) }
}
