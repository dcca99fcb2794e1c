/*
 * Reads facts about the installed package and the device through the Android context, and keeps
 * the invitation code the user arrived with in one private SharedPreferences file.
 * setUserInvitationCode writes that code, storedInvitationId reads it back (empty until a code is
 * written), and appUtilityAction wipes the file. The dispatcher is held here for callers to read.
 */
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

    /** The invitation the user came with, as the app stored it ("" when none). */
    val storedInvitationId: String
        get() = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(INVITATION_ID, null).orEmpty()

    /** Keeps [code], an invite link's code, as the invitation the user came with (the start's config collection). */
    fun setUserInvitationCode(code: String) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a storedInvitationId read right after already returns the new code.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(INVITATION_ID, code).apply()
    }

    /** The device's id (Android's ANDROID_ID), the LaunchDarkly context's key. */
    val deviceId: String
        get() = android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID).orEmpty()

    /** The version name the splash shows and the version check compares (the start-up flow's name). */
    val versionName: String get() = appVersion

    /**
     * Resets what the app keeps locally about a session that can't be resumed (a token that can't
     * be read or is refused): the stored invitation.
     */
    fun appUtilityAction() {
        // clear() removes every key in the file, not just the invitation id; nothing else in this
        // class writes to this file.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        const val PREFERENCES = "app_utility"
        const val INVITATION_ID = "invitation_id"
    }
}
