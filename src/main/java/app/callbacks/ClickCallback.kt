/*
 * Binds a click lambda to one row item as a no-argument callback. Kind 4 needs a HealthDocument
 * and a two-argument lambda; any other kind needs a CategoryItem and a one-argument lambda.
 */
package app.callbacks

import app.account2.items.CategoryItem
import app.model.HealthDocument

/** A row's click over its [item]: 4 a document list's [click] with the document's name and id, 5 a card grid's with the card's id. */
@Suppress("UNCHECKED_CAST")
class ClickCallback(private val kind: Int, private val click: Function<*>, private val item: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 4) (item as HealthDocument).let { (click as (Any?, Any?) -> Any?)(it.name, it.id) }
        else (click as (Any?) -> Any?)((item as CategoryItem).id)
    }
}
