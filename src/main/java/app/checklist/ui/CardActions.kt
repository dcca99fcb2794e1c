/*
 * Packages a plan row's card together with an action or its details, so rows can pass around
 * ready-made objects. A click always hands the card itself to the handler, whatever the kind.
 */
package app.checklist.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** What a plan row's action does with its card. */
typealias CardActionHandler = (Card) -> Unit

/** A plan row's click: [handler] with its [card]; [kind] is which action (0 select, 1 and 4 more, 2 and 3 add). */
class CardClickAction(private val handler: (Card) -> Unit, private val card: Card, private val kind: Int) : () -> Unit {
    override fun invoke() = handler(card)
}

/** A selected plan row's details: its card's description ([title] is the plan's, [kind] 0 the only one called). */
class CardDetailsContent(private val modifier: Modifier, private val title: String, private val item: Card, private val kind: Int) {
    /**
     * The description takes weight 1f, so it fills the width the row has left after its unweighted
     * siblings.
     */
    @Composable
    fun RowScope.Content() = Text(item.description, modifier.weight(1f))
}
