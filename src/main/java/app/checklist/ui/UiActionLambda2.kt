/*
 * Bundles small one-argument lambdas, each chosen by kind, that the UI passes to list, navigation,
 * drawing, semantics and JSON builders. Key kinds return a property of the item. Configuration
 * kinds change the receiver and return Unit. No-op kinds only cast their argument, so a wrong type
 * still throws.
 */
package app.checklist.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.common.ClickEvent
import app.country.Country
import app.fenlerex.ui.MessageItemUiState
import app.guide.ui.SubcategoryModel
import app.longevity.CategoryUiModel
import app.longevity.PlanActionCard
import kotlinx.serialization.json.JsonBuilder

// Small shared lambdas (list keys, nav argument setup, nav options and no-op callbacks), selected by kind.
class UiActionLambda2(private val kind: Int) : Function1<Any?, Any?> {
  /**
   * Any kind outside 0–28 takes the else branch and acts as a ClickEvent no-op.
   */
  override fun invoke(p: Any?): Any? =
      when (kind) {
        // Returns the title as the item's key, so two cards with the same title give the same key.
        0 -> (p as CardModel).title
        1 -> (p as CardModel).title
        2 -> (p as CardModel).title
        // Declares the navigation argument as an Int.
        3 -> {
          (p as NavArgumentBuilder).type = NavType.IntType
          Unit
        }
        4 -> (p as SubcategoryModel).id
        // Casts only and leaves the argument's builder settings as they are.
        5 -> {
          p as NavArgumentBuilder
          Unit
        }
        6 -> {
          p as NavArgumentBuilder
          Unit
        }
        7 -> {
          (p as NavArgumentBuilder).type = NavType.BoolType
          Unit
        }
        8 -> {
          (p as NavArgumentBuilder).type = NavType.BoolType
          Unit
        }
        // Keys countries by codeKey.
        9 -> (p as Country).codeKey
        10 -> {
          // Draws nothing on the receiver.
          p as DrawScope
          Unit
        }
        11 -> {
          val builder = p as NavArgumentBuilder
          builder.type = NavType.BoolType
          // Makes the Boolean argument optional, with false used when the route omits it.
          builder.defaultValue = false
          Unit
        }
        12 -> {
          (p as NavArgumentBuilder).type = NavType.IntType
          Unit
        }
        13 -> {
          val builder = p as NavArgumentBuilder
          builder.type = NavType.BoolType
          // Here the omitted value becomes true instead.
          builder.defaultValue = true
          Unit
        }
        14 -> (p as MessageItemUiState).content
        15 -> {
          (p as NavArgumentBuilder).type = NavType.BoolType
          Unit
        }
        16 -> (p as PlanActionCard).id
        17 -> (p as CategoryUiModel).id
        // Covers the whole draw area with black at 60% opacity.
        18 -> {
          (p as DrawScope).drawRect(Color.Black, alpha = 0.6F)
          Unit
        }
        19 -> {
          val navOptionsBuilder = p as NavOptionsBuilder
          // Pops the back stack up to and including splash_route, so back navigation cannot return
          // to it.
          navOptionsBuilder.popUpTo("splash_route") { inclusive = true }
          Unit
        }
        20 -> {
          (p as SemanticsPropertyReceiver).hideFromAccessibility()
          Unit
        }
        // Marks the popUpTo target itself as removed, not just the entries above it.
        21 -> {
          (p as PopUpToBuilder).inclusive = true
          Unit
        }
        22 -> {
          (p as NavArgumentBuilder).type = NavType.BoolType
          Unit
        }
        // Lets decoding skip JSON keys with no matching property instead of failing.
        23 -> {
          (p as JsonBuilder).ignoreUnknownKeys = true
          Unit
        }
        // Ignores the click; only the cast remains, so a non-ClickEvent argument throws.
        24 -> {
          p as ClickEvent
          Unit
        }
        // Accepts a Boolean and discards it.
        25 -> {
          p as Boolean
          Unit
        }
        26 -> {
          p as ClickEvent
          Unit
        }
        27 -> {
          p as ClickEvent
          Unit
        }
        28 -> {
          p as ClickEvent
          Unit
        }
        else -> {
          p as ClickEvent
          Unit
        }
      }
}
