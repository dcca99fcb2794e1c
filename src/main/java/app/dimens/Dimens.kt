package app.dimens

/** dimens.Dimens under the package its checklist, summary and habits callers import */
typealias Dimens = dimens.Dimens

/** dimens.scaledDp under the package ExpandableSection imports */
@androidx.compose.runtime.Composable
fun scaledDp(value: Int) = dimens.scaledDp(value)

/** dimens.scaledSp under the package ExpandableSection imports */
@androidx.compose.runtime.Composable
fun scaledSp(value: Int) = dimens.scaledSp(value)

/** dimens.Dimens.scaledDp in its compiled shape, under the package LazyItemsContentLambda imports */
@JvmName("scaledDpOnComposer")
fun scaledDp(value: Int, composer: androidx.compose.runtime.Composer, changed: Int) = dimens.Dimens.scaledDp(value, composer, changed)
