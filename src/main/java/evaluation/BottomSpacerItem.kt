/*
 * Adds a fixed gap of scaledDp(120) height as a lazy list item, so this object can be passed
 * wherever an item content lambda is expected.
 */
package evaluation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import dimens.scaledDp

object BottomSpacerItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(scaledDp(120)))
    }
}
