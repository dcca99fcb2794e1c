/*
 * Wraps one untyped value and a numeric type tag, and each constructor picks both: a Stepler event
 * map, a notification Bundle, a StringBuilder, a fling calculator, AudioAttributes, a Resources
 * for track names, a RemoteDataSource, a reflected Field and more. Every interface method and
 * helper casts value to the one kind it expects, so calling a method on an instance built by a
 * different constructor fails with ClassCastException. Outside the constructors, the tag is read
 * only by toString. Notification helpers all go through getParam, which falls back from gcm.n.
 * keys to gcm.notification. keys. Event output writes feature, identify and index events plus at
 * most one summary through a single writer and returns how many it wrote.
 */
package analytics3

import E1.w_2
import E1.y0_2
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.firebase.perf.metrics.Trace
import com.launchdarkly.sdk.AttributeRef
import com.launchdarkly.sdk.EvaluationReason
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import app.model.CalneTec
import domain.InputType
import app.model.InsightCategory
import app.model.Invitation
import app.model.KeyNameId
import app.model.MultipleResponses
import app.model.QuestionIdentifier
import app.model.Response2
import app.model.SingleResponse
import app.model.SteplerData
import app.model.UnknownId
import java.io.BufferedWriter
import java.io.IOException
import java.lang.reflect.Field
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.Objects
import k.E_2
import o.C_2
import o.v_2
import org.json.JSONArray
import org.json.JSONException
import p.D0_2
import p.S0_2
import p2.J_2
import app.remote.RemoteDataSource
import x3.K_2
import y.F_2
import y.M_2
import z.G_2

class MultiAdapter : AnalyticsEvent, ib.b_2, D0_2, v_2, o.j_2, w_2, t4.h_2, Dd.i_2, ud.f_2, K_2, G_2 {
    /**
     * Holds whatever the chosen constructor stored; it is public and mutable, but each method
     * still casts it to one fixed kind, so replacing it with another kind breaks that method.
     */
    @JvmField
    var value: Any? = null
    /**
     * Set once per constructor (for example 17 for a Bundle, 5 for a StringBuilder); toString
     * returns the buffered text only when it is 5.
     */
    @JvmField
    val type: Int

    /**
     * Generic form where the caller picks both value and tag, as buildTraceMetric does with tag 25
     * for each subtrace.
     */
    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    /**
     * Copies the bundle, so later changes to the caller's Bundle do not show through getParam or
     * paramsForAnalyticsIntent.
     */
    constructor(bundle: Bundle) {
        type = 17
        value = Bundle(bundle)
    }

