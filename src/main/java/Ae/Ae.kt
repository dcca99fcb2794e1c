// R8's short names of kotlinx.coroutines, joined once here.
package Ae

/** CoroutineScope */
typealias G_2 = kotlinx.coroutines.CoroutineScope
