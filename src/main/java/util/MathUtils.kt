package util

/** Dagger's null check of a provided value (Preconditions.checkNotNullFromProvides). */
object MathUtils {
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
