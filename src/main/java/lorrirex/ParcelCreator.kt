/*
 * Builds many unrelated Parcelable types from one Parcelable.Creator, where the kind value chosen
 * at construction decides which type createFromParcel reads and which array type newArray
 * allocates; kinds 0 to 28 are fixed and any other value falls back to FallbackParcel. Kinds 0 and
 * 1 parse field-tagged SafeParcel data, while the rest call a type's Parcel constructor or read
 * raw values themselves. Raw reads carry no field names, so each kind's read order must match the
 * order its writer used, and both methods must map a kind to the same type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lorrirex

import media.ImageBlob
import media.ImageEntry
import media.ImageFile
import media.ImageMeta
import media.ImageSource
import media.MediaSourcePayload

import stringmap.StringMapParcel
import intvalue.IntValueParcel
import extras.ExtraParcel
import records.RecordParcel
import records.RecordStateParcel
import fallback.FallbackParcel

import android.media.MediaDescription
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat

import androidx.fragment.app.BackStackRecordState
import androidx.fragment.app.BackStackState
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerState
import androidx.fragment.app.FragmentState
import androidx.core.widget.NestedScrollView
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.versionedparcelable.ParcelImpl

import app.image.ImagePayload
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

import java.util.LinkedHashMap

/**
 * One creator shared by many parcelable types; [kind] selects the type that is read.
 */
