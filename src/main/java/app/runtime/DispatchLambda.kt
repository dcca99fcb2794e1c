package app.runtime

import android.view.Choreographer
import androidx.compose.ui.node.a_2
import androidx.work.n_2
import animation.Vector4
import attributes.Sink
import client.AttributesFactory
import client.ConfigHolder
import client.ScopeHolder
import colorspace.ColorSpace
import colorspace.Colors
import composition.FrameClock
import connection.HttpCallImpl
import constraints.StyleValues
import coroutines.DeferredValue
import coroutines.DeferredValueImpl
import descriptors.DescriptorBuilder
import diskcache.StreamHolder
import engine.ClientEngine
import events.Listener
import filecache.ResponseHolder
import geometry.DrawEvent
import geometry.PackedSize
import graphics.Color
import graphics.GraphicsValues
import graphics.LayerScope
import app.ime.QueryType
import handleinfo.CursorRequest
import handleinfo.RequestKind
import http.AutoCloseableResource
import io.ktor.utils.io.jvm.javaio.c_2
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CancellationException
import jsontree.TreeElement
import kotlin.jvm.internal.B_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import layout.CacheHolder
import lookup.Lookup
import mathutil.MathUtils
import navigation.Item
import navigation.ScreenHolder
import persistence.Session
import persistence.SessionError
import persistence.SessionResource
import plugins.PluginEntry
import plugins.PluginsKey
import plugins.ValidatorHandler
import plugins.ValidatorScope
import saving.FilterHolder
import selection.StoreHolder
import semantics.SemanticsScope
import serializers.GeneratedDescriptor
import serializers.ListHolder
import serializers.TripleSurrogate
import state.Builder
import state.Event
import app.tree.TreeNode
import treeencoding.Renderer

