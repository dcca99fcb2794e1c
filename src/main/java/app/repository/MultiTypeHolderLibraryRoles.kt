/*
 * Each constructor fixes kind and builds the matching target, and each method casts target to the
 * one type it needs, so callers must pair them: the kind 16 map feeds getOrCreateStore,
 * flushEvents, countEntries and getStateKeys, which all lock the holder; kind 22 feeds
 * closeIdleConnections; the kind 17 constructors feed saveState; the default AtomicInteger feeds
 * decrementCount and currentCount. target is a public mutable field, so the other methods work on
 * whatever object was stored there.
 */
package app.repository

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.habit.SuggestedHabitRepository
import app.longevity.LongevityPlanRepository
import app.model.UserProfile
import com.fenlerex.core.entities.User
import com.google.android.material.behavior.SwipeDismissBehavior
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.PdfViewerActivity
import java.io.File
import java.net.Socket
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.NoWhenBranchMatchedException

/**
 * The roles R8 merged into [MultiTypeHolder] from library internals (see the README: they read
 * private members of the libraries they copy), kept out of the build.
 *
 * One holder class serves many unrelated roles; kind selects the role and target holds the object
 * that role works on. Each method casts target to its own type, so a method called on a holder of
 * another kind throws ClassCastException.
 */
class MultiTypeHolder : F1.u_2, S.h_2, E1.w_2, T8.a_2, Uc.t_2, M9.g_2 {

    @JvmField
    val kind: Int

    /**
     * A public mutable field; the methods that treat it as a HashMap take the holder's lock, while
     * the others read it without any lock.
     */
    @JvmField
    var target: Any? = null

    /**
     * Only kind 17 gets a target here; any other value leaves target null.
     */
    constructor(context: Context, i: Int) {
        kind = i
        when (i) {
            // Kind 17 passes a null id to T7.k_2, where the String constructor passes its own id.
            17 -> target = T7.k_2(context, null)
            else -> {
            }
        }
    }

    /**
     * Always kind 17, whatever id holds; with a null id it builds its target the same way as the
     * Context and Int constructor called with 17.
     */
    constructor(context: Context, id: String?) {
        kind = 17
        target = T7.k_2(context, id)
    }

    /**
     * Kinds 12, 16, 25 and 29 get their own targets; every other kind starts with an AtomicInteger
     * at 0, which decrementCount and currentCount rely on.
     */
    constructor(i: Int) {
        kind = i
        target = when (i) {
            12 -> De.g0_2.c(S1.s0_2.b)
            // Kind 16's map is the store table that getOrCreateStore fills and flushEvents,
            // countEntries and getStateKeys read.
            16 -> HashMap<Any?, Any?>()
            // An async handler posts its messages without waiting for vsync barriers, so posted
            // work is not held back behind layout.
            25 -> Handler.createAsync(Looper.getMainLooper())
            29 -> LinkedHashSet<Any?>()
            else -> AtomicInteger(0)
        }
    }

