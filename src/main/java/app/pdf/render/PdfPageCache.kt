/*
 * Each constructor fills the shared untyped fields with different types, and the methods cast them
 * back. So most methods work only on an instance built by the constructor that stored the matching
 * types, and a mismatched call fails with ClassCastException. In the PDF role, open pages sit in a
 * concurrent map, and rendered bitmaps go to an in-memory LruCache plus a background disk copy,
 * read back memory first. In the identity role, a fair read/write lock guards the current
 * identity, and setIdentity persists changes and notifies a snapshot of the listeners. In the
 * billing role, registerReceivers registers the purchases receiver at most once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.pdf.render

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.LruCache
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import billing.BillingCallbacks
import com.android.billingclient.api.PurchasesUpdatedListener
import com.launchdarkly.sdk.android.c_2
import com.launchdarkly.sdk.android.h_2
import config.ConfigProvider
import defaults.EmptyListeners
import com.amplitude.id.Identity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import observers.UserListener
import storage.StorageManager
import java.io.File
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Holder whose fields serve several roles depending on the constructor used:
 * PDF page rendering, pager scroll position, stored user identity and billing broadcast receivers.
 */
class PdfPageCache {
  /**
   * owner and store are assigned by every constructor; value, registry and support stay null
   * unless the chosen constructor sets them.
   */
  val owner: Any
  val store: Any
  var value: Any? = null
  var registry: Any? = null
  var support: Any? = null
  /**
   * Its meaning depends on the role: getPageCount returns a count only while it is true, the
   * identity constructor sets it once the stored identity is loaded, and registerReceivers stores
   * its argument here to choose its path.
   */
  var enabled: Boolean = false

  constructor(context: Context, listener: PurchasesUpdatedListener, callbacks: BillingCallbacks) {
    owner = context
    store = listener
    value = callbacks
    // registerReceivers later hands support the purchases filter and registry the local-broadcast
    // filter; the boolean argument is the only difference between the two.
    support = c_2(this, true)
    registry = c_2(this, false)
  }

  constructor(context: Context, descriptor: ParcelFileDescriptor) {
    owner = context
    // Keyed by page index; closeAllPages closes every entry and empties the map.
    store = ConcurrentHashMap<Int, PdfRenderer.Page>()
    support = StorageManager(context)
    // PdfRenderer throws IOException when the descriptor is not a readable PDF, so a failure here
    // leaves the cache directory untouched.
    val renderer = PdfRenderer(descriptor)
    enabled = true
    value = renderer
    // Deleting and recreating the directory means every open starts with an empty directory, so
    // nothing written in it by an earlier instance is left.
    val cacheDir = File(context.cacheDir, "___pdf___cache___")
    if (cacheDir.exists()) {
      cacheDir.deleteRecursively()
    }
    cacheDir.mkdirs()
    registry = LinkedHashMap<Any, Any>()
  }

  constructor(page: Int, offset: Float, state: PagerState) {
    owner = state
    store = mutableIntStateOf(page)
    value = mutableFloatStateOf(offset)
    registry = LazyLayoutNearestRangeState(page, 30, 100)
  }

  constructor(storage: StorageManager) {
    owner = storage
    // A fair lock grants waiting threads access roughly in arrival order, so a stream of readers
    // cannot starve setIdentity's writer.
    store = ReentrantReadWriteLock(true)
    value = Identity(null, null)
    // Plain monitor object that guards the listener set held in registry.
    support = Any()
    registry = LinkedHashSet<UserListener>()
    // A missing key yields null. setIdentity is called with type 1 so the loaded ids are not
    // written back, and the listener set is still empty here, so no tracker is told.
    val session = storage.backing as h_2
    val userId = (session.A_3 as Properties).getProperty("user_id", null)
    val deviceId = (session.A_3 as Properties).getProperty("device_id", null)
    setIdentity(Identity(userId, deviceId), 1)
  }

  constructor(context: Context, provider: ConfigProvider) {
    owner = context.applicationContext
    store = provider
    registry = EmptyListeners
  }

  @Suppress("UNCHECKED_CAST")
  fun closeAllPages() {
    // Shares this instance's monitor with getPageCount, so a page count is not read while pages
    // are being closed.
    synchronized(this) {
      val pages = (store as ConcurrentHashMap<Int, PdfRenderer.Page>).values
      for (page in pages) {
        try {
          page.close()
        } catch (e: IllegalStateException) {
          Log.e("PDFRendererCore", "Page was already closed")
        }
      }
      (store as ConcurrentHashMap<*, *>).clear()
    }
  }

