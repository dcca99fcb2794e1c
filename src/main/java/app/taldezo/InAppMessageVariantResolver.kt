@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.taldezo

import com.onesignal.inAppMessages.internal.InAppMessage
import com.onesignal.core.internal.language.ILanguageContext

/**
 * Resolves which variant id of an in-app message to use for the current language,
 * falling back to the "default" entry of the first matching variant type.
 */
object InAppMessageVariantResolver {
    private val PREFERRED_VARIANT_ORDER = listOf("android", "app", "all")

    fun variantIdForMessage(
        message: InAppMessage,
        languageContext: ILanguageContext
    ): String? {
        val language = languageContext.language
        // Tries android, then app, then all. The first type present wins even when it lacks both
        // the language and "default".
        for (variantType in PREFERRED_VARIANT_ORDER) {
            if (message.variants.containsKey(variantType)) {
                val languageMap = message.variants[variantType]!!
                // Returns null when the chosen type has neither the current language nor a
                // "default" entry.
                return languageMap[if (languageMap.containsKey(language)) language else "default"]
            }
        }
        return null
    }
}
