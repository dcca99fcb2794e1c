package app.version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

/**
 * Helper functions to determine runtime environment and version checking.
 */
object VersionChecks {
    /**
     * Queries extension versions for several SDK levels once when this object is first used
     * on platform level 30 or higher, including an out-of-range level.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    /**
     * Returns `true` if the pre-release [codename] is at least the [target] codename.
     * Release builds (`REL`) always return `false`.
     *
     * For example, if the [target] is `A` and the codename is `B`, then this returns
     * `true`. If the [target] is `B` and the codename is `A`, then this returns `false`.
     */
    fun isCodenameAtLeast(target: String, codename: String): Boolean {
        // Compares codenames case-insensitively and lexically, so "VanillaIceCream" against
        // "UpsideDownCake" gives true because V sorts after U.
        return ("REL" != codename // Release builds always return false
                && codename.uppercase(Locale.ROOT)
            .compareTo(target.uppercase(Locale.ROOT)) >= 0)
    }

    /**
     * Needs both the SDK level and a pre-release codename; a release build returns false even at a
     * high SDK level.
     */
    fun isAtLeastVanillaIceCream(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                isCodenameAtLeast(
                    "VanillaIceCream",
                    Build.VERSION.CODENAME
                )

    /**
     * True on any build at or above the final SDK level, or on a pre-release build one level lower
     * whose codename already sorts at or after the target.
     */
    fun isAtLeastUpsideDownCake(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    isCodenameAtLeast(
                        "UpsideDownCake",
                        Build.VERSION.CODENAME
                    ))
}
