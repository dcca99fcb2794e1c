/*
 * Zero-argument factories chosen by kind; the companion keeps one shared instance each for kinds 0
 * and 1.
 */
package app.compose.lambdas

import kotlin.jvm.internal.Lambda

/**
 * Kind 0 produces null, any other kind a new [FallbackValue].
 */
class ObjectFactoryLambda(
    arity: Int,
    val kind: Int
) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> null
        else -> FallbackValue()
    }

    companion object {
        @JvmField
        val NULL_FACTORY = ObjectFactoryLambda(0, 0)

        /**
         * Each call to this factory returns a new FallbackValue.
         */
        @JvmField
        val NEW_OBJECT_FACTORY = ObjectFactoryLambda(0, 1)
    }
}
