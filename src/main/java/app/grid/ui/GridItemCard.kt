package app.grid.ui

import Z.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account2.items.CategoryItem

/** Home's category card in its compiled shape (composer, changed, defaults): the card's id, a tap runs [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun gridItemCard(item: CategoryItem, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = composer.call {
    Card(Modifier.fillMaxWidth().then(modifier ?: Modifier).clickable { onClick() }) {
        Text(item.id, Modifier.padding(16.dp))
    }
}
