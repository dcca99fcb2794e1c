/*
 * Renders one row of a lazy list from a four-argument function call, taking the index and composer
 * out of untyped parameters and choosing the row's look by kind. Kind 0 is a text button for the
 * item; any other kind treats the item as a Card with its name and a Remove button. Both report
 * the click through the same onClick, with the item itself or with the card's id.
 */
package app.onboarding

import Z.call
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.checklist.ui.Card

/**
 * A lazy list's item (scope, index, composer, changed) by kind: 0 a checklist item of [items] in [second]'s modifier,
 * clicking calls [onClick] with it; 2 a plan section's selected card ([second] the section's state) with its
 * remove button, which calls [onClick] with the card's id.
 */
@Suppress("UNCHECKED_CAST")
class LazyItemContent(private val items: List<*>, private val second: Any?, private val onClick: (Any?) -> Unit, private val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The index and composer arrive as Any? and are cast, so a non-Int index or non-Composer
     * argument throws ClassCastException, and an index outside items throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).call {
        val item = items[index as Int]
        if (kind == 0) {
            // Only kind 0 reads second, and here it must be a Modifier.
            TextButton({ onClick(item) }, second as Modifier) { Text(item.toString()) }
        } else {
            // Every kind other than 0 takes this branch, so for those kinds every item must be a
            // Card.
            val card = item as Card
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(card.name, Modifier.weight(1f))
                TextButton({ onClick(card.id) }) { Text("Remove") }
            }
        }
    }
}
