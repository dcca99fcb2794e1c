/*
 * Aliases Compose runtime types and wraps a few runtime calls in plain objects and extensions, so
 * code written against other names reaches the same API. Several objects repeat one entry point:
 * ComposerEmpty.Empty and Composers.EMPTY both return Composer.Empty, and ComposerKt forwards to
 * RuntimeHelpers. RuntimeHelpers takes its blocks as Any and casts them to the lambda types that
 * Updater.set and LaunchedEffect expect. The suppressions and the opt-in let the file reach
 * internal runtime members such as invalidApplier and updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

// The Compose runtime (androidx.compose.runtime) under the names the decompiled lambdas give it, joined once here.
package runtime

import Z.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import dimens.Dimens
import kotlinx.coroutines.CoroutineScope

/** Composer */
typealias Composer = androidx.compose.runtime.Composer
/** ComposerImpl; the members code calls on it are Composer's */
typealias ComposerImpl = androidx.compose.runtime.Composer
/** Applier */
typealias Applier<T> = androidx.compose.runtime.Applier<T>
/** MutableState */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
/** MutableIntState */
typealias MutableIntState = androidx.compose.runtime.MutableIntState
/** SkippableUpdater */
typealias SkippableUpdater = androidx.compose.runtime.SkippableUpdater<Any?>

/** Composer.Companion */
object ComposerEmpty {
    /** Composer.Empty */
    val Empty: Any = Composer.Empty
}

/** Composer.endReplaceableGroup, or endNode for a node */
fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceableGroup()

/** The runtime's top-level functions */
object RuntimeHelpers {
    /** currentCompositeKeyHash */
    fun currentCompositeKeyHash(composer: Composer) = composer.compoundKeyHash
    /** invalidApplier */
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()
    /** Updater.set */
    @Suppress("UNCHECKED_CAST")
    fun set(composer: Composer, value: Any?, block: Any) = Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    /** LaunchedEffect(key1, block) */
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(key: Any?, block: Any, composer: Composer, changed: Int) =
        composer.call { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
}

/** R8's outlined layout steps */
object ComposeOutlines {
    /** Arrangement.spacedBy(scaled [space] dp), then startReplaceableGroup(key) */
    fun spacedByStartingGroup(space: Int, composer: Composer, changed: Int, key: Int): Arrangement.HorizontalOrVertical =
        Arrangement.spacedBy(Dimens.scaledDp(space, composer, changed)).also { composer.startReplaceableGroup(key) }
    /** Spacer of scaled [height] dp under [modifier] */
    fun spacer(height: Int, composer: Composer, changed: Int, modifier: Modifier, composer2: Composer) =
        composer.call { Spacer(modifier.height(Dimens.scaledDp(height, composer2, changed))) }
}

/** Composer.skipping */
fun Composer.isSkipping() = skipping
/** Composer.currentCompositionLocalMap */
fun Composer.currentCompositionLocalMap() = currentCompositionLocalMap

/** Composer.Companion */
object Composers {
    /** Composer.Empty */
    val EMPTY: Any = Composer.Empty
}

/** The runtime's top-level functions, by the habits screen's name */
object ComposerKt {
    /**
     * Forwards to Compose's mutableStateOf with the caller's policy. With
     * SlotSentinel.MUTATION_POLICY, the structural-equality one, writing a value equal to the
     * current one records no change and triggers no recomposition.
     */
    fun <T> mutableStateOf(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<T>) = androidx.compose.runtime.mutableStateOf(value, policy)
    /**
     * Returns the composer's compoundKeyHash. The hash depends on the call's position in the
     * composition, so the same code reached from another place gives a different value.
     */
    fun currentCompositeKeyHash(composer: Composer) = RuntimeHelpers.currentCompositeKeyHash(composer)
    /**
     * invalidApplier always throws. Callers reach it when the current applier is not the type a
     * node expects.
     */
    fun invalidApplier() = RuntimeHelpers.invalidApplier()
    /** Updater.set */
    fun updateNode(composer: Composer, value: Any?, block: Any) = RuntimeHelpers.set(composer, value, block)
}

/** The snapshot policies */
object SlotSentinel {
    /** structuralEqualityPolicy() */
    val MUTATION_POLICY = androidx.compose.runtime.structuralEqualityPolicy<Boolean>()
}
