/*
 * Supplies four fixed composable bodies behind one three-argument function type, chosen by kind: a
 * spacer as tall as the bottom navigation inset plus 56 dp, three shimmer bars of falling width
 * split by 4 dp gaps, a shimmer brush over two equal colors, and a 12 dp spacer for kind 3 or any
 * other. Callers use the shared companion instances.
 */
package app.chat.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ChatContentLambdas(private val kind: Int) :
	Function3<Any?, Composer, Int, Unit> {
	override fun invoke(scope: Any?, composer: Composer, changed: Int) {
		when (kind) {
			0 -> {
				// Every branch skips its body only when changed masked with 17 equals 16 and the
				// composer is skipping; for example changed 16 skips, while 17 or 0 draws.
				if (changed and 17 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					ItemSpacer(composer, Modifier.height(NavigationBarInsets.bottomInset(composer) + Dimens.dp(56, composer, 6)))
				}
			}
			1 -> {
				if (changed and 17 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					ShimmerBar(0.8F, null, composer, 0, 2)
					ItemSpacer(composer, Modifier.size(Dimens.dp(4, composer, 6)))
					ShimmerBar(0.6F, null, composer, 0, 2)
					ItemSpacer(composer, Modifier.size(Dimens.dp(4, composer, 6)))
					ShimmerBar(0.2F, null, composer, 0, 2)
				}
			}
			2 -> {
				if (changed and 17 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val shimmerColors = arrayOf(ShimmerColor, ShimmerColor)
					ShimmerBrush(toShimmerColors(listOf(*shimmerColors)), null, ShimmerBounds, composer, 390, 2)
				}
			}
			else -> {
				if (changed and 17 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					ItemSpacer(composer, Modifier.height(Dimens.dp(12, composer, 6)))
				}
			}
		}
		return
	}

	companion object {
		val spacerItem: ChatContentLambdas = ChatContentLambdas(0)

		val messageContainer: ChatContentLambdas = ChatContentLambdas(1)

		val flaggedItem: ChatContentLambdas = ChatContentLambdas(2)

		val bottomSpacer: ChatContentLambdas = ChatContentLambdas(3)
	}
}
