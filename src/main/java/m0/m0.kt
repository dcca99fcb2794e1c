// R8's short names of Compose UI's Modifier and Alignment (androidx.compose.ui), joined once here.
package m0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Modifier */
typealias l = Modifier
/** Modifier.Companion */
typealias i_2 = Modifier.Companion
/** the Modifier companion itself, the empty modifier */
val Modifier.Companion.z: Modifier get() = Modifier
/** Modifier.then */
fun Modifier.j0(other: Modifier) = then(other)

/** Alignment.Companion's constants */
object a_2 {
    /** TopStart */
    val z = Alignment.TopStart
    /** CenterStart */
    val C = Alignment.CenterStart
    /** Center */
    val D = Alignment.Center
    /** BottomCenter */
    val G = Alignment.BottomCenter
    /** Top */
    val I = Alignment.Top
    /** CenterVertically */
    val J = Alignment.CenterVertically
    /** Start */
    val L = Alignment.Start
    /** CenterHorizontally */
    val M = Alignment.CenterHorizontally
}
