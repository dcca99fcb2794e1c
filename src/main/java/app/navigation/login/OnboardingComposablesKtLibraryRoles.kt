/*
 * Three independent helpers. One parses a JSON model-asset config into a c8.e_2, and another keeps
 * one cached file per use case on disk, downloading it only when absent. The third reuses a text
 * layout holder when direction, style, density and font resolver all match. cacheAssetFile takes
 * the same c8.e_2 type that parseAssetConfig returns, reading its use case, URI and version. The
 * layout helper keeps one shared slot, N.b_2.h, that every caller reads and overwrites.
 */
package app.navigation.login

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.json.JSONException
import org.json.JSONObject
import java.io.File

// Library copies R8 merged into OnboardingComposablesKt.kt, moved here unchanged: Facebook's model
// asset config and cache (c8/m8/b8), Compose's text layout cache (N.b_2), a palette key (q0.k_2).
// Listed in build-excludes.txt: R8's names of those libraries' internals can't be reached.

fun parseAssetConfig(assetJson: JSONObject?): c8.e_2? {
    // A null config object gives null, just as a malformed one does in the catch below.
    if (assetJson == null) {
        return null
    }
    return try {
        val useCase = assetJson.getString("use_case")
        val assetUri = assetJson.getString("asset_uri")
        // rules_uri is optional and defaults to null. Any missing required key, or a bad type, is
        // caught below and makes the whole result null.
        val rulesUri: String? = assetJson.optString("rules_uri", null)
        val versionId = assetJson.getInt("version_id")
        val modelManager = c8.f_2.a
        val thresholdsJson = assetJson.getJSONArray("thresholds")
        // When either check on m8.a_2.b holds, thresholds stay null but the config is still built
        // with the other fields.
        val thresholds: FloatArray? = if (m8.a_2.b(c8.f_2::class.java)) {
            null
        } else {
            try {
                if (m8.a_2.b(modelManager) || thresholdsJson == null) {
                    null
                } else {
                    try {
                        val values = FloatArray(thresholdsJson.length())
                        // An entry that cannot be read is skipped and its slot stays 0.0f, so the
                        // array length always equals the JSON array length. A non-numeric string
                        // throws NumberFormatException, which the outer handler turns into a null
                        // array.
                        for (i in 0 until thresholdsJson.length()) {
                            try {
                                values[i] = thresholdsJson.getString(i).toFloat()
                            } catch (e: JSONException) {
                            }
                        }
                        values
                    } catch (e: Throwable) {
                        m8.a_2.a(e, modelManager)
                        null
                    }
                }
            } catch (e: Throwable) {
                m8.a_2.a(e, c8.f_2::class.java)
                null
            }
        }
        // A config can therefore carry a null rulesUri and null thresholds, yet never lacks
        // use_case, asset_uri or version_id.
        c8.e_2(useCase, assetUri, rulesUri, versionId, thresholds)
    } catch (e: Exception) {
        null
    }
}

/**
 * Files of this use case whose names lack the current use-case_version prefix are deleted first.
 * Only one version stays on disk.
 */
fun cacheAssetFile(assetConfig: c8.e_2, slaves: ArrayList<c8.e_2>) {
    // For example, use case "app" with version 3 gives the prefix "app_3". A file "app_2" is
    // deleted, while "app_3" is kept. A file "app_30" is kept too, because it also starts with
    // that prefix.
    val cacheDir = c8.h_2.b()
    val versionId = assetConfig.d
    val useCase = assetConfig.a
    if (cacheDir != null) {
        val cacheFiles = cacheDir.listFiles()
        if (cacheFiles != null && cacheFiles.isNotEmpty()) {
            // Drop files of older versions of this use case.
            val currentPrefix = useCase + "_" + versionId
            for (f in cacheFiles) {
                val name = f.name
                // The match is by name prefix alone. Another use case whose name starts with this
                // one is also matched and deleted.
                if (name.startsWith(useCase) && !name.startsWith(currentPrefix)) {
                    f.delete()
                }
            }
        }
    }
    // The target name equals the prefix kept by the cleanup, so a cached file of the current
    // version survives it.
    val fileName = useCase + "_" + versionId
    val callback = c8.d_2(slaves, 0)
    val assetUri = assetConfig.b
    // When c8.h_2.b() returns null, File takes fileName alone as a relative path.
    val assetFile = File(c8.h_2.b(), fileName)
    // The file is downloaded only when it is not already cached. Otherwise the callback gets the
    // existing file, which may not exist if the URI is null.
    if (assetUri != null && !assetFile.exists()) {
        b8.k_2(assetUri, assetFile, callback).execute()
    } else {
        callback.c(assetFile)
    }
}

// Reuses the given or the last created instance when all inputs match; otherwise creates and caches a new one.
fun cachedTextLayout(
    cached: N.b_2?,
    layoutDirection: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): N.b_2 {
    // Density is compared by its density value only and the resolver by identity, so an equal but
    // distinct resolver instance forces a new object.
    if (cached != null && layoutDirection == cached.a && style == cached.b &&
        density.density == cached.c.density && fontFamilyResolver === cached.d
    ) {
        // The caller's own instance is checked first, so a matching one is returned without
        // touching the shared slot.
        return cached
    }
    // A single shared slot holds the most recently created instance. Callers with matching inputs
    // share it, even if their own cached value differed.
    val last = N.b_2.h
    if (last != null && layoutDirection == last.a && style == last.b &&
        density.density == last.c.density && fontFamilyResolver === last.d
    ) {
        return last
    }
    // The style is stored with its defaults resolved, but the checks above compare the unresolved
    // style. A style that differs only in defaults therefore does not match.
    val created = N.b_2(layoutDirection, resolveDefaults(style, layoutDirection), density, fontFamilyResolver)
    // Each new instance replaces the shared slot, so only the latest inputs are remembered there.
    // Callers alternating between two styles, with no cached value of their own, create a new
    // object on every call.
    N.b_2.h = created
    return created
}

fun getDefaultPaletteKey(): q0.k_2 {
    return q0.k_2.c
}

fun getAltPaletteKey(): q0.k_2 {
    return q0.k_2.b
}