    companion object {
        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            // True only when the flag key holds exactly "1" under either its gcm.n. or
            // gcm.notification. spelling; any other text, including "true", gives false.
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun renderToString(source: nf.a_2): String {
            val builder = MultiAdapter(5)
            source.a(builder)
            return (builder.value as Appendable).toString()
        }

        @JvmStatic
        fun stripPrefix(key: String): String {
            // Drops the six-character gcm.n. prefix for log messages, so gcm.n.title becomes
            // title; keys without that prefix, including gcm.notification. ones, come back
            // unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        @JvmStatic
        fun writeKindAndCreationDate(writer: Sa.c_2, kind: String, creationDate: Long) {
            writer.z("kind")
            writer.T(kind)
            writer.z("creationDate")
            writer.N(creationDate)
        }

        @JvmStatic
        fun writeLDValue(name: String, value: LDValue?, writer: Sa.c_2) {
            // A null value, or one whose g() is true, writes nothing at all, not even the name;
            // otherwise the name goes first and the value is handed to the shared serializer.
            if (value != null && !value.g()) {
                writer.z(name)
                mb.a_2.a.j(value, LDValue::class.java, writer)
            }
        }
    }

    /**
     * Backs fetchInvitationRecord and getInsightCategories, which both cast value back to
     * RemoteDataSource.
     */
    constructor(remoteDataSource: RemoteDataSource, dependency: Ie.e_2) {
        type = 22
        value = remoteDataSource
    }

    /**
     * Flattens the event and the user's Stepler data into the map that eventParams returns,
     * reported under the name stepler_event.
     */
    constructor(event: SteplerEvent, steplerData: SteplerData) {
        type = 0
        val userId = steplerData.userId
        val language = steplerData.language
        val partnerId = steplerData.partnerAppCampaignId
        value = buildMap<String, Any?> {
            put("type", event.id)
            put("user_id", userId)
            put("language", language)
            put("partner_app_campaign_id", partnerId)
            // Only response events carry response_code; for any other event the key is absent
            // rather than mapped to null.
            if (event is SteplerResponseEvent) {
                put("response_code", event.responseCode)
            }
        }
    }

    /**
     * Creates the starting value a tag needs: 5 gets the StringBuilder used by renderToString and
     * toString, 12 and 21 get their own objects, and every other tag leaves value null.
     */
    constructor(i1: Int) {
        type = i1
        when (type) {
            5 -> value = StringBuilder()
            12 -> value = C1.h_2()
            // Throws NullPointerException if this lookup yields null, because of the non-null
            // assertion.
            21 -> value = of.b_2.d(md.e_2::class.java)!!
            else -> {
            }
        }
    }

    fun commitAndGet(): n4.h_2? {
        val editor = value as B2.E_2
        val cache = editor.d as n4.g_2

        // Calling e(true) and then reading the entry for the editor's key happen under the cache's
        // lock, so other code synchronized on the same cache cannot change it between the two
        // steps; a missing entry makes the method return null.
        val entry: n4.d_2? = synchronized(cache) {
            editor.e(true)
            val key = editor.b as n4.c_2
            cache.f(key.a)
        }

        return if (entry != null) n4.h_2(entry) else null
    }

    /**
     * Backs getTrackName, joinWithSeparator, buildLanguageString and buildRoleString, which all
     * read their strings from these resources.
     */
    constructor(resources: Resources) {
        type = 24
        value = resources
    }

    constructor(density: b1.b_2) {
        type = 26
        val friction = M_2.a
        val calculator = U8.f_2(0)

        calculator.z = friction
        val decelerationRate = F_2.a
        val resolutionDpi = density.b()
        // A is the resolution value from density.b() times 386.0878 × 160 × 0.84; with b() equal
        // to 2 that is about 103,780. The fling methods j, l, n and o read this calculator, and o
        // scales its distance by z × A.
        calculator.A = resolutionDpi * 386.0878f * 160.0f * 0.84f

        value = calculator
    }

    constructor(audioAttributes: p2.f_2) {
        type = 11
        // Content type 0, no flags and usage 1 are always set; the two helpers below are applied
        // only when the sdkInt value is at least 29 and at least 32 respectively.
        val builder = AudioAttributes.Builder().setContentType(0)
            .setFlags(0)
            .setUsage(1)
        val sdkInt = s2.v_2.a
        if (sdkInt >= 29) {
            p2.d_2.a(builder, 1)
        }
        if (sdkInt >= 32) {
            p2.e_2.a(builder, 0)
        }
        value = builder.build()
    }

    constructor(config: nb.v_2) {
        type = 3

        // The config's attribute references are copied into an array for the formatter that
        // writeContext later casts value to; z is set to false before value is assigned.
        val privateAttributes = config.i as List<AttributeRef>
        val refs: Array<AttributeRef> = privateAttributes.toTypedArray()
        val formatter = C1.h_2(0)
        formatter.z = false
        formatter.A = refs

        value = formatter
    }

    constructor(field: Field) {
        type = 18
        value = field
        // Made accessible at construction, so later reflective access through value does not
        // repeat the step.
        field.isAccessible = true
    }

    override fun eventName(): String {
        return "stepler_event"
    }

    /**
     * Only tag 5 returns the buffered text; every other tag falls back to the default identity
     * string.
     */
    override fun toString(): String {
        when (type) {
            5 -> return (value as Appendable).toString()
            else -> return super.toString()
        }
    }

    /**
     * Returns the map built by the Stepler constructor; on an instance built any other way the
     * cast fails.
     */
    override fun eventParams(): Map<*, *> {
        return value as Map<*, *>
    }

    override fun get(): String {
        // Decodes value as UTF-8 bytes and returns an empty string when value is null.
        val valuesA = value as ByteArray?
        return if (valuesA == null) "" else String(valuesA, Charset.forName("UTF-8"))
    }

    override fun c(menu: o.l, item: MenuItem) {
        val popup = value as o.f_2
        // Cancels only callbacks posted with this menu as token, which is how m below schedules
        // its work.
        popup.F.removeCallbacksAndMessages(menu)
    }

    /**
     * Every pending callback is cancelled first, even when menu is then not found in popup.H. For
     * a found menu, a runnable carrying the following entry (null when menu is last) is posted 200
     * ms from now.
     */
    override fun m(menu: o.l, item: o.n_2) {
        val popup = value as o.f_2
        popup.F.removeCallbacksAndMessages(null)

        val arrayList = popup.H
        var index = -1
        val size = arrayList.size
        var i = 0

        while (i < size) {
            // Identity, not equals, decides the match, and the first entry whose b is this very
            // menu wins.
            if (menu === (arrayList[i] as o.e_2).b) {
                index = i
                break
            }
            i++
        }

        if (index == -1) {
            return
        }

        var nextInfo: o.e_2? = null

        val nextIndex = index + 1
        if (nextIndex < arrayList.size) {
            nextInfo = arrayList[nextIndex] as o.e_2
        }

        val runnable = androidx.room.u_2(this, nextInfo, item, menu, 2)
        val uptimeMillis = SystemClock.uptimeMillis()
        // The menu is also the token, which is what lets c cancel just this menu's delayed post.
        popup.F.postAtTime(runnable, menu, uptimeMillis + 200L)
    }

    override fun e(key: t4.b_2, bitmap: Bitmap, map: Map<*, *>?) {
        // The size is computed once from the bitmap and stored with the entry in the cache held in
        // value.
        val size = x7.c_2.t(bitmap)
        val weakCache = value as t4.i_2
        weakCache.e(key, bitmap, map, size)
    }

    override fun s(menu: o.l) {
        val actionMenuView = value as ActionMenuView
        // Nothing happens when the menu view has no U set.
        actionMenuView.U?.s(menu)
    }

    /**
     * With no listener c0 the result is false. Otherwise the toolbar's i0.b entries are asked in
     * order and the first whose c(item) is true ends the search; only if none does is the
     * toolbar's k0 listener asked, and its answer is returned, with no k0 also giving false.
     */
    override fun h(menu: o.l, item: MenuItem): Boolean {
        val actionMenuView = value as ActionMenuView
        var handled: Boolean
        val listener: p.o_2? = actionMenuView.c0

        if (listener == null) {
            handled = false
        } else {
            val toolbar = (listener as S0_2).z
            handled = toolbar.i0.b.any { (it as E1.q_2).c(item) }

            if (handled) {
                handled = true
            } else {
                val menuItemClickListener = toolbar.k0
                if (menuItemClickListener != null) {
                    handled = (menuItemClickListener as E_2).z.b.onMenuItemSelected(0, item)
                } else {
                    handled = false
                }
            }

            if (handled) {
                handled = true
            }
        }
        return handled
    }

    override fun k(message: String) {
        val logger = value as of.a_2
        logger.b(message)
    }

    /**
     * Every lookup misses, so callers always get null whatever the key.
     */
    override fun a(key: t4.b_2): t4.c_2? {
        return null
    }

    override fun d(menu: o.l, allMenusAreClosing: Boolean) {
        // A C_2 menu first has c(false) applied to its z.k(); then the close goes to the
        // presenter's callback D, if one is set.
        if (menu is C_2) {
            menu.z.k().c(false)
        }

        val presenter = value as p.k_2
        val callback: o.v_2? = presenter.D
        callback?.d(menu, allMenusAreClosing)
    }

    override fun b(level: Int) {
    }

    /**
     * The presenter's own root menu B is never forwarded and gives false; any other menu,
     * including null, goes to callback D, and a missing D also gives false.
     */
    override fun p(menu: o.l?): Boolean {
        val presenter = value as p.k_2
        val rootMenu = presenter.B

        if (menu === rootMenu) {
            return false
        }
        val callback: o.v_2? = presenter.D
        return callback?.p(menu) ?: false
    }

    override fun f(view: View?, insets: y0_2?): y0_2? {
        val coord = value as CoordinatorLayout
        // Insets equal to the stored M change nothing and are returned as they are. Otherwise they
        // are stored, N becomes true when d() is positive, drawing is skipped only when N is false
        // and there is no background, and a layout pass is requested. Null insets that differ from
        // M throw on the non-null assertion.
        if (!Objects.equals(coord.M, insets)) {
            coord.M = insets
            val drawStatusBarBackground = insets!!.d() > 0
            coord.N = drawStatusBarBackground
            coord.setWillNotDraw(!drawStatusBarBackground && coord.background == null)
            val impl = insets.a
            if (!impl.k()) {
                val childCount = coord.childCount
                for (i in 0 until childCount) {
                    val childAt = coord.getChildAt(i)
                    if (childAt.fitsSystemWindows && (childAt.layoutParams as q1.d_2).a != null && impl.k()) {
                        break
                    }
                }
            }
            coord.requestLayout()
        }
        return insets
    }

    override fun i(contentType: Dd.h_2): Boolean {
        // Asks contentType.o about the stored value, which must itself be a Dd.h_2.
        return contentType.o(value as Dd.h_2)
    }

    override fun g(): Float {
        return 0f
    }

    /**
     * Velocity at a point in the fling: play time becomes milliseconds, the spline is sampled at
     * the elapsed fraction of duration c, and its b is scaled by total distance b over duration.
     * The factor 1000 turns per-millisecond into per-second, and the sign of a sets the direction.
     */
    override fun j(initialVelocity: Float, playTimeNanos: Long): Float {
        val calculator = value as U8.f_2
        val timeMillis = playTimeNanos / 1000000L
        val flingInfo = calculator.a(initialVelocity)
        val duration = flingInfo.c
        // Example: 150 ms into a 300 ms fling samples the spline at 0.5; a duration of zero or
        // less samples it at 1.
        val spline = y.b_2.a(if (duration > 0L) timeMillis.toFloat() / duration else 1f)
        return Math.signum(flingInfo.a) * spline.b * flingInfo.b / duration * 1000.0f
    }

    /**
     * Same sampling as j, but the total distance b is scaled by the spline's a and added to the
     * start value, giving the position instead of the speed.
     */
    override fun l(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val calculator = value as U8.f_2
        val timeMillis = playTimeNanos / 1000000L

        val flingInfo = calculator.a(initialVelocity)
        val duration = flingInfo.c
        val fraction = if (duration > 0L) timeMillis.toFloat() / duration else 1f

        return Math.signum(flingInfo.a) * flingInfo.b * y.b_2.a(fraction).a + initialValue
    }

    override fun n(initialVelocity: Float): Long {
        val calculator = value as U8.f_2
        // exp(b(v) / (F_2.a − 1)) times 1000 gives milliseconds, truncated to a Long before the
        // 1,000,000 factor, so an exponent result of 0.2504 becomes 250 ms and then 250,000,000
        // ns.
        return (Math.exp(calculator.b(initialVelocity) / (F_2.a - 1.0)) * 1000.0).toLong() * 1000000L
    }

    /**
     * Final position: exp(F_2.a / (F_2.a − 1) × b(v)) scaled by z × A from the constructor, signed
     * by initialVelocity itself rather than by a as in j and l, and offset by initialValue.
     */
    override fun o(initialValue: Float, initialVelocity: Float): Float {
        val calculator = value as U8.f_2
        val splineDeceleration = calculator.b(initialVelocity).toDouble()
        val decelerationRate = F_2.a.toDouble()
        val coefficient = (calculator.z * calculator.A).toDouble()
        val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) * coefficient).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    fun addIf(flag: Int, condition: Boolean) {
        val builder = value as C1.h_2

        // A false condition leaves the builder untouched.
        if (condition) {
            builder.h(flag)
        }
    }