/** Shared single-argument lambda; [caseIndex] selects the body and [receiver] is its captured value. */
public class DispatchLambda(@JvmField public val receiver: Any?, @JvmField public val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Each case casts both the argument and receiver to fixed types, so a mismatched caseIndex or
     * receiver fails with ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val o1 = p1
        val o2 = receiver
        val a1 = Unit
        val z1 = true
        val b1 = false
        val d1 = 1.0F
        val d2 = 0.5F
        val s1: String
        // Cases return Unit for side effects, or a computed value when the caller needs one;
        // caseIndex values above 28 all fall to the last branch.
        when (caseIndex) {
            0 -> {
                val a = o1 as SemanticsScope
                val h = o2 as StoreHolder
                a.set(RequestKind.handleKey, CursorRequest(QueryType.Cursor, h.position, 2, true))
                return a1
            }
            1 -> {
                val a = o1 as DescriptorBuilder
                val h = o2 as ListHolder
                a.annotations = h.annotationList as List<Annotation>
                return a1
            }
            2 -> {
                val i = o1 as Int
                val d = o2 as GeneratedDescriptor
                // Renders one element as "name: serialName", e.g. index 1 named "id" with an Int
                // element gives "id: kotlin.Int".
                return d.names[i] + ": " + d.elementDescriptor(i).serialName()
            }
            3 -> {
                val a = o1 as DescriptorBuilder
                val h = o2 as TripleSurrogate<Any?, Any?, Any?>
                // Element order first, second, third fixes the serialized index of each component;
                // reordering changes the descriptor layout.
                a.element("first", h.firstSerializer.descriptor, emptyList(), b1)
                a.element("second", h.secondSerializer.descriptor, emptyList(), b1)
                a.element("third", h.thirdSerializer.descriptor, emptyList(), b1)
                return a1
            }
            4 -> {
                val t = o1 as Throwable?
                val s = o2 as Session
                // The error is recorded before the connection is closed, so observers of state see
                // the failure cause first.
                if (t != null) s.state.tryUpdate(SessionError(t))
                // Only an already created connection is closed; an uninitialized one is left
                // untouched rather than being created just to close it.
                if (s.connection.isInitialized()) (s.connection.value as SessionResource).close()
                return a1
            }
            5 -> {
                val n = o1 as TreeElement
                val r = o2 as Renderer
                // Uses the innermost tag; an empty tags list throws NoSuchElementException here.
                val s2 = r.tags.last() as String
                r.putElement(n, s2)
                return a1
            }
            6 -> {
                val t = o1 as IOException
                val s = o2 as StreamHolder
                s.hasJournalErrors = z1
                return a1
            }
            7 -> {
                val com = FrameClock.choreographer
                val cb = o2 as Choreographer.FrameCallback
                com.removeFrameCallback(cb)
                return a1
            }
            8 -> {
                val o = o1
                // Identity check stops a collection that contains itself from recursing forever
                // while building its string.
                return if (o === o2) "(this Collection)" else o1.toString()
            }
            9 -> {
                val m = o1 as Map.Entry<Any?, Any?>
                val s = o2 as AbstractMap<*, *>
                val sb = StringBuilder()
                val k = m.key
                // Keys and values equal by identity to the map itself print as "(this Map)" to
                // avoid infinite recursion; e.g. {a=(this Map)}.
                sb.append(if (k === s) "(this Map)" else k.toString())
                sb.append('=')
                val v = m.value
                sb.append(if (v === s) "(this Map)" else v.toString())
                return sb.toString()
            }
            10 -> {
                val t = o1 as Throwable?
                val w = o2 as n_2
                // Null means normal completion, so the future must already be done; otherwise
                // require throws IllegalArgumentException.
                if (t == null) {
                    require(w.z.isDone())
                } else if (t is CancellationException) {
                    w.z.cancel(z1)
                } else {
                    // Unwraps one level of cause when present so the future reports the underlying
                    // failure.
                    w.z.setException(t.cause ?: t)
                }
                return a1
            }
            11 -> {
                val e = o1 as DrawEvent
                val l = o2 as a_2
                l.T(e)
                return a1
            }
            12 -> {
                val d = o1 as LayerScope
                val s = o2 as StyleValues
                // NaN marks an unset style value; only set fields are applied, so layer defaults
                // survive.
                if (! (s.pivotX.isNaN()) || ! (s.pivotY.isNaN())) {
                    // A missing pivot coordinate falls back to 0.5, the centre; pivotX 0 with
                    // pivotY unset gives origin (0, 0.5).
                    val fx = if (s.pivotX.isNaN()) d2 else s.pivotX
                    val fy = if (s.pivotY.isNaN()) d2 else s.pivotY
                    d.setTransformOrigin(GraphicsValues.transformOrigin(fx, fy))
                }
                if (! (s.rotationX.isNaN())) d.setRotationX(s.rotationX)
                if (! (s.rotationY.isNaN())) d.setRotationY(s.rotationY)
                if (! (s.rotationZ.isNaN())) d.setRotationZ(s.rotationZ)
                if (! (s.translationX.isNaN())) d.setTranslationX(s.translationX)
                if (! (s.translationY.isNaN())) d.setTranslationY(s.translationY)
                // Z translation is applied as shadow elevation.
                if (! (s.translationZ.isNaN())) d.setShadowElevation(s.translationZ)
                if (! (s.scaleX.isNaN()) || ! (s.scaleY.isNaN())) {
                    // A missing scale axis defaults to 1.0 so setting only scaleX = 2 still writes
                    // scaleY = 1.
                    val sx = if (s.scaleX.isNaN()) d1 else s.scaleX
                    val sy = if (s.scaleY.isNaN()) d1 else s.scaleY
                    d.setScaleX(sx)
                    d.setScaleY(sy)
                }
                if (! (s.alpha.isNaN())) d.setAlpha(s.alpha)
                return a1
            }
            13 -> {
                val o = o1
                val b = (o2 as FilterHolder).registry
                // With no registry every value counts as saveable.
                return if (b != null) b.canBeSaved(o) else z1
            }
            14 -> {
                val t = o1 as Throwable?
                val c = o2 as c_2
                // Only failure resumes the continuation; a null cause leaves it untouched.
                if (t != null) c.b.resumeWith(Result.failure(t))
                return a1
            }
            15 -> {
                val p = o1 as KTypeProjection
                val t = o2 as B_2
                s1 = when (val variance = p.variance) {
                    // A null variance is the star projection.
                    null -> "*"
                    else -> {
                        val name = p.type
                        val named = ((p.type as? B_2)?.d(true))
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
                val i = o1 as ScopeHolder
                val t = o2 as PluginEntry
                val b = (i.attributes.computeIfAbsent(PluginsKey.installedPlugins, AttributesFactory.instance) as Sink)
                // Throws NullPointerException if the plugin has no configuration registered under
                // its key.
                val p = i.config.pluginConfigurations[t.getKey()]!!
                val v = t.prepare(p)
                // Install runs before the prepared value is recorded, so a throwing install leaves
                // the plugin absent from installedPlugins.
                t.install(v, i)
                b.put(t.getKey(), v)
                return a1
            }
            17 -> {
                val t = o1 as Throwable?
                val c = o2 as ClientEngine
                c.close()
                return a1
            }
            18 -> {
                val t = o1 as IOException
                val r = o2 as ResponseHolder
                r.hasJournalErrors = z1
                return a1
            }
            19 -> {
                val n = o1 as TreeNode
                val l = o2 as Listener
                n.removeMatching(l)
                // Always true, so the caller treats every node as handled.
                return true
            }
            20 -> {
                val t = o1 as Throwable?
                val r = o2 as AutoCloseableResource?
                r?.close()
                return a1
            }
            21 -> {
                val t = o1 as Throwable?
                val i = o2 as HttpCallImpl
                i.cancel()
                return a1
            }
            22 -> {
                val v = o1 as ValidatorScope
                val cfg = o2 as ConfigHolder
                v.expectSuccess = cfg.expectSuccess
                val rules = v.validators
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
                // IntRange is inclusive, so 0..2 over "hello" yields "hel".
                return s.substring(m)
            }
            25 -> {
                val e = o1 as Event
                val b = o2 as Builder
                b.update(e)
                val listener = b.listener
                listener?.invoke(e)
                return a1
            }
            26 -> {
                val t = o1 as Throwable?
                val c = o2 as DeferredValue
                if (t != null) {
                    (c as DeferredValueImpl).completeExceptionally(t)
                } else {
                    (c as DeferredValueImpl).complete(a1)
                }
                return a1
            }
            27 -> {
                val a = o1
                val h = o2 as CacheHolder
                val e = h.entries[a]
                val raw = e?.value
                // A missing entry yields PackedSize(0) instead of null.
                val packed = if (e != null) (raw as PackedSize).packedValue else 0L
                return PackedSize(packed)
            }
            28 -> {
                val a = o1 as Vector4
                // Vector is read as (alpha, L, a, b): lightness and alpha are clamped to 0..1 and
                // the a and b axes to -0.5..0.5 in Oklab before conversion.
                val p = o2 as ColorSpace
                val cs = Colors.oklab
                val h = GraphicsValues.color(
                    MathUtils.clamp(a.v2, 0.0F, 1.0F),
                    MathUtils.clamp(a.v3, -0.5F, 0.5F),
                    MathUtils.clamp(a.v4, -0.5F, 0.5F),
                    MathUtils.clamp(a.v1, 0.0F, 1.0F),
                    cs,
                )
                return Color(Color.convert(h, p))
            }
            else -> {
                val s = o1 as String
                val d = o2 as ScreenHolder
                // Argument names from path, query and fragment are combined; true means the name
                // is unknown to all of them.
                val registered = d.pathArgumentNames as List<Any?>
                val fieldItems = (d.queryParams.value as Map<Any?, Item>).values
                val fieldKeys = ArrayList<Any?>()
                for (item in fieldItems) {
                    fieldKeys.addAll(item.argumentNames as Iterable<Any?>)
                }
                val generated = registered.plus(fieldKeys)
                val loadKeys = generated.plus(d.fragmentArgumentNames.value as List<Any?>)
                return !loadKeys.contains(s)
            }
        }
    }
}
