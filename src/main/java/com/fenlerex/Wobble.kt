package com.fenlerex

import androidx.compose.ui.Modifier
import app.ui.effect.WobbleModifier
import app.ui.effect.animateWobble

/** The wobble effect of [kind] (Gentle is app.ui.effect.animateWobble, the one the code shows). */
fun Modifier.wobble(kind: WobbleModifier): Modifier = animateWobble()