  fun getCachedBitmap(page: Int): Bitmap? {
    val storage = support as StorageManager
    // Memory is checked first, keyed by page index. On a miss, the file named by the decimal page
    // number (page 7 gives "7") in storage.backing is decoded. A disk hit is not put back into
    // memory, and null comes back when neither source has the page or decoding fails.
    var bitmap = (storage.cache as LruCache<Int, Bitmap>).get(page)
    if (bitmap == null) {
      // Fall back to the copy written to the disk cache
      val file = File(storage.backing as File, page.toString())
      bitmap = if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
    }
    return bitmap
  }

  /**
   * Reading Compose snapshot state inside composition makes the caller recompose when the page or
   * offset changes.
   */
  fun currentPage(): Int = (store as MutableIntState).intValue

  fun currentPageOffset(): Float = (value as MutableFloatState).floatValue

  /**
   * Taken under the read lock, so it waits while setIdentity is replacing the value.
   */
  fun getIdentity(): Identity = (store as ReentrantReadWriteLock).read {
    value as Identity
  }

  fun getPageCount(): Int {
    synchronized(this) {
      if (enabled) {
        // Returns 0 when disabled or when no renderer was stored.
        return (value as PdfRenderer?)?.pageCount ?: 0
      }
    }
    return 0
  }

  /** Update type 1 marks the identity loaded from storage; it is not written back. */
  @Suppress("UNCHECKED_CAST")
  fun setIdentity(identity: Identity, updateType: Int) {
    // previous is read, and the read lock released, before the write lock is taken, since
    // ReentrantReadWriteLock cannot upgrade a read lock to a write lock.
    val previous = getIdentity()
    (store as ReentrantReadWriteLock).write {
      value = identity
      if (updateType == 1) {
        enabled = true
      }
    }
    if (identity != previous) {
      // The set is copied under the support monitor, so tracker calls run outside the lock and
      // listeners added during notification don't disturb the loop.
      val listeners = synchronized(support!!) {
        (registry as LinkedHashSet<UserListener>).toSet()
      }
      // Only updates other than type 1 are persisted, each changed id on its own. A null id is
      // stored as an empty string, so a later load from storage returns "" rather than null.
      if (updateType != 1) {
        if (identity.userId != previous.userId) {
          val storage = owner as StorageManager
          val session = storage.backing as h_2
          (session.A_3 as Properties).setProperty("user_id", identity.userId ?: "")
          session.V()
        }
        if (identity.deviceId != previous.deviceId) {
          val storage = owner as StorageManager
          val session = storage.backing as h_2
          (session.A_3 as Properties).setProperty("device_id", identity.deviceId ?: "")
          session.V()
        }
      }
      for (listener in listeners) {
        if (identity.userId != previous.userId) {
          listener.tracker.setUserId(identity.userId)
        }
        if (identity.deviceId != previous.deviceId) {
          listener.tracker.setDeviceId(identity.deviceId)
        }
        // For type 1, both ids are pushed whether or not they changed, so a changed user id
        // reaches setUserId twice, once above and once here.
        if (updateType == 1) {
          val tracker = listener.tracker
          tracker.setUserId(identity.userId)
          tracker.setDeviceId(identity.deviceId)
        }
      }
    }
  }

  fun registerReceivers(enable: Boolean) {
    val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
    val localFilter = IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED")
    localFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
    // The local filter goes to registry on every call; only the purchases filter depends on
    // enable.
    enabled = enable
    (registry as c_2).a(owner as Context, localFilter)
    if (enabled) {
      val receiver = support as c_2
      val context = owner as Context
      // Checking and setting receiver.b under the receiver's monitor means concurrent enabled
      // calls register it with the context once.
      synchronized(receiver) {
        if (!receiver.b) {
          // From API 33 the overload with flags is used, and receiver.c picks between the two
          // values; older versions use the four-argument overload without flags.
          if (Build.VERSION.SDK_INT >= 33) {
            // 2 = exported receiver, 4 = not exported
            context.registerReceiver(
              receiver, filter,
              "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null,
              if (receiver.c) 2 else 4
            )
          } else {
            context.registerReceiver(
              receiver, filter,
              "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null
            )
          }
          receiver.b = true
        }
      }
      // The enabled path ends here; only a disabled call reaches the call on support below.
      return
    }
    (support as c_2).a(owner as Context, filter)
  }

  companion object {
    @JvmStatic
    fun addBitmap(owner: PdfPageCache, page: Int, bitmap: Bitmap) {
      // The memory cache is updated before returning, so getCachedBitmap sees the bitmap at once.
      // The disk copy is written later on the IO dispatcher and may not exist right after this
      // call.
      val storage = owner.support as StorageManager
      (storage.cache as LruCache<Int, Bitmap>).put(page, bitmap)
      CoroutineScope(Dispatchers.IO).launch {
        storage.writeToDisk(page, bitmap)
      }
    }
  }
}