@Suppress("NewApi", "UNCHECKED_CAST", "SpreadOperator")
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Returns Any? because kinds produce different types and kind 18 can return null.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> {
            // validateObjectHeader returns the end position of this object's data, which bounds
            // the field loop below.
            val header = SafeParcelReader.validateObjectHeader(parcel)
            var mimeType: String? = null
            var size: String? = null
            var keyid: String? = null
            var publicBase64Key: String? = null
            var publicKeyRegistryParcel: MediaAttributesParcel? = null
            var imageRotation: String? = null
            var metadata: Bundle? = null
            // Loops field by field until the position reaches that end.
            while (parcel.dataPosition() < header) {
                val fieldHeader = SafeParcelReader.readHeader(parcel)
                // Each field header holds an ID and a length; IDs not listed are skipped, so
                // fields added by a newer writer are tolerated, and any field not present stays
                // null.
                when (SafeParcelReader.getFieldId(fieldHeader)) {
                    1 -> mimeType = SafeParcelReader.createString(parcel, fieldHeader)
                    2 -> size = SafeParcelReader.createString(parcel, fieldHeader)
                    3 -> keyid = SafeParcelReader.createString(parcel, fieldHeader)
                    4 -> publicBase64Key = SafeParcelReader.createString(parcel, fieldHeader)
                    // Field 5 is a nested parcelable read through MediaAttributesParcel.CREATOR.
                    5 -> publicKeyRegistryParcel = SafeParcelReader.createParcelable(parcel, fieldHeader, MediaAttributesParcel.CREATOR)
                    6 -> imageRotation = SafeParcelReader.createString(parcel, fieldHeader)
                    7 -> metadata = SafeParcelReader.createBundle(parcel, fieldHeader)
                    else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                }
            }
            // Throws unless the read position landed exactly on that end position.
            SafeParcelReader.ensureAtEnd(parcel, header)
            MediaDetailsParcel(
                mimeType,
                size,
                keyid,
                publicBase64Key,
                publicKeyRegistryParcel,
                imageRotation,
                metadata,
            )
        }

        1 -> {
            val header = SafeParcelReader.validateObjectHeader(parcel)
            // Absent fields keep these defaults: 0 for the int, false for both booleans, null
            // otherwise.
            var imageRotation = 0
            var isPassthrough = false
            var argLhsSquare: String? = null
            var metadata: String? = null
            var imageRotations: ByteArray? = null
            var contrastUsed = false
            // Same field-tagged loop as kind 0; field 5 comes back as a byte array.
            while (parcel.dataPosition() < header) {
                val fieldHeader = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(fieldHeader)) {
                    1    -> imageRotation = SafeParcelReader.readInt(parcel, fieldHeader)
                    2    -> isPassthrough = SafeParcelReader.readBoolean(parcel, fieldHeader)
                    3    -> argLhsSquare = SafeParcelReader.createString(parcel, fieldHeader)
                    4    -> metadata = SafeParcelReader.createString(parcel, fieldHeader)
                    5    -> imageRotations = SafeParcelReader.createByteArray(parcel, fieldHeader)
                    6    -> contrastUsed = SafeParcelReader.readBoolean(parcel, fieldHeader)
                    else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, header)
            MediaAttributesParcel(
                imageRotation,
                isPassthrough,
                argLhsSquare,
                metadata,
                imageRotations,
                contrastUsed,
            )
        }

        2    -> NestedScrollView.SavedState(parcel).apply { scrollPosition = parcel.readInt() }

        3    -> MediaSourcePayload(parcel)

        4    -> ImageSource(parcel)

        5    -> ImageBlob(parcel)

        6    -> ImageFile(parcel)

        // Reads three ints then four strings in that order; the last three constructor arguments
        // are fixed to null, null and false instead of being read.
        7    -> ImageMeta(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            null,
            null,
            false,
        )

        8    -> ImagePayload(parcel)

        9    -> ImageEntry(parcel)

        10   -> ParcelImpl(parcel)

        11   -> {
            // Kind 11 stores a count followed by alternating key and value strings; a negative
            // count makes the LinkedHashMap constructor throw IllegalArgumentException.
            val size = parcel.readInt()

            // LinkedHashMap keeps the parcel's entry order, and a repeated key keeps its last
            // value.
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                val key: String? = parcel.readString()
                val value: String? = parcel.readString()
                map[key] = value
            }
            StringMapParcel(map)
        }

        // The value is read after the constructor has run on the parcel; a null stays null and a
        // non-Int value fails the cast with ClassCastException.
        12   -> IntValueParcel(parcel).apply {
            value = parcel.readValue(IntValueParcel::class.java.classLoader) as Int?
        }

        13   -> {
            // The label string precedes the int in the parcel even though the constructor takes
            // the int first; a null label throws NullPointerException.
            val label = parcel.readString()!!
            AppInfoTable(parcel.readInt(), label)
        }

        14   -> ExtraParcel(parcel)

        15   -> RecordParcel(parcel)

        16   -> RecordStateParcel(parcel)

        17   -> MediaBrowserCompat.MediaItem(parcel)

        // Reads the framework MediaDescription and converts it to the compat class; a null read
        // gives a null result.
        18   -> MediaDescription.CREATOR.createFromParcel(parcel)?.let {
            MediaDescriptionCompat.fromMediaDescription(it)
        }

        19   -> MediaMetadataCompat(parcel)

        // Reads the rating style int, then the float rating value.
        20   -> RatingCompat(parcel.readInt(), parcel.readFloat())

        21   -> BackStackRecordState(parcel)

        22   -> BackStackState(parcel)

        23   -> FragmentManager.LaunchedFragmentInfo(parcel)

        // Fields are read in this order: active, added, back stack records, back stack index,
        // mPrimaryNavActiveWho, state keys, back stack states, launched fragments.
        24   -> FragmentManagerState().apply {
            mPrimaryNavActiveWho = null
            mBackStackStateKeys = arrayListOf()
            mBackStackStates = arrayListOf()
            mActive = parcel.createStringArrayList()
            mAdded = parcel.createStringArrayList()
            mBackStack = parcel.createTypedArray(BackStackRecordState.CREATOR)
            mBackStackIndex = parcel.readInt()
            mPrimaryNavActiveWho = parcel.readString()
            mBackStackStateKeys = parcel.createStringArrayList()
            mBackStackStates = parcel.createTypedArrayList(BackStackState.CREATOR)
            mLaunchedFragments = parcel.createTypedArrayList(FragmentManager.LaunchedFragmentInfo.CREATOR)
        }

        25   -> FragmentState(parcel)

        26   -> (LinearLayoutManager.SavedState()).apply {
            mAnchorPosition = parcel.readInt()
            mAnchorOffset = parcel.readInt()
            // Booleans travel as ints: 1 reads as true and any other value as false.
            mAnchorLayoutFromEnd = parcel.readInt() == 1
        }

        // Fields are read as position, gap direction, unwanted-gap flag, then the optional gap
        // array.
        27   -> StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem().apply {
            mPosition = parcel.readInt()
            mGapDir = parcel.readInt()
            mHasUnwantedGapAfter = parcel.readInt() == 1

            // A gap count of 0 or less reads no array and leaves mGapPerSpan unset; e.g. 2 reads
            // two ints.
            parcel.readInt().let {
                if (it > 0) {
                    mGapPerSpan = IntArray(it)
                    parcel.readIntArray(mGapPerSpan)
                }
            }
        }

        // Reads anchor positions, span offsets, span lookup, three flags and full-span items, in
        // that order.
        28   -> StaggeredGridLayoutManager.SavedState().apply {
            mAnchorPosition = parcel.readInt()
            mVisibleAnchorPosition = parcel.readInt()

            // The count is stored as the size even when it is 0 or less, and an array is read only
            // for a positive count, e.g. 3 reads three ints.
            parcel.readInt().let {
                mSpanOffsetsSize = it
                if (it > 0) {
                    mSpanOffsets = IntArray(it)
                    parcel.readIntArray(mSpanOffsets)
                }
            }

            parcel.readInt().let {
                mSpanLookupSize = it
                if (it > 0) {
                    mSpanLookup = IntArray(it)
                    parcel.readIntArray(mSpanLookup)
                }
            }

            // These three flags follow the span lookup data and use 1 for true.
            mReverseLayout = parcel.readInt() == 1
            mAnchorLayoutFromEnd = parcel.readInt() == 1
            mLastLayoutRTL = parcel.readInt() == 1
            // The class loader lets readArrayList rebuild FullSpanItem entries; the list is cast
            // unchecked.
            mFullSpanItems = parcel.readArrayList(StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem::class.java.classLoader) as List<StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem>
        }

        else -> FallbackParcel(parcel)
    }

    /**
     * Allocates an array of the type createFromParcel returns for the same kind, e.g. kind 18
     * gives MediaDescriptionCompat rather than MediaDescription because the read converts it.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0    -> arrayOfNulls<MediaDetailsParcel>(size)
        1    -> arrayOfNulls<MediaAttributesParcel>(size)
        2    -> arrayOfNulls<NestedScrollView.SavedState>(size)
        3    -> arrayOfNulls<MediaSourcePayload>(size)
        4    -> arrayOfNulls<ImageSource>(size)
        5    -> arrayOfNulls<ImageBlob>(size)
        6    -> arrayOfNulls<ImageFile>(size)
        7    -> arrayOfNulls<ImageMeta>(size)
        8    -> arrayOfNulls<ImagePayload>(size)
        9    -> arrayOfNulls<ImageEntry>(size)
        10   -> arrayOfNulls<ParcelImpl>(size)
        11   -> arrayOfNulls<StringMapParcel>(size)
        12   -> arrayOfNulls<IntValueParcel>(size)
        13   -> arrayOfNulls<AppInfoTable>(size)
        14   -> arrayOfNulls<ExtraParcel>(size)
        15   -> arrayOfNulls<RecordParcel>(size)
        16   -> arrayOfNulls<RecordStateParcel>(size)
        17   -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        18   -> arrayOfNulls<MediaDescriptionCompat>(size)
        19   -> arrayOfNulls<MediaMetadataCompat>(size)
        20   -> arrayOfNulls<RatingCompat>(size)
        21   -> arrayOfNulls<BackStackRecordState>(size)
        22   -> arrayOfNulls<BackStackState>(size)
        23   -> arrayOfNulls<FragmentManager.LaunchedFragmentInfo>(size)
        24   -> arrayOfNulls<FragmentManagerState>(size)
        25   -> arrayOfNulls<FragmentState>(size)
        26   -> arrayOfNulls<LinearLayoutManager.SavedState>(size)
        27   -> arrayOfNulls<StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem>(size)
        28   -> arrayOfNulls<StaggeredGridLayoutManager.SavedState>(size)
        else -> arrayOfNulls<FallbackParcel>(size)
    }
}
