package app.rows

import androidx.compose.runtime.Composer
import actions.ItemContent

/** The content hub ContentSlotLambda (2: a document row, its name and an arrow button), as LazyItemsContentLambda builds it: the same block as actions.ItemContent. */
internal fun RowContent(kind: Int, item: Any?, onClick: Any?): (Composer, Int) -> Unit = ItemContent(kind, item, onClick)
