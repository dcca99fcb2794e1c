/*
 * Forwards integers to dimens' scaled dp and sp conversions. Each forwarder is @Composable, so it
 * can only be called during composition.
 */
package app.ui.dimens

import androidx.compose.runtime.Composable

/** dimens.scaledDp */
@Composable
fun scaledDp(value: Int) = dimens.scaledDp(value)

/** dimens.scaledSp */
@Composable
fun scaledSp(value: Int) = dimens.scaledSp(value)

/** dimens.scaledDp of this many dp */
val Int.scaled: androidx.compose.ui.unit.Dp
    @Composable get() = dimens.scaledDp(this)
