package app.bars

import Z.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import insets.navigationBarHeight

/** The navigation bar's height (insets.navigationBarHeight), in the compiled shape PreviewLambda calls. */
fun bottomBarHeight(composer: Composer): Dp = composer.call { navigationBarHeight() }