    /**
     * Copies the trace's fields, counters, attributes and sessions into a new metric builder. Each
     * subtrace is converted by a fresh tag-25 wrapper that calls this method again, so nested
     * traces become nested metrics to any depth.
     */
    fun buildTraceMetric(): Ea.F_2 {
        val builder = Ea.F_2.S()
        builder.v((value as Trace).C)
        builder.t((value as Trace).J.z)
        val trace = value as Trace
        builder.u(trace.J.b(trace.K))
        for (counter in (value as Trace).D.values as Collection<xa.c_2>) {
            // Each counter contributes its z together with the current reading of its A.
            builder.r(counter.z, counter.A.get())
        }
        val subtraces = (value as Trace).G as ArrayList<Trace>
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                builder.o(MultiAdapter(subtrace, 25).buildTraceMetric())
            }
        }
        builder.q((value as Trace).getAttributes())
        val sessionTrace = value as Trace
        // The session list is copied while holding its own lock, so concurrent additions cannot
        // disturb the iteration; null entries are dropped and the copy is read-only.
        val sessions: List<Aa.b_2> = synchronized(sessionTrace.F) {
            val arrayList = ArrayList<Aa.b_2>()
            for (session in sessionTrace.F as List<Aa.b_2?>) {
                if (session != null) {
                    arrayList.add(session)
                }
            }
            Collections.unmodifiableList(arrayList)
        }
        val perfSessions = Aa.b_2.b(sessions)

        // Sessions are attached only when Aa.b_2.b returns a non-null array.
        if (perfSessions != null) {
            builder.l(Arrays.asList(*perfSessions))
        }
        return builder.g() as Ea.F_2
    }

    fun getParam(key: String): String? {
        var key = key

        val valuesA = value as Bundle

        // The key is tried as given; only when it is absent and starts with gcm.n. is the
        // gcm.notification. spelling tried. If both are absent the result is null. Example: with
        // gcm.n.title missing but gcm.notification.title present, the latter's string is returned.
        return if (!valuesA.containsKey(key) && key.startsWith("gcm.n.")) {
            val notificationKey =
                if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (valuesA.containsKey(notificationKey)) {
                key = notificationKey
            }
            valuesA.getString(key)
        } else {
            valuesA.getString(key)
        }
    }

    fun getBoolean(key: String): Boolean {
        val string = getParam(key)
        // True for "1" or "true" in any letter case; null or any other text gives false, since
        // parseBoolean accepts null.
        return "1" == string || java.lang.Boolean.parseBoolean(string)
    }

    fun getCategoryNameCount(key: String): Int? {
        val property = getParam(key)

        // A missing or empty value gives null, and so does text that is not a decimal int, such as
        // "3.5", after a warning.
        if (!TextUtils.isEmpty(property)) {
            try {
                return Integer.parseInt(property)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + property + ") into an int")
                return null
            }
        }

        return null
    }

    fun getJsonArray(key: String): JSONArray? {
        val valuesA = getParam(key)
        // Null when the value is absent, empty or malformed; the warning names the key without its
        // gcm.n. prefix.
        if (!TextUtils.isEmpty(valuesA)) {
            try {
                return JSONArray(valuesA)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams", "Malformed JSON for key " +
                            stripPrefix(key) + ": " + valuesA + ", falling back to default"
                )
                return null
            }
        }
        return null
    }

    /**
     * The literal value under key wins. Failing that, key_loc_key names a string resource in
     * packageName, formatted with key_loc_args when that parses as a JSON array. The result is
     * null when there is no loc key, when the resource id is 0, or when the format needs more
     * arguments than given.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val text = getParam(key)
        if (!TextUtils.isEmpty(text)) {
            return text
        }
        val locKey = getParam(key + "_loc_key")
        var result: String? = null
        if (!TextUtils.isEmpty(locKey)) {
            val identifier = resources.getIdentifier(locKey, "string", packageName)
            if (identifier == 0) {
                Log.w(
                    "NotificationParams",
                    stripPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
                )
            } else {
                val array = getJsonArray(key + "_loc_args")
                val args: Array<String>? = if (array == null) {
                    null
                } else {
                    // Each element is converted with optString, so elements that are not strings
                    // still yield text instead of being rejected.
                    Array(array.length()) { array.optString(it) }
                }
                if (args == null) {
                    result = resources.getString(identifier)
                } else {
                    try {
                        result = resources.getString(identifier, *args)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w(
                            "NotificationParams",
                            "Missing format argument for " + stripPrefix(key) + ": " + Arrays.toString(args) +
                                    " Default value will be used.", e
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * Keeps only keys starting with google.c.a. plus from. Keys are read from the stored bundle
     * but removed from the copy, so the set being iterated is never modified and the stored bundle
     * stays intact.
     */
    fun paramsForAnalyticsIntent(): Bundle {
        val bundle = value as Bundle
        val analyticsBundle = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                analyticsBundle.remove(key)
            }
        }
        return analyticsBundle
    }

    fun getTrackName(format: p2.r_2): String {
        var trackType = J_2.h(format.n)
        val channelCount = format.B_3
        val height = format.u
        val width = format.t
        // When the MIME type gives no track type, it is inferred: a non-null J_2.i(codecs) gives
        // 2, else a non-null J_2.b(codecs) gives 1, else a known width or height gives 2, else a
        // known channel count or C gives 1, and otherwise it stays -1.
        if (trackType == -1) {
            val codecs = format.j
            trackType = if (J_2.i(codecs) == null) {
                if (J_2.b(codecs) == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.C == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                2
            }
        }
        val resources = value as Resources
        val bitrate = format.i
        // Type 2 joins role, dimensions and bitrate; type 1 joins language, a channel label and
        // bitrate; any other type uses the language string alone. Bitrate is divided by 1,000,000
        // before formatting, so 2,500,000 is passed as 2.5.
        val name = if (trackType == 2) {
            joinWithSeparator(
                buildRoleString(format),
                if (width != -1 && height != -1) resources.getString(2131951770, width, height) else "",
                if (bitrate != -1) resources.getString(2131951768, bitrate / 1E06F) else ""
            )
        } else if (trackType == 1) {
            joinWithSeparator(
                buildLanguageString(format),
                if (channelCount != -1 && channelCount >= 1) {
                    // Counts 1, 2, 6 or 7, and 8 each have their own string, and every other
                    // positive count, such as 3 or 4, shares the last one.
                    when (channelCount) {
                        1 -> resources.getString(2131951769)
                        2 -> resources.getString(2131951778)
                        6, 7 -> resources.getString(2131951780)
                        8 -> resources.getString(2131951781)
                        else -> resources.getString(2131951779)
                    }
                } else {
                    ""
                },
                if (bitrate != -1) resources.getString(2131951768, bitrate / 1E06F) else ""
            )
        } else {
            buildLanguageString(format)
        }
        // An empty name falls back to a string formatted with the raw language code, or to a fixed
        // string when the code is null or blank.
        if (name.length != 0) {
            return name
        }
        val language = format.d
        return if (language != null && !language.trim().isEmpty()) {
            resources.getString(2131951783, language)
        } else {
            resources.getString(2131951782)
        }
    }

    /**
     * Empty items are skipped and the rest are folded pairwise through a two-argument format
     * string, so parts a, b, c become format(format(a, b), c); if every item is empty the result
     * is empty.
     */
    fun joinWithSeparator(vararg items: String): String {
        var result = ""
        for (item in items) {
            if (item.length > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = item
                } else {
                    result = (value as Resources).getString(2131951767, result, item)
                }
            }
        }
        return result
    }

    fun onAudioSinkError(e: Exception) {
        // The error is always logged, but it reaches the dispatcher only when it has a handler,
        // and then asynchronously on that handler's thread.
        s2.a_2.p("MediaCodecAudioRenderer", "Audio sink error", e)
        val eventDispatcher = (value as y2.J_2).f1
        val handler = eventDispatcher.a as Handler?
        if (handler != null) {
            handler.post(y2.o_2(eventDispatcher, e, 1))
        }
    }

    fun buildLanguageString(format: p2.r_2): String {
        val language = format.d
        val empty = TextUtils.isEmpty(language)
        var displayName: String
        // Empty or und codes get no display name. Otherwise the code's name in the current display
        // locale is used, with API-level checks choosing the Locale factory and the display
        // locale.
        if (!empty && "und" != language) {
            val sdkInt = s2.v_2.a
            val locale = if (sdkInt >= 21) Locale.forLanguageTag(language) else Locale(language)
            val displayLocale = if (sdkInt >= 24) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // offsetByCodePoints keeps a surrogate pair together, so a first character
                    // outside the Basic Multilingual Plane is upper-cased as one unit.
                    val offset = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, offset).uppercase(displayLocale) +
                            displayName.substring(offset)
                } catch (e: IndexOutOfBoundsException) {
                    // keep the display name as it is
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        // The display name is joined with the role string; if both are empty, the format's label b
        // is used, or an empty string when that is empty too.
        var name = joinWithSeparator(displayName, buildRoleString(format))
        if (TextUtils.isEmpty(name)) {
            val label = format.b
            name = if (!TextUtils.isEmpty(label)) label else ""
        }
        return name
    }

    fun buildRoleString(format: p2.r_2): String {
        val resources = value as Resources
        // Role bits are tested in the order 2, 4, 8, then 0x40 and 0x400 as one test, and each hit
        // adds its string through joinWithSeparator; flags 6 yield the bit-2 and bit-4 strings
        // joined.
        var string = if (format.f and 2 != 0) {
            resources.getString(2131951771)
        } else {
            ""
        }
        val roleFlags = format.f
        if (roleFlags and 4 != 0) {
            string = joinWithSeparator(string, resources.getString(2131951774))
        }
        if (roleFlags and 8 != 0) {
            string = joinWithSeparator(string, resources.getString(2131951773))
        }
        return if (roleFlags and 0x440 != 0) joinWithSeparator(string, resources.getString(2131951772)) else string
    }

    fun writeContext(context: LDContext, writer: Sa.c_2) {
        writer.z("context")
        val formatter = value as C1.h_2
        // A context whose o() is true is written between e() and r() with kind multi, then one
        // entry per individual context under its kind's z, each written by the formatter with
        // false; any other context is written directly with true.
        if (context.o()) {
            writer.e()
            writer.z("kind")
            writer.T("multi")
            for (i in 0 until context.g()) {
                val individual = context.e(i)
                writer.z(individual.i().z)
                formatter.I(writer, individual, false)
            }
            writer.r()
        } else {
            formatter.I(writer, context, true)
        }
    }

    /**
     * Only events whose context is non-null and passes p() are written. Of those, nb.m, nb.n_2 and
     * nb.o_2 each add one to the count, and any other type is skipped without counting. A
     * non-empty summary adds one more, so five written events plus a summary return 6.
     */
    @Throws(IOException::class)
    fun writeOutputEvents(events: Array<nb.p_2>, summary: nb.s, output: BufferedWriter): Int {
        val writer = Sa.c_2(output)
        writer.d()
        var count = 0
        for (event in events) {
            val context = event.b
            if (context != null && context.p()) {
                val creationDate = event.a
                if (event is nb.m) {
                    writer.e()
                    val debug = event.l
                    writeKindAndCreationDate(writer, if (debug) "debug" else "feature", creationDate)
                    writer.z("key")
                    writer.T(event.c)
                    val eventContext = event.b
                    // Debug events carry the full context; plain feature events carry only each
                    // individual context's kind z paired with its h().
                    if (debug) {
                        writeContext(eventContext, writer)
                    } else {
                        writer.z("contextKeys")
                        writer.e()
                        for (i in 0 until eventContext.g()) {
                            val individual = eventContext.e(i)
                            if (individual != null) {
                                writer.z(individual.i().z)
                                writer.T(individual.h())
                            }
                        }
                        writer.r()
                    }
                    val version = event.g
                    // A negative version or variation is left out of the output.
                    if (version >= 0) {
                        writer.z("version")
                        writer.N(version.toLong())
                    }
                    val variation = event.d
                    if (variation >= 0) {
                        writer.z("variation")
                        writer.N(variation.toLong())
                    }
                    writeLDValue("value", event.e, writer)
                    writeLDValue("default", event.f, writer)
                    val prereqOf = event.h
                    if (prereqOf != null) {
                        writer.z("prereqOf")
                        writer.T(prereqOf)
                    }
                    val reason = event.k
                    if (reason != null) {
                        writer.z("reason")
                        mb.a_2.a.j(reason, EvaluationReason::class.java, writer)
                    }
                    writer.r()
                } else if (event is nb.n_2) {
                    writer.e()
                    writeKindAndCreationDate(writer, "identify", creationDate)
                    writeContext(event.b, writer)
                    writer.r()
                } else {
                    if (event !is nb.o_2) {
                        continue
                    }
                    writer.e()
                    writeKindAndCreationDate(writer, "index", creationDate)
                    writeContext(event.b, writer)
                    writer.r()
                }
                count++
            }
        }
        // Counters are walked by version and then by variation. A negative variation is omitted,
        // and a negative version is replaced by unknown set to true.
        if (!summary.a.isEmpty()) {
            writer.e()
            writer.z("kind")
            writer.T("summary")
            writer.z("startDate")
            writer.N(summary.b)
            writer.z("endDate")
            writer.N(summary.c)
            writer.z("features")
            writer.e()
            for (entry in summary.a.entries) {
                val key = entry.key as String
                val flagSummary = entry.value as nb.t_2
                writer.z(key)
                writer.e()
                writeLDValue("default", flagSummary.a, writer)
                writer.z("contextKinds")
                writer.d()
                for (kind in flagSummary.c as Set<String>) {
                    writer.T(kind)
                }
                writer.m()
                writer.z("counters")
                writer.d()
                val versions = flagSummary.b
                for (i in 0 until versions.c) {
                    val version = versions.a[i]
                    val variations = versions.b[i] as nb.u_2
                    for (j in 0 until variations.c) {
                        val variation = variations.a[j]
                        val counter = variations.b[j] as nb.r_2
                        writer.e()
                        if (variation >= 0) {
                            writer.z("variation")
                            writer.N(variation.toLong())
                        }
                        if (version >= 0) {
                            writer.z("version")
                            writer.N(version.toLong())
                        } else {
                            writer.z("unknown")
                            writer.V(true)
                        }
                        writeLDValue("value", counter.b, writer)
                        writer.z("count")
                        writer.N(counter.a)
                        writer.r()
                    }
                }
                writer.m()
                writer.r()
            }
            writer.r()
            writer.r()
            count++
        }
        // m() pairs with the d() call made before the loop, then the writer is flushed; with no
        // written events and an empty summary the count is 0.
        writer.m()
        writer.flush()
        return count
    }

    /**
     * Suspends for the remote fetch and copies its six fields into an Invitation; any failure from
     * the data source propagates to the caller.
     */
    suspend fun fetchInvitationRecord(invitation: Map<String, String>?): Invitation {
        val remoteDataSource = value as RemoteDataSource

        val response = remoteDataSource.fetchInvitation(invitation)
        return Invitation(
            id = response.id,
            code = response.code,
            inviterUserId = response.inviterUserId,
            phoneNumber = response.phoneNumber,
            createdAt = response.createdAt,
            updatedAt = response.updatedAt
        )
    }

    suspend fun getInsightCategories(): List<InsightCategory> {

        val remoteDataSource: RemoteDataSource = value as RemoteDataSource
        // Each remote category and each of its insights is mapped in the order the data source
        // returns them.
        return remoteDataSource.fetchCalneTecCategories().map { calneTecCategory ->
            InsightCategory(
                categoryOrder = calneTecCategory.order,
                name = calneTecCategory.name,
                items = calneTecCategory.insights.map { remoteCalneTec ->
                    val source = remoteCalneTec.source
                    val keyName = remoteCalneTec.keyName
                    val questionId = remoteCalneTec.questionId
                    val options = remoteCalneTec.options
                    CalneTec(
                        name = remoteCalneTec.name,
                        itemOrder = remoteCalneTec.itemOrder,
                        id = remoteCalneTec.id,
                        insightKey = when {
                            // keyName takes precedence over questionId; with neither, the insight
                            // gets an UnknownId that keeps only its source.
                            keyName != null -> KeyNameId(source, keyName)
                            questionId != null -> QuestionIdentifier(source, questionId)
                            else -> UnknownId(source)
                        },
                        insightOptions = when {
                            // Options sent by the server win; otherwise gender gets two fixed
                            // choices, a keyName that ve.k_2.U matches against "age" gets numeric
                            // input, and anything else gets free text. Each server option's id
                            // fills both the first and third Response2 slots.
                            options != null -> MultipleResponses(
                                options.map { Response2(it.id, it.label, it.id) }
                            )
                            keyName == "gender" -> MultipleResponses(
                                listOf(
                                    Response2(1, "Female", 1),
                                    Response2(2, "Male", 2)
                                )
                            )
                            keyName != null && ve.k_2.U(keyName, "age", true) -> SingleResponse(InputType.Number)
                            else -> SingleResponse(InputType.Text)
                        }
                    )
                }
            )
        }
    }
}
