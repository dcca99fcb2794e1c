// The Compose runtime's state factories (androidx.compose.runtime) under the name the decompiled lambdas give them, joined once here.
package components


/**
 * Gathers runtime state factories in one object; mutableIntStateOf holds an Int without boxing.
 */
object StateFactories {
    /** mutableIntStateOf(value) */
    fun mutableIntStateOf(value: Int) = androidx.compose.runtime.mutableIntStateOf(value)
}
