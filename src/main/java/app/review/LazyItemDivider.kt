/*
 * Draws one small dot in the given color, used as the content of a lazy-list item.
 */
package app.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dimens.scaledDp

class LazyItemDivider(private val color: Color) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The vertical padding comes before the background, so the circle stays 5 scaled dp across
        // with 4 scaled dp of empty space above and below it.
        val modifier = Modifier.padding(vertical = scaledDp(4))
        Spacer(
            modifier
                .background(color, CircleShape)
                .size(scaledDp(5)),
        )
    }
}
