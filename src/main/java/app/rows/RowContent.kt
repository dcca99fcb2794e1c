package app.rows

import Z.call
import androidx.compose.runtime.Composer
import app.onboarding.ContentSlotLambda

/**
 * The content hub ContentSlotLambda (2: a document row, its name and an arrow button), as LazyItemsContentLambda builds
 * it: the block of a composable lambda, running the hub's body (the Compose compiler gives a class of a composable
 * function type no Function2 bridge, so the hub can't be the block itself).
 */
internal fun RowContent(kind: Int, item: Any?, onClick: Any?): (Composer, Int) -> Unit =
    { composer, _ -> composer.call { ContentSlotLambda(kind, item, onClick)() } }
