// R8's short name of the kit's scaled sizes (dimens.Dimens), joined once here.
package Z6

import androidx.compose.runtime.Composable

/** dimens.scaledDp */
@Composable
fun scaledDp(value: Int) = dimens.scaledDp(value)

/** dimens.scaledSp */
@Composable
fun scaledSp(value: Int) = dimens.scaledSp(value)
