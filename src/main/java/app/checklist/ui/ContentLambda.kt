/*
 * Packs two composable calls behind one Composer callback. The first constructor prepares a
 * SubcategoryRow call and the second a HeaderText call. Each records its kind so invoke knows
 * which fields it filled, and fields used by only one variant are nullable and stay null in the
 * other.
 */
package app.checklist.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.roadmap.SubcategoryRow
import app.roadmap.spreadBits
import app.widgets.HeaderText

// Merge of 2 delegating lambdas.
internal class ContentLambda : Function2<Composer, Int, Unit> {
    private val kind: Int
    /**
     * Card and actions are set only by the kind 0 constructor; text and hint are set only by the
     * kind 1 constructor.
     */
    private var card: CardModel? = null
    private var actions: Function3<*, *, *, *>? = null
    private val enabled: Boolean
    private val onClick: () -> Unit
    private val state: Modifier
    private val flag: Boolean
    private val flags: Int
    private val changed: Int
    private var text: String? = null
    private var hint: String? = null
    constructor(
        card: CardModel,
        state: Modifier,
        enabled: Boolean,
        flag: Boolean,
        onClick: () -> Unit,
        actions: Function3<*, *, *, *>,
        flags: Int,
        changed: Int,
    ) {
        kind = 0
        this.card = card
        this.state = state
        this.enabled = enabled
        this.flag = flag
        this.onClick = onClick
        this.actions = actions
        this.flags = flags
        this.changed = changed
    }

    constructor(
        text: String,
        hint: String,
        enabled: Boolean,
        onClick: () -> Unit,
        state: Modifier,
        flag: Boolean,
        flags: Int,
        changed: Int,
    ) {
        kind = 1
        this.text = text
        this.hint = hint
        this.enabled = enabled
        this.onClick = onClick
        this.state = state
        this.flag = flag
        this.flags = flags
        this.changed = changed
    }

    override fun invoke(composer: Composer, ignoredFlags: Int) {
        when (kind) {
            0 -> {
                val updatedFlags = spreadBits(flags or 0b1)
                // The non-null assertions hold because kind 0 is assigned only together with card
                // and actions. Shared fields sit in different positions per call: here state comes
                // second, after card.
                SubcategoryRow(card!!, state, enabled, flag, onClick, actions!!, composer, updatedFlags, changed)
            }

            else -> {
                val updatedFlags = spreadBits(flags or 0b1)
                // Text and hint are non-null only through the second constructor. HeaderText
                // receives state after onClick, matching that constructor's parameter order.
                HeaderText(text!!, hint!!, enabled, onClick, state, flag, composer, updatedFlags, changed)
            }
        }
    }
}
