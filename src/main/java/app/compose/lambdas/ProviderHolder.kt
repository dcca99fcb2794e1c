/*
 * Holds a static composition local whose default is produced by NULL_FACTORY, so it reads null.
 */
package app.compose.lambdas

object ProviderHolder {
    @JvmField
    val defaultProvider =
        androidx.compose.runtime.staticCompositionLocalOf(
            ObjectFactoryLambda.NULL_FACTORY
        )
}
