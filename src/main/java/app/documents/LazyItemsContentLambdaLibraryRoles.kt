package app.documents

/*
 * LazyItemsContentLambda's kind 3 (the else), moved unchanged out of LazyItemsContentLambda.kt
 * (left out of the build): navigation-compose's NavHost entry content (NavHost.kt:301) copied in
 * R8's names (y.g_2, y3.l, Z.U0_2, u7.b_2.c, B.S_2 kind 13); the build's NavHost is the library's.
 */

import app.callbacks.ClickCallback
import app.dimens.scaledDp
import app.evaluation.evaluationCard
import app.account2.items.CategoryItem as GridItem
import app.grid.ui.gridItemCard
import app.model.DocumentCategory
import app.rows.RowContent
import app.text.appText
import app.theme.appColors
import app.theme.appDivider
import com.fenlerex.modifierMaterializer
import evaluation.Item as EvaluationItem
import evaluation.EvaluationSectionScreenUiState

/**
 * Item content for several lazy lists and a lazy grid, plus the nav host's entry content,
 * chosen by [index].
 */
class LazyItemsContentLambda(
    val index: Int,
    val receiver: Any?,
    val captured: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    val empty = Z.k_2.a
    when (this.index) {
      else -> {
        val contentScope = p1 as y.g_2
        val entry = p2 as y3.l
        val composer = p3 as Z.l
        val changed = (p4 as Number).toInt()
        if (Z.q_2.J()) {
          Z.q_2.W(-1440061047, changed, -1,
              "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:301)")
        }
        // The captured state must hold a list of back stack entries.
        val visibleEntries = (captured as Z.U0_2).value as List<*>
        val iterator = visibleEntries.listIterator(visibleEntries.size)
        // Latest matching entry in the back stack
        var found: y3.l? = null
        while (iterator.hasPrevious()) {
          val candidate = iterator.previous()
          if (entry == candidate as y3.l) {
            found = candidate
            break
          }
        }
        // If the entry is not in the visible list, nothing is drawn for it.
        if (found != null) {
          val content = h0.g_2.b(composer, -1425390790, B.S_2(13, found, contentScope))
          u7.b_2.c(found, receiver as i0.c_2, content, composer, 456)
        }
        if (Z.q_2.J()) {
          Z.q_2.V()
        }
        return Unit
      }
    }
  }
}
