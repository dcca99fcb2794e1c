/*
 * A suspend function object that casts its argument to the bundle, which throws ClassCastException
 * for any other type, and returns a rebuilt copy.
 */
package documents

import app.account.OnboardingBundle
import kotlin.coroutines.Continuation

/** The stored bundle with its health documents (by category) replaced by [documents]. */
class ReplaceDocumentsTask(private val documents: List<*>, continuation: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(bundle: Any?): Any? =
        (bundle as OnboardingBundle).toBuilder().apply {
            // Clearing first makes this a replacement rather than an append.
            clearHealthDocumentsByCategories()
            addAllHealthDocumentsByCategories(documents)
        }.build()
}
