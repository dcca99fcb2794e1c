package app.utility

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Facts about the installed app, and the dispatcher its background work runs on.
 */
class AppUtility(private val context: Context, val dispatcher: CoroutineDispatcher) {
    /** The version name of the installed package, or "" when the package has none. */
    val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