    /**
     * Always kind 22; the three arguments go straight to Ze.n_2, which closeIdleConnections later
     * reads as its pool.
     */
    constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) {
        kind = 22
        target = Ze.n_2(Ye.c_2.i, maxIdleConnections, keepAliveDuration, timeUnit)
    }

    constructor(source: io.ktor.utils.io.jvm.javaio.i_2) {
        kind = 15
        target = Se.h_2(source, ve.a_2.a)
    }

    constructor(threadFactory: We.a_2) {
        kind = 26
        // This is an unbounded cached pool: no core threads, any number of threads, and idle
        // threads end after 60 seconds. A SynchronousQueue holds no tasks, so each submit goes to
        // an idle thread or starts a new one.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    /**
     * a, b, d, h and i each return one File field of the Z9.d_2 target as it is stored, null
     * included.
     */
    override fun a(): File? {
        return (target as Z9.d_2).d
    }

    override fun b(): File? {
        return (target as Z9.d_2).f
    }

    /**
     * Returns false and leaves the view untouched unless behavior.v accepts it; otherwise the view
     * is shifted one full width sideways, made fully transparent, and true is returned.
     */
    override fun c(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.v(view)) {
            // 1 is View.LAYOUT_DIRECTION_RTL. For example, direction 0 in an RTL layout shifts by
            // minus the width, while direction 0 in LTR shifts by plus the width.
            val isRtl = view.layoutDirection == 1
            val direction = behavior.d
            // Slide the view out towards the side it would be swiped to
            view.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    override fun d(): File? {
        return (target as Z9.d_2).e
    }

    override fun e(): R9.l0? {
        val native = (target as Z9.d_2).a
        // Returns null when a is null; otherwise B is cast to the nullable R9.l0, so a null B also
        // comes back as null.
        return if (native != null) native.B as R9.l0? else null
    }

    /**
     * Replaces the dialog's insets callback with one built from dialog.H and the new insets,
     * attaches it to the dialog window, and returns insets unchanged.
     */
    override fun f(view: View, insets: E1.y0_2): E1.y0_2 {
        val dialog = target as S8.m
        val previous = dialog.L
        if (previous != null) {
            // The old callback is removed before the new one is made, so one dialog never keeps
            // two insets callbacks on its behavior.
            dialog.E.W.remove(previous)
        }
        // The new callback is stored in dialog.L before it is added to W, so the next call finds
        // and removes exactly this one.
        val callback = S8.l(dialog.H, insets)
        dialog.L = callback
        callback.b(dialog.window)
        val behavior = dialog.E
        val current = dialog.L
        val callbacks = behavior.W
        // The contains check stops the same callback from being added twice.
        if (!callbacks.contains(current)) {
            callbacks.add(current)
        }
        return insets
    }

    override fun g(): File? {
        return (target as Z9.d_2).a.A_3 as File?
    }

    override fun h(): File? {
        return (target as Z9.d_2).c
    }

    override fun i(): File? {
        return (target as Z9.d_2).b
    }

    /**
     * The holder's lock is held for the whole send; getOrCreateStore takes the same lock again
     * inside, which Java monitors allow because they are reentrant.
     */
    @Synchronized
    fun flushEvents(send: T7.q_2) {
        // When the check at 160 passes or the read throws, entries stays null and the method
        // returns without sending anything.
        var entries: Set<Map.Entry<*, *>>? = null
        if (!m8.a_2.b(send)) {
            try {
                entries = send.z.entries
            } catch (e: Throwable) {
                m8.a_2.a(e, send)
            }
        }
        // Events whose key has no store, because no identifiers were found, are dropped.
        for (entry in entries ?: return) {
            val store = getOrCreateStore(entry.key as T7.b_2?)
            if (store != null) {
                // Each entry's value must be a List of T7.e_2, and the events go to store.a in
                // list order.
                for (event in entry.value as List<*>) {
                    store.a(event as T7.e_2)
                }
            }
        }
    }

    /**
     * Atomic, so concurrent callers each get a distinct result; from the initial 0 the first call
     * returns -1 and the second -2.
     */
    fun decrementCount(): Int {
        return (target as AtomicInteger).decrementAndGet()
    }

    fun closeIdleConnections() {
        val pool = target as Ze.n_2
        // A ConcurrentLinkedQueue iterator never throws ConcurrentModificationException and
        // supports remove, so connections can be dropped while other threads touch the queue.
        val iterator = (pool.e as ConcurrentLinkedQueue<*>).iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as Ze.m
            // The idle check and the removal happen under the connection's lock, so a connection
            // cannot gain a call between the check and being marked. Closing the socket happens
            // outside the lock.
            val socket: Socket? = synchronized(connection) {
                if (connection.p.isEmpty()) {
                    iterator.remove()
                    connection.j = true
                    connection.d!!
                } else {
                    null
                }
            }
            if (socket != null) {
                We.b_2.e(socket)
            }
        }
        // The follow-up on pool.c runs only once no connections are left.
        if ((pool.e as ConcurrentLinkedQueue<*>).isEmpty()) {
            (pool.c as Ye.b_2).a()
        }
    }

    fun currentCount(): Int {
        return (target as AtomicInteger).get()
    }

    fun getError(): Exception {
        return target as Exception
    }

    /**
     * Calls t(false), passes S.P_2.Selection to u, turns position into an offset through b.c, and
     * writes back through a.g a value built from the current a.c() with that offset as both of its
     * offset arguments.
     */
    override fun o(position: Long) {
        val manager = target as S.O_2
        manager.t(false)
        manager.u(S.P_2.Selection)
        val offset = manager.b.c(position, true)
        val value = manager.a.c()
        val range = P0.w_2.b
        val selection = manager.v(Q.f_2(value, range), offset, offset, false, O.n_2.f, false)
        manager.a.g(selection)
    }

    /**
     * The cast to S1.o0_2 throws ClassCastException when the flow currently holds another type.
     */
    fun getState(): S1.o0_2 {
        return (target as De.u0_2).value as S1.o0_2
    }

    /**
     * The holder lock is taken first and then each store's lock. A store whose read fails or whose
     * check passes adds 0.
     */
    @Synchronized
    fun countEntries(): Int {
        var count = 0
        // Only the values are visited; keys, a null key included, play no part in the count.
        for (value in (target as HashMap<*, *>).values) {
            val store = value as T7.r_2
            val size = synchronized(store) {
                if (!m8.a_2.b(store)) {
                    try {
                        store.c.size
                    } catch (e: Throwable) {
                        m8.a_2.a(e, store)
                        0
                    }
                } else {
                    0
                }
            }
            count += size
        }
        return count
    }

    fun getTypeface(): Typeface {
        return target as Typeface
    }

    /**
     * A missing store is created only when identifiers are found; otherwise null is returned and
     * nothing is stored.
     */
    fun getOrCreateStore(key: T7.b_2?): T7.r_2? {
        synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val stores = target as HashMap<T7.b_2?, T7.r_2>
            var store = stores[key]
            if (store == null) {
                val context = S7.p_2.a()
                val identifiers = h8.f_2.b(context)
                if (identifiers != null) {
                    store = T7.r_2(identifiers, V6.b_2.o(context))
                }
            }
            if (store != null) {
                stores[key] = store
                return store
            }
        }
        return null
    }

    @Synchronized
    fun getStateKeys(): Set<Any?> {
        // Returns the map's live key view, not a copy, so later changes to the map show through
        // it.
        return (target as HashMap<*, *>).keys
    }

    /**
     * The target must be the T7.k_2 built by a kind 17 constructor.
     */
    fun saveState(bundle: Bundle?, name: String?) {
        // The state is saved only when S7.H_2.c() is true; otherwise the call does nothing.
        if (S7.H_2.c()) {
            (target as T7.k_2).f(bundle, name)
        }
    }

    fun loadPdf(assetName: String) {
        // The asset name is used as a File path just as given, so a relative name resolves against
        // the process's working directory.
        val file = File(assetName)
        val view = target as PdfRendererView
        view.c(file)
        val statusListener = view.statusListener
        if (statusListener != null) {
            // The status listener is taken to be a holder whose target is the viewer activity. The
            // follow-up runs on that activity's UI thread.
            val activity: Activity = (statusListener as MultiTypeHolder).target as PdfViewerActivity
            // runOnUiThread runs the action at once when already on the UI thread and posts it to
            // the UI thread otherwise.
            activity.runOnUiThread(B2.f_2(17, activity, assetName))
        }
    }

    /**
     * The loop ends only when flow.i accepts the pair read and merged in the same pass, so the
     * method returns after one accepted write, even when updated is the unchanged current value.
     */
    fun updateState(newState: S1.o0_2) {
        val flow = target as De.u0_2
        // Compare-and-set loop: when another writer changes the value between the read and i(),
        // the merge runs again on the fresh value.
        do {
            val current = flow.value
            // Read errors and the initial state are always replaced, data only by a newer version, the final state never
            val updated = when {
                current is S1.e0_2 || current == S1.s0_2.b -> newState
                // Example: current version 3 and new version 5 gives the new state; new version 3
                // keeps the current one.
                current is S1.c_2 -> if (newState.a > current.a) newState else current
                current is S1.b0_2 -> current
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!flow.i(current, updated))
    }
}
