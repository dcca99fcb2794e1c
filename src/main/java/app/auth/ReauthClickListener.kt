/*
 * Dialog click listener that hands its stored user id, permissions, token and optional dates to
 * the owner's saveToken whichever button is pressed.
 */
package app.auth

import android.content.DialogInterface
import app.permission.Permissions
import java.util.Date

class ReauthClickListener(
    private val owner: ReauthHandler,
    private val userId: String,
    private val permissions: Permissions,
    private val accessToken: String,
    private val issuedAt: Date?,
    private val expiresAt: Date?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.saveToken(userId, permissions, accessToken, issuedAt, expiresAt)
    }
}
