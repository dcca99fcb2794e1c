/*
 * One class plays several unrelated roles: a weak-reference bitmap cache, a growable char buffer,
 * a variable-length integer reader, a lazy codec list and a response builder. Each role reads its
 * own payload out of staticData by cast, and each reuses cacheSize as its own counter. The
 * constructor that is chosen decides what staticData holds, and every method that reads staticData
 * assumes that payload, so calling it on an instance built for another role throws. The bitmap
 * cache methods synchronize on the instance and share one counter that periodically triggers a
 * trim of collected bitmaps.
 */
package app.callback

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import java.util.Date
import app.request.BackoffPolicy
import app.request.RequestSource
import app.request.ResponseBuilder
import app.view.ViewStateListener
import app.cache.BitmapCache
import app.cache.BitmapKey
import app.cache.CacheEntry
import app.cache.CachedBitmap
import app.buffer.ByteArrayBuffer
import app.subtitle.mp4.ExtractorInput
import app.pool.PoolHolder
import app.pool.PoolLimits

// Holder shared by several small helpers; _kind tells which one an instance is.
class TaggedHolder : MediaCodecListSource, ViewStateListener, BitmapCache {
    /**
     * Only toString reads _kind, and only kind 3 renders the char buffer.
     */
    val _kind: Int
    /**
     * This field means something different in each role: operations since the last trim, used
     * chars, bytes consumed by readVarLong, the MediaCodecList kind, or the BackoffPolicy
     * argument.
     */
    var cacheSize: Int = 0
    var staticData: Any? = null

    override fun isReady(): Boolean {
        return true
    }

    constructor(count: Int, data: Any?, kind: Int) {
        _kind = kind
        this.cacheSize = count
        this.staticData = data
    }

    @Synchronized
    override fun getBitmap(bitmapKey: BitmapKey): CachedBitmap? {
        // Entries under a key stay in descending priority, so the first one whose bitmap is still
        // alive is the best live match. A missing key returns null without counting.
        val arrayList = (staticData as LinkedHashMap<BitmapKey, ArrayList<CacheEntry>>)[bitmapKey] ?: return null
        var cachedBitmap: CachedBitmap? = null
        val size = arrayList.size
        for (i in 0 until size) {
            val cacheEntry = arrayList[i]
            val bitmap = cacheEntry.reference.get()
            val candidate = if (bitmap != null) CachedBitmap(bitmap, cacheEntry.extra) else null
            if (candidate != null) {
                cachedBitmap = candidate
                break
            }
        }
        // The counter is compared before it grows, so the eleventh get or put combined since the
        // last trim runs trimCache, which resets it to 0.
        if (this.cacheSize++ >= 10) {
            trimCache()
        }
        return cachedBitmap
    }

    @Synchronized
    override fun trimToLevel(level: Int) {
        // Levels 10 and above trim, except exactly 20: for example, 5 and 20 do nothing, while 10
        // and 40 trim.
        if (level >= 10 && level != 20) {
            trimCache()
        }
    }

    override fun onViewAttached(view: View): Boolean {
        (this.staticData as BottomSheetBehavior<*>).I(this.cacheSize)
        return true
    }

    override fun getCodecInfo(index: Int): MediaCodecInfo {
        if (this.staticData == null) {
            // cacheSize is the MediaCodecList kind, set to 1 (all codecs) when either boolean
            // given to the two-boolean constructor is true, otherwise 0 (regular codecs); the
            // array is built once, then reused.
            this.staticData = MediaCodecList(this.cacheSize).codecInfos
        }
        return (this.staticData as Array<MediaCodecInfo>)[index]
    }

    @Synchronized
    override fun putBitmap(bitmapKey: BitmapKey, bitmap: Bitmap, map: Map<String, List<String>>, priority: Int) {
        val cache = staticData as LinkedHashMap<BitmapKey, ArrayList<CacheEntry>>
        var arrayList = cache[bitmapKey]
        if (arrayList == null) {
            arrayList = ArrayList()
            cache[bitmapKey] = arrayList
        }
        val identityHashCode = System.identityHashCode(bitmap)
        val cacheEntry = CacheEntry(identityHashCode, WeakReference(bitmap), map, priority)
        val size = arrayList.size
        var position = 0
        // Entries stay sorted by descending priority; the same bitmap is replaced in place
        while (true) {
            if (position >= size) {
                arrayList.add(cacheEntry)
                break
            }
            val existing = arrayList[position]
            // Higher-priority entries are skipped: with priorities [5, 3, 1], a new entry of
            // priority 3 stops at index 1 and gives [5, new 3, 3, 1].
            if (priority < existing.priority) {
                position++
                continue
            }
            // The identity hash is a quick filter, and the reference check confirms it is the same
            // bitmap object, whose entry then takes the new metadata and priority.
            if (existing.hash == identityHashCode && existing.reference.get() === bitmap) {
                arrayList[position] = cacheEntry
            } else {
                arrayList.add(position, cacheEntry)
            }
            break
        }
        if (this.cacheSize++ >= 10) {
            trimCache()
        }
    }

