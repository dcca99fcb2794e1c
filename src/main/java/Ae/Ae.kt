// R8's short names of kotlinx.coroutines, joined once here.
package Ae

import kotlinx.coroutines.launch

/** CoroutineScope */
typealias G_2 = kotlinx.coroutines.CoroutineScope

/** BuildersKt, its launch$default as `s` (Java's compiled launch: the default context and start where null) */
object l { @JvmStatic @Suppress("UNCHECKED_CAST") fun s(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Function2<*, *, *>, mask: Int) = scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
