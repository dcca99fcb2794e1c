/*
 * Stores the arguments of one of three composable calls in a single (Composer, Int) -> Unit
 * object, so that call can be made again with them. Each secondary constructor fixes a variant and
 * maps its typed parameters onto shared untyped fields. invoke casts the fields back according to
 * the variant and calls ExpandableRow, showOtherResponses or k_2.f.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.icons.Icon
import app.navigation.documents.DocumentViewNavigation
import kotlin.jvm.internal.k_2
import kotlinx.collections.immutable.ImmutableList
import survey2.showOtherResponses

// Recomposition callback shared by three composables; [variant] picks the one that is invoked again.
class HabitsCardLambda private constructor(
    private val first: Any?,
    private val second: Any?,
    private val expanded: Boolean,
    private val onClick: Function0<*>,
    private val modifier: Modifier,
    private val callback: Any?,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int
) : (Composer, Int) -> Unit {

    /**
     * This is variant 1. Its parameter order differs from the primary constructor's, and the
     * delegation call matches arguments by position.
     */
    constructor(
        first: Int?,
        second: ImmutableList<*>,
        expanded: Boolean,
        selected: Boolean,
        enabled: Boolean,
        onClick: () -> Float,
        callback: (Any?) -> Unit,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(first, second, expanded, onClick, modifier, callback, selected, enabled, changedFlags, defaultFlags, variant = 1)

    /**
     * This is variant 0: two texts and an Icon, in the same order as the primary constructor.
     */
    constructor(
        first: String,
        second: String,
        expanded: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        callback: Icon,
        selected: Boolean,
        enabled: Boolean,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(first, second, expanded, onClick, modifier, callback, selected, enabled, changedFlags, defaultFlags, variant = 0)

    /**
     * This is variant 2. Here second and callback carry the two Float providers for the third
     * call.
     */
    constructor(
        first: String,
        expanded: Boolean,
        changedFlags: Int,
        modifier: Modifier,
        selected: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        second: () -> Float,
        callback: () -> Float,
        defaultFlags: Int
    ) : this(first, second, expanded, onClick, modifier, callback, selected, enabled, changedFlags, defaultFlags, variant = 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only the constructors set variant, to 0, 1 or 2, so the else branch covers variant 2.
        when (variant) {
            0 -> {
                val collapseText = first as String
                val expandText = second as String
                // The lowest bit is set on the stored changedFlags before updateChangedFlags. The
                // result follows the composer, and defaultFlags goes last.
                val spread = updateChangedFlags(changedFlags or 0x1)
                DocumentViewNavigation.ExpandableRow(
                    collapseText,
                    expandText,
                    expanded,
                    onClick as () -> Unit,
                    modifier,
                    callback as Icon,
                    selected,
                    enabled,
                    composer,
                    spread,
                    defaultFlags
                )
            }
            1 -> {
                // A null id is passed through unchanged.
                val idRes = first as Int?
                val responses = second as ImmutableList<*>
                // Function casts check only the function interface, not parameter or return types,
                // so a mismatch fails only when the callback is called.
                val onResponseClick = callback as (Any?) -> Unit
                val spread = updateChangedFlags(changedFlags or 0x1)
                showOtherResponses(
                    idRes,
                    responses,
                    expanded,
                    selected,
                    enabled,
                    onClick as () -> Float,
                    onResponseClick,
                    modifier,
                    composer,
                    spread,
                    defaultFlags
                )
            }
            else -> {
                val text = first as String
                val percentageAlphaProvider = second as () -> Float
                val percentageWidthProvider = callback as () -> Float
                // Unlike variants 0 and 1, defaultFlags gets the bit and goes last. changedFlags
                // is passed unchanged as the third argument.
                val spread = updateChangedFlags(defaultFlags or 0x1)
                k_2.f(
                    text,
                    expanded,
                    changedFlags,
                    modifier,
                    selected,
                    enabled,
                    onClick as () -> Unit,
                    percentageAlphaProvider,
                    percentageWidthProvider,
                    composer,
                    spread
                )
            }
        }
    }
}
