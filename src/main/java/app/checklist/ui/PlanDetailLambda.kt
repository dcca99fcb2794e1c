/*
 * Wraps one of two composable calls with its arguments so it can be invoked later as a (Composer,
 * Int) function; componentType chooses the call and receiver holds the item or click handler.
 */
package app.checklist.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class PlanDetailLambda private constructor(
    private val componentType: Int,
    private val receiver: Any,
    private val param1: String,
    private val param2: Boolean,
    private val param3: Modifier,
    private val changed: Int,
    private val defaultValue: Int
) : (Composer, Int) -> Unit {

    /**
     * Type 0 renders the item's Content with the completed label.
     */
    constructor(
        item: ItemModel,
        completedLabel: String,
        param2: Boolean,
        modifier: Modifier,
        changed: Int,
        defaultValue: Int
    ) : this(0, item, completedLabel, param2, modifier, changed, defaultValue)

    /**
     * Type 1 is an action button; onClick is kept in receiver and cast back on invoke.
     */
    constructor(
        text: String,
        param2: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        changed: Int,
        defaultValue: Int
    ) : this(1, onClick, text, param2, modifier, changed, defaultValue)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (componentType) {
            0 -> {
                // Sets the lowest bit of the captured changed value, e.g. 4 becomes 5, before
                // Channels.spreadBits.
                val fillChangedFlags = Channels.spreadBits(changed or 1)
                (receiver as ItemModel).Content(param1, param2, param3, composer, fillChangedFlags, defaultValue)
            }
            else -> {
                val fillChangedFlags = Channels.spreadBits(changed or 1)
                EvaluationSectionNavigation.ActionButton(param1, param2, receiver as () -> Unit, param3, composer, fillChangedFlags, defaultValue)
            }
        }
    }
}
