/*
 * Carries a Parcelable image payload with its MIME type through a Parcel, reading fields back in
 * the order they were written.
 */
package app.image

import android.os.Parcel
import android.os.Parcelable
import com.facebook.FacebookSdk
import lorrirex.ParcelCreator

class ImagePayload : Parcelable {

    @JvmField
    val mimeType: String?

    @JvmField
    val payload: Parcelable?

    constructor(payload: Parcelable) {
        // Instances built from a payload are always tagged as PNG.
        this.mimeType = "image/png"
        this.payload = payload
    }

    constructor(parcel: Parcel) {
        // Reads must follow writeToParcel's order, string first, or the fields misalign.
        mimeType = parcel.readString()
        // The application class loader lets readParcelable resolve the payload's concrete class.
        payload = parcel.readParcelable(FacebookSdk.getApplicationContext().classLoader)
    }

    override fun describeContents(): Int {
        return Parcelable.CONTENTS_FILE_DESCRIPTOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mimeType)
        dest.writeParcelable(payload, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePayload> = ParcelCreator(8) as Parcelable.Creator<ImagePayload>
    }
}
