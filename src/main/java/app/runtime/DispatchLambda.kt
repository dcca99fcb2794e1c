/*
 * Bundles many unrelated one-argument callbacks into a single function class: each instance stores
 * a captured value and a case number, and invoke casts both its argument and that captured value
 * to the types the chosen case expects, runs that case and returns its result. Most cases act only
 * for their side effects and return Unit; the others return a string, a boolean, a looked-up
 * value, a size or a color. Pairing a case number with the wrong captured type fails with
 * ClassCastException at the first cast, and any number outside 0 to 28 falls through to the last
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.runtime

import android.view.Choreographer
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldHandleState
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.runtime.DefaultChoreographerFrameClock
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.node.a_2
import androidx.core.math.MathUtils
import androidx.navigation.NavDeepLink
import androidx.constraintlayout.core.state.WidgetFrame
import androidx.work.n_2
import diskcache.StreamHolder
import filecache.ResponseHolder
import geometry.DrawEvent
import geometry.PackedSize
import connection.HttpCallImpl
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.util.Attributes
import io.ktor.utils.io.jvm.javaio.c_2
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.AbstractJsonTreeEncoder
import layout.CacheHolder
import lookup.Lookup
import persistence.Session
import persistence.SessionError
import persistence.SessionResource
import plugins.ValidatorHandler
import state.Builder
import state.Event
import app.tree.TreeNode

/** Shared single-argument lambda; [caseIndex] selects the body and [receiver] is its captured value. */
public class DispatchLambda(@JvmField public val receiver: Any?, @JvmField public val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val o1 = p1
        val o2 = receiver
        // Unit is the result of every case that acts only for its side effects.
        val a1 = Unit
        val z1 = true
        val b1 = false
        // 1.0 fills a missing scale axis and 0.5 a missing pivot axis in case 12.
        val d1 = 1.0F
        val d2 = 0.5F
        // Assigned only in case 15; no other case reads it.
        val s1: String
        when (caseIndex) {
            0 -> {
                val a = o1 as SemanticsPropertyReceiver
                val h = o2 as TextFieldHandleState
                // Marks the semantics node with cursor handle info at the handle state's current
                // position, anchored in the middle, with the final flag set to true.
                a.set(SelectionHandleInfoKey, SelectionHandleInfo(Handle.Cursor, h.position, SelectionHandleAnchor.Middle, true))
                return a1
            }
            1 -> {
                val a = o1 as ClassSerialDescriptorBuilder
                val h = o2 as ObjectSerializer<*>
                // Copies the object serializer's annotations onto the descriptor being built.
                a.annotations = h._annotations
                return a1
            }
            2 -> {
                val i = o1 as Int
                val d = o2 as PluginGeneratedSerialDescriptor
                // Example: element 0 named "id" whose descriptor has serial name "kotlin.Int"
                // yields "id: kotlin.Int".
                return d.getElementName(i) + ": " + d.getElementDescriptor(i).serialName
            }
            3 -> {
                val a = o1 as ClassSerialDescriptorBuilder
                val h = o2 as TripleSerializer<Any?, Any?, Any?>
                // Adds three elements in fixed order, each with no annotations and not optional,
                // so element indices 0, 1 and 2 match first, second and third.
                a.element("first", h.aSerializer.descriptor, emptyList(), b1)
                a.element("second", h.bSerializer.descriptor, emptyList(), b1)
                a.element("third", h.cSerializer.descriptor, emptyList(), b1)
                return a1
            }
            4 -> {
                val t = o1 as Throwable?
                val s = o2 as Session
                // An error state is recorded only for a non-null cause; a normal completion skips
                // straight to closing.
                if (t != null) s.state.tryUpdate(SessionError(t))
                // Checking isInitialized first means a connection that was never created is not
                // created just to be closed.
                if (s.connection.isInitialized()) (s.connection.value as SessionResource).close()
                return a1
            }
            5 -> {
                val n = o1 as JsonElement
                val r = o2 as AbstractJsonTreeEncoder
                // Uses the innermost tag; an empty tag stack throws NoSuchElementException here.
                val s2 = r.currentTag
                r.putElement(s2, n)
                return a1
            }
            6 -> {
                val t = o1 as IOException
                val s = o2 as StreamHolder
                // The exception itself is not inspected; any IOException just sets the flag to
                // true.
                s.hasJournalErrors = z1
                return a1
            }
            7 -> {
                // The argument is ignored; the captured frame callback is unregistered from the
                // default frame clock's choreographer.
                val com = DefaultChoreographerFrameClock.choreographer
                val cb = o2 as Choreographer.FrameCallback
                com.removeFrameCallback(cb)
                return a1
            }
            8 -> {
                val o = o1
                // Identity comparison keeps a collection that contains itself from recursing into
                // its own toString.
                return if (o === o2) "(this Collection)" else o1.toString()
            }
            9 -> {
                val m = o1 as Map.Entry<Any?, Any?>
                val s = o2 as Map<*, *>
                val sb = StringBuilder()
                val k = m.key
                // Keys and values are checked separately; an entry with key 1 and the map itself
                // as value prints "1=(this Map)".
                sb.append(if (k === s) "(this Map)" else k.toString())
                sb.append('=')
                val v = m.value
                sb.append(if (v === s) "(this Map)" else v.toString())
                return sb.toString()
            }
            10 -> {
                val t = o1 as Throwable?
                val w = o2 as n_2
                // Null means normal completion, which is required to have already finished;
                // cancellation cancels; any other error is stored.
                if (t == null) {
                    require(w.z.isDone())
                } else if (t is CancellationException) {
                    w.z.cancel(z1)
                } else {
                    // Unwraps one level: a throwable with a cause stores that cause, otherwise the
                    // throwable itself is stored.
                    w.z.setException(t.cause ?: t)
                }
                return a1
            }
            11 -> {
                val e = o1 as DrawEvent
                val l = o2 as a_2
                // The draw event is handed on unchanged.
                l.T(e)
                return a1
            }
            12 -> {
                val d = o1 as GraphicsLayerScope
                val s = o2 as WidgetFrame
                // NaN marks an unset property; the pivot is applied if either axis is set, e.g.
                // pivotX 0.2 with pivotY NaN gives TransformOrigin(0.2, 0.5).
                if (! (s.pivotX.isNaN()) || ! (s.pivotY.isNaN())) {
                    val fx = if (s.pivotX.isNaN()) d2 else s.pivotX
                    val fy = if (s.pivotY.isNaN()) d2 else s.pivotY
                    d.transformOrigin = TransformOrigin(fx, fy)
                }
                if (! (s.rotationX.isNaN())) d.rotationX = s.rotationX
                if (! (s.rotationY.isNaN())) d.rotationY = s.rotationY
                if (! (s.rotationZ.isNaN())) d.rotationZ = s.rotationZ
                if (! (s.translationX.isNaN())) d.translationX = s.translationX
                if (! (s.translationY.isNaN())) d.translationY = s.translationY
                // The frame's Z translation is applied as shadow elevation, not as a translation.
                if (! (s.translationZ.isNaN())) d.shadowElevation = s.translationZ
                // Scale is likewise set as a pair: scaleX 2 with scaleY NaN sets scales 2 and 1.
                if (! (s.scaleX.isNaN()) || ! (s.scaleY.isNaN())) {
                    val sx = if (s.scaleX.isNaN()) d1 else s.scaleX
                    val sy = if (s.scaleY.isNaN()) d1 else s.scaleY
                    d.scaleX = sx
                    d.scaleY = sy
                }
                if (! (s.alpha.isNaN())) d.alpha = s.alpha
                return a1
            }
            13 -> {
                val o = o1 as Any
                val b = (o2 as SaveableStateHolderImpl).parentSaveableStateRegistry
                // With no parent registry every value counts as saveable.
                return if (b != null) b.canBeSaved(o) else z1
            }
            14 -> {
                val t = o1 as Throwable?
                val c = o2 as c_2
                // A null throwable means success and leaves the continuation untouched.
                if (t != null) c.b.resumeWith(Result.failure(t))
                return a1
            }
            15 -> {
                val p = o1 as KTypeProjection
                val t = o2 as TypeReference
                // A null variance is a star projection and renders as "*".
                s1 = when (val variance = p.variance) {
                    null -> "*"
                    else -> {
                        val name = p.type
                        // Type references render through asString(true); other types fall back to
                        // toString, and the variance prefix is added after, e.g. IN over "T" gives
                        // "in T".
                        val named = ((p.type as? TypeReference)?.asString(true))
                        val s2 = named ?: name.toString()
                        when (variance) {
                            KVariance.INVARIANT -> s2
                            KVariance.IN -> "in ".plus(s2)
                            KVariance.OUT -> "out ".plus(s2)
                        }
                    }
                }
                return s1
            }
            16 -> {
                val i = o1 as HttpClient
                val t = o2 as HttpClientPlugin<Any, Any>
                // The installed-plugin map is created, as a concurrent Attributes, on the first
                // install and reused afterwards.
                val b = i.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST) { Attributes(true) }
                // Throws NullPointerException if the client config holds no configuration under
                // this plugin's key.
                val p = i.config.pluginConfigurations[t.key]!!
                // The plugin is prepared and installed into the client before it is recorded under
                // its key.
                val v = t.prepare(p)
                t.install(v, i)
                b.put(t.key, v)
                return a1
            }
            17 -> {
                val t = o1 as Throwable?
                val c = o2 as HttpClientEngine
                // The engine is closed whether or not a throwable was passed.
                c.close()
                return a1
            }
            18 -> {
                val t = o1 as IOException
                val r = o2 as ResponseHolder
                // Same as case 6 but for the response holder: any IOException sets the flag.
                r.hasJournalErrors = z1
                return a1
            }
            19 -> {
                val n = o1 as TreeNode
                val l = o2 as DragAndDropEvent
                n.removeMatching(l)
                // Always reports true once matching entries are removed.
                return true
            }
            20 -> {
                val t = o1 as Throwable?
                val r = o2 as AutoCloseable?
                r?.close()
                return a1
            }
            21 -> {
                val t = o1 as Throwable?
                val i = o2 as HttpCallImpl
                // The call is cancelled whatever the cause, including a null one.
                i.cancel()
                return a1
            }
            22 -> {
                val v = o1 as HttpCallValidatorConfig
                val cfg = o2 as HttpClientConfig<*>
                // The validator inherits the client's expectSuccess setting before its handler is
                // appended to the existing response validators.
                v.expectSuccess = cfg.expectSuccess
                val rules = v.responseValidators
                rules.add(ValidatorHandler(2, null))
                return a1
            }
            23 -> {
                val i = o1 as Int
                val l = o2 as Lookup
                return l.valueAt(i)
            }
            24 -> {
                val m = o1 as IntRange
                val s = o2 as CharSequence
                // The range end is inclusive: 1..3 on "abcdef" gives "bcd".
                return s.substring(m)
            }
            25 -> {
                val e = o1 as Event
                val b = o2 as Builder
                // The builder's state is updated before the optional listener sees the event.
                b.update(e)
                val listener = b.listener
                listener?.invoke(e)
                return a1
            }
            26 -> {
                val t = o1 as Throwable?
                val c = o2 as CompletableDeferred<Unit>
                // Null completes the deferred normally with Unit; a throwable fails it.
                if (t != null) {
                    c.completeExceptionally(t)
                } else {
                    c.complete(a1)
                }
                return a1
            }
            27 -> {
                val a = o1
                val h = o2 as CacheHolder
                val e = h.entries[a]
                val raw = e?.value
                // A missing key yields PackedSize(0L) rather than null.
                val packed = if (e != null) (raw as PackedSize).packedValue else 0L
                return PackedSize(packed)
            }
            28 -> {
                val a = o1 as AnimationVector4D
                val p = o2 as ColorSpace
                val cs = ColorSpaces.Oklab
                // The vector's first component is alpha and the rest are Oklab L, a and b; L and
                // alpha are clamped to 0..1 and a, b to -0.5..0.5, e.g. an L of 1.2 becomes 1.0,
                // before converting to the target space.
                val h = Color(
                    MathUtils.clamp(a.v2, 0.0F, 1.0F),
                    MathUtils.clamp(a.v3, -0.5F, 0.5F),
                    MathUtils.clamp(a.v4, -0.5F, 0.5F),
                    MathUtils.clamp(a.v1, 0.0F, 1.0F),
                    cs,
                )
                return h.convert(p)
            }
            else -> {
                val s = o1 as String
                val d = o2 as NavDeepLink
                // True when the name is not one of the deep link's argument names.
                return !d.argumentsNames.contains(s)
            }
        }
    }
}
