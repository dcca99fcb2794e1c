package com.fenlerex.ui.dimens

import androidx.compose.runtime.Composable

/** dimens.scaledDp */
@Composable
fun scaledDp(value: Int) = dimens.scaledDp(value)

/** dimens.scaledSp */
@Composable
fun scaledSp(value: Int) = dimens.scaledSp(value)