    fun buildResponse(): ResponseBuilder {
        val map = (this.staticData as RequestSource).headers()
        val backoffPolicy = BackoffPolicy(this.cacheSize)
        val responseBuilder = ResponseBuilder()
        if (!map.isEmpty()) {
            throw IllegalArgumentException()
        }
        responseBuilder.headers = map
        responseBuilder.policy = backoffPolicy
        return responseBuilder
    }

    fun trimCache() {
        this.cacheSize = 0
        // Entries whose weak reference was cleared are dropped, and keys left with no live entry
        // are removed.
        val it = (staticData as LinkedHashMap<BitmapKey, ArrayList<CacheEntry>>).values.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (next.size <= 1) {
                val cacheEntry = next.firstOrNull()
                val bitmap = cacheEntry?.reference?.get()
                if (bitmap == null) {
                    it.remove()
                }
            } else {
                val size = next.size
                var removed = 0
                for (index in 0 until size) {
                    // Subtracting removed steps back over each deleted slot, so the element that
                    // slid into it is still checked.
                    val position = index - removed
                    if (next[position].reference.get() == null) {
                        next.removeAt(position)
                        removed++
                    }
                }
                if (next.isEmpty()) {
                    it.remove()
                }
            }
        }
    }

    fun ensureCapacity(currentLength: Int, extra: Int) {
        val required = extra + currentLength
        val cArr = this.staticData as CharArray
        if (cArr.size <= required) {
            val doubled = currentLength * 2
            // The array grows to the larger of the required length and double the current length.
            // For example, currentLength 10 and extra 8 on a 16-char array give required 18 and a
            // new size of 20.
            this.staticData = cArr.copyOf(if (required < doubled) doubled else required)
        }
    }

    override fun supportsFeature(feature: String, mimeType: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return codecCapabilities.isFeatureSupported(feature)
    }

    override fun requiresFeature(feature: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return codecCapabilities.isFeatureRequired(feature)
    }

    constructor(data: Any?, count: Int, kind: Int) {
        _kind = kind
        this.staticData = data
        this.cacheSize = count
    }

    constructor(kind: Int, flag: Boolean) {
        _kind = kind
    }

    constructor(requestSource: RequestSource) {
        this._kind = 8
        this.staticData = requestSource
        // This 2 becomes the argument of the BackoffPolicy that buildResponse creates.
        this.cacheSize = 2
    }

    constructor(kind: Int) {
        this._kind = kind
        if (kind != 9) {
            // Kind 9 gets the map the bitmap cache methods use; every other kind gets the byte
            // buffer readVarLong fills.
            this.staticData = ByteArrayBuffer(8)
        } else {
            this.staticData = LinkedHashMap<BitmapKey, ArrayList<CacheEntry>>()
        }
    }

    fun getDate(): Date {
        return this.staticData as Date
    }

    fun getSize(): Int {
        return this.cacheSize
    }

    constructor(first: Boolean, second: Boolean) {
        this._kind = 0
        this.cacheSize = if (first || second) 1 else 0
    }

    // Reads a variable-length integer whose first byte encodes the number of following bytes
    fun readVarLong(extractorInput: ExtractorInput): Long {
        val buffer = this.staticData as ByteArrayBuffer
        var i = 0
        extractorInput.readFully(buffer.data, 0, 1, false)
        val firstByte = buffer.data[0].toInt() and 255
        // A zero first byte has no marker bit and is reported as Long.MIN_VALUE instead of a
        // value.
        if (firstByte == 0) {
            return Long.MIN_VALUE
        }
        var mask = 128
        var extraBytes = 0
        // The zero bits above the first set bit count the extra bytes: 0x81 gives 0 extra bytes
        // and the value 1, while 0x40 gives 1 extra byte and a starting value of 0.
        while ((firstByte and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        var value = (firstByte and mask.inv()).toLong()
        extractorInput.readFully(buffer.data, 1, extraBytes, false)
        while (i < extraBytes) {
            i++
            value = (buffer.data[i].toInt() and 255).toLong() + (value shl 8)
        }
        // The bytes just consumed are added to the running total kept in cacheSize.
        this.cacheSize = extraBytes + 1 + this.cacheSize
        return value
    }

    fun recycle() {
        val pool = PoolHolder.charArrayPool
        val cArr = this.staticData as CharArray
        synchronized(pool) {
            val total = pool.charsTotal
            // The array joins the pool only while the pool's total stays below
            // PoolLimits.maxChars; otherwise it is not kept.
            if (cArr.size + total < PoolLimits.maxChars) {
                pool.charsTotal = total + cArr.size
                pool.arrays.addLast(cArr)
            }
        }
    }

    fun append(str: String) {
        val length = str.length
        if (length == 0) {
            return
        }
        ensureCapacity(this.cacheSize, length)
        // cacheSize is the write offset and, after the increment, the length that toString reads.
        str.toCharArray(this.staticData as CharArray, this.cacheSize, 0, str.length)
        this.cacheSize += length
    }

    override fun toString(): String {
        return when (this._kind) {
            3 -> String(this.staticData as CharArray, 0, this.cacheSize)
            else -> super.toString()
        }
    }

    override fun getCodecCount(): Int {
        if (this.staticData == null) {
            this.staticData = MediaCodecList(this.cacheSize).codecInfos
        }
        return (this.staticData as Array<MediaCodecInfo>).size
    }
}
