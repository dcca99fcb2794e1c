package evaluation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.VerticalSpace
import scaling.scaledDp

object BottomSpacerItem {
    @Composable
    fun LazyItemScope.Content() {
        // Fixed scaled gap so the last list item can scroll clear of overlaid bottom controls.
        VerticalSpace(modifier = Modifier.height(scaledDp(120)))
    }
}
