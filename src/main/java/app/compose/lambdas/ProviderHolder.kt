package app.compose.lambdas

object ProviderHolder {
    /**
     * Built from NULL_FACTORY, whose invoke always returns null.
     */
    @JvmField
    val defaultProvider =
        kotlin.jvm.internal.k_2.s(
            ObjectFactoryLambda.NULL_FACTORY
        )
}
