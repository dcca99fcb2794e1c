/*
 * Parcelable carrier for a token with its user and app ids and its issue and expiry times, all
 * mutable and unset by default.
 */
package app.auth

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

class AccessToken : Parcelable {

    var token: String? = null
    var userId: String? = null
    var appId: String? = null
    var issuedAt: Long = 0
    var expiresAt: Long = 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as three strings, then two longs, so a reader must take them back in that
     * exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(userId)
        dest.writeString(appId)
        dest.writeLong(issuedAt)
        dest.writeLong(expiresAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessToken> = ParcelCreator(5)
    }
}
