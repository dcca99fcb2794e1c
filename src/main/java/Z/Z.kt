/*
 * Gives short names to the Compose runtime's Composer API and lets plain code drive composables
 * through a Composer it holds. Most members forward a single call: group starts and ends, change
 * checks, remembered values, node creation and local reads. Callers must therefore keep the
 * runtime's order, with every start matched by its end and rememberedValue read before
 * updateRememberedValue. call runs a @Composable lambda as a (Composer, Int) function with changed
 * = 1, and asLambda casts without a check. q_2 wraps effects and local providers the same way, and
 * u_2 builds a spaced arrangement and opens a group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")
@file:OptIn(InternalComposeApi::class)

// R8's short names of the Compose runtime (androidx.compose.runtime), joined once here.
package Z

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlinx.coroutines.CoroutineScope

/** Composer */
typealias l = Composer
/** MutableState */
typealias X_2<T> = androidx.compose.runtime.MutableState<T>
/** ComposerImpl; the members code calls on it are Composer's */
typealias p_2 = Composer
/** Applier */
typealias d_2 = Applier<*>
/** ProvidedValue */
typealias n0_2 = ProvidedValue<*>
/** MutableIntState */
typealias e0_2 = androidx.compose.runtime.MutableIntState
/** MutableIntState.intValue */
fun androidx.compose.runtime.MutableIntState.g() = intValue
/** MutableIntState.intValue's setter */
fun androidx.compose.runtime.MutableIntState.i(value: Int) { intValue = value }
/** Composer.Companion */
typealias k_2 = Composer.Companion
/** Composer.Empty */
val Composer.Companion.a: Any get() = Composer.Empty
/** SkippableUpdater(composer) */
fun A0_2(composer: Composer): Any = SkippableUpdater<Any?>(composer)
/** ProvidableCompositionLocal.provides */
fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)
/** ScopeUpdateScope.updateScope (the recompose scope's block) */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(block) = updateScope(block)

/** Composer.startRestartGroup */
fun Composer.b0(key: Int) = startRestartGroup(key)
/** Composer.endRestartGroup */
fun Composer.x() = endRestartGroup()
/** Composer.startReplaceableGroup */
fun Composer.a0(key: Int) = startReplaceableGroup(key)
/** Composer.endReplaceableGroup, or endNode for a node */
fun Composer.t(node: Boolean) = if (node) endNode() else endReplaceableGroup()
/** Composer.changed */
fun Composer.g(value: Any?) = changed(value)
/** Composer.changed(Long) */
fun Composer.f(value: Long) = changed(value)
/** Composer.changed(Boolean) */
fun Composer.h(value: Boolean) = changed(value)
/** Composer.changed(Float) */
fun Composer.d(value: Float) = changed(value)
/** Composer.changed(Int) */
fun Composer.e(value: Int) = changed(value)
/** Composer.changedInstance */
fun Composer.i(value: Any?) = changedInstance(value)
/** Composer.skipping */
fun Composer.G() = skipping
/** Composer.skipToGroupEnd */
fun Composer.U() = skipToGroupEnd()
/** Composer.startDefaults */
fun Composer.W() = startDefaults()
/** Composer.defaultsInvalid */
fun Composer.E() = defaultsInvalid
/** Composer.endDefaults */
fun Composer.u() = endDefaults()
/** Composer.consume */
fun <T> Composer.m(local: CompositionLocal<T>): T = consume(local)
/** Composer.rememberedValue */
fun Composer.P() = rememberedValue()
/** Composer.updateRememberedValue */
fun Composer.m0(value: Any?) = updateRememberedValue(value)
/** Composer.currentCompositionLocalMap */
fun Composer.p() = currentCompositionLocalMap
/** Composer.applier */
val Composer.a: Applier<*> get() = applier
/** Composer.inserting */
val Composer.O: Boolean get() = inserting
/** Composer.startReusableNode */
fun Composer.d0() = startReusableNode()
/** Composer.createNode */
fun Composer.o(factory: Any) = createNode(factory as () -> Any?)
/** Composer.useNode */
fun Composer.p0() = useNode()
/** Composer.startMovableGroup */
fun Composer.Y(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

/**
 * Runs a @Composable [body] on a composer that code holds, as compiled callers call composables
 * (the runtime's own invokeComposable does the same).
 */
fun <R> Composer.call(body: @Composable () -> R): R = (body as (Composer, Int) -> R)(this, 1)

/**
 * [this] as the function type the caller names, unchecked: a ComposableLambda is every arity at
 * once, which Kotlin's `as` to a function type refuses.
 */
fun <T> Any.asLambda(): T = this as T

/** R8's merge of runtime top-level functions. */
object q_2 {
    /** Updater.set */
    fun U(composer: Composer, value: Any?, block: Any) = Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    /** invalidApplier */
    fun H() = invalidApplier()
    /** currentCompositeKeyHash */
    fun F(composer: Composer) = composer.compoundKeyHash
    /** isTraceInProgress */
    fun J() = isTraceInProgress()
    /** traceEventStart */
    fun W(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)
    /** traceEventEnd */
    fun V() = traceEventEnd()
    /** DisposableEffect(key1, effect) */
    fun d(key: Any?, effect: Any, composer: Composer, changed: Int) =
        composer.call { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }
    /** LaunchedEffect(key1, block) */
    fun f(key: Any?, block: Any, composer: Composer, changed: Int) =
        composer.call { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    /** CompositionLocalProvider(values, content) */
    fun b(values: Array<ProvidedValue<*>>, content: Any, composer: Composer, changed: Int) =
        composer.call { CompositionLocalProvider(*values, content = content.asLambda<@Composable () -> Unit>()) }
}

/** R8's outline: Arrangement.spacedBy(the scaled dp of value), then startReplaceableGroup(key) */
object u_2 {
    /**
     * Returns a spacing usable for both rows and columns, and leaves a replaceable group open for
     * the caller to end.
     */
    fun l(value: Int, composer: Composer, changed: Int, key: Int): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical {
        // scaledDp runs on composer with the caller's changed flags. spacedBy puts the scaled gap
        // only between adjacent children, never before the first or after the last.
        val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(dimens.Dimens.scaledDp(value, composer, changed))
        // The group opens after the scaledDp call, so that call's slots stay outside it. Swapping
        // the two lines would move them inside the group.
        composer.startReplaceableGroup(key)
        // The caller must pair this with endReplaceableGroup once its own work in the group is
        // done.
        return arrangement
    }
}
