/*
 * Supplies item content for two lazy lists and one lazy grid through one four-argument function,
 * with index picking the branch: 0 draws a titled card listing a category's documents, 1 a grid
 * card, and 2 an evaluation card. Each branch reads its element as receiver[itemIndex] and casts
 * captured to the shape it needs. That shape is a two-argument function, a one-argument function,
 * or the evaluation screen state. p1 to p4 arrive as scope, item index, composer and change bits.
 */
package app.documents

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.callbacks.ClickCallback
import app.dimens.scaledDp
import app.evaluation.evaluationCard
import app.account2.items.CategoryItem as GridItem
import app.grid.ui.gridItemCard
import app.model.DocumentCategory
import app.rows.RowContent
import text.Texts.AppText as appText
import app.theme.appColors
import app.theme.buttonColor
import app.theme.cardColor
import app.theme.dividerColor
import app.theme.titleColor
import app.fenlerex.ui.AppThemeTokens.HorizontalDivider as appDivider
import com.fenlerex.modifierMaterializer
import evaluation.Item as EvaluationItem
import evaluation.EvaluationSectionScreenUiState
import Z.G
import Z.O
import Z.P
import Z.U
import Z.Y
import Z.a
import Z.a0
import Z.d0
import Z.e
import Z.g
import Z.m0
import Z.o
import Z.p
import Z.p0
import Z.t
import m0.z
import s0.b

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
    // Sentinel compared with values read from the composer to decide when a click callback has to
    // be built.
    val empty = Z.k_2.a
    // Each branch returns directly, so only an index other than 0, 1 or 2 reaches the
    // IllegalArgumentException after the when.
    when (this.index) {
      0 -> {
        val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
        val itemIndex = (p2 as Number).toInt()
        val composer = p3 as Z.l
        val changed = (p4 as Number).toInt()
        // When the caller's 0xe bits are clear, g(itemScope) adds 4 or 2; when 0x70 is clear,
        // e(itemIndex) adds 32 or 16. Example: changed = 128 with both answers false gives 128 or
        // 2 or 16 = 146, which passes the check below.
        var dirty = if ((changed and 0xe) == 0) {
          changed or (if ((composer as Z.p_2).g(itemScope)) 4 else 2)
        } else {
          changed
        }
        if ((changed and 0x70) == 0) {
          dirty = dirty or (if ((composer as Z.p_2).e(itemIndex)) 32 else 16)
        }
        // Skipping is considered only when the masked bits equal 146 exactly, and then only if
        // skipping.G() is true; anything else renders in full.
        if ((dirty and 0x2db) == 146) {
          val skipping = composer as Z.p_2
          if (skipping.G()) {
            skipping.U()
            return Unit
          }
        }
        // W here and V at the end sit behind the same Z.q_2.J() check, so any path that reaches W
        // also reaches V.
        if (Z.q_2.J()) {
          Z.q_2.W(-632812321, dirty, -1,
              "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
        }
        // receiver must be a List whose element at itemIndex is a DocumentCategory; a wrong type
        // or index throws.
        val category = (receiver as List<*>)[itemIndex] as DocumentCategory
        val impl = composer as Z.p_2
        impl.a0(-215411802)
        val modifier = m0.i_2.z
        // animateItem with both fade specs null goes on the outer column only; the card and rows
        // build on the plain modifier.
        val itemModifier = with(itemScope) { modifier.animateItem(fadeInSpec = null, fadeOutSpec = null) }
        val arrangement = Z.u_2.l(8, impl, 6, -483455358)
        val alignment = m0.a_2.L
        val outerPolicy = E.v_2.a(arrangement, alignment, impl, 0)
        impl.a0(-1323940314)
        val outerHash = Z.q_2.F(impl)
        val outerLocals = impl.p()
        val nodeConstructor = H0.j_2.b
        val outerContent = modifierMaterializer(itemModifier)
        // Computed once and checked again before the outer column, the card and every row; when
        // false, Z.q_2.H() is called each time.
        val hasApplier = impl.a is Z.d_2
        if (!hasApplier) {
          Z.q_2.H()
        }
        impl.d0()
        // impl.O picks o(nodeConstructor) over p0(), and also forces the hash update below even
        // when P() already matches.
        if (impl.O) {
          impl.o(nodeConstructor)
        } else {
          impl.p0()
        }
        val setMeasurePolicy = H0.j_2.e
        Z.q_2.U(impl, outerPolicy, setMeasurePolicy)
        val setLocals = H0.j_2.d
        Z.q_2.U(impl, outerLocals, setLocals)
        val setHash = H0.j_2.f
        if (impl.O || impl.P() != outerHash) {
          B.o_2.w(outerHash, impl, outerHash, setHash)
        }
        y.l.b(0, outerContent, Z.A0_2(impl), impl, 2058660585)
        appText(category.name, modifier, appColors(impl).titleColor, androidx.compose.ui.unit.TextUnit.Unspecified, 0L, null, null, 0, 0, 0, null, null,
            impl, 48, 0, 4088)
        // The same scaledDp(14) value feeds both pe.a_2.j and the background's shape argument, so
        // the two stay matched only if both are changed together.
        val cardModifier = (
          pe.a_2.j(modifier.animateContentSize(), L.e_2.a(scaledDp(14, impl, 6)))).background(
          appColors(impl).cardColor,
          L.e_2.a(scaledDp(14, impl, 6)),
        )
        impl.a0(-483455358)
        // Same node sequence as the outer column, but with E.i_2.c in place of the 8-unit
        // arrangement.
        val innerPolicy = E.v_2.a(E.i_2.c, alignment, impl, 0)
        impl.a0(-1323940314)
        val innerHash = Z.q_2.F(impl)
        val innerLocals = impl.p()
        val innerContent = modifierMaterializer(cardModifier)
        if (!hasApplier) {
          Z.q_2.H()
        }
        impl.d0()
        if (impl.O) {
          impl.o(nodeConstructor)
        } else {
          impl.p0()
        }
        Z.q_2.U(impl, innerPolicy, setMeasurePolicy)
        Z.q_2.U(impl, innerLocals, setLocals)
        if (impl.O || impl.P() != innerHash) {
          B.o_2.w(innerHash, impl, innerHash, setHash)
        }
        y.l.b(0, innerContent, Z.A0_2(impl), impl, 2058660585)
        impl.a0(-2010164564)
        val documents = category.documents
        val size = documents.size
        // One row per document in list order; an empty documents list leaves the card with no
        // rows.
        for (i in 0 until size) {
          val document = documents[i]
          impl.Y(-972902715, document.id)
          impl.a0(-972902570)
          var remembered = impl.P()
          // ClickCallback(4, captured, document) is built and passed to m0 only when P() returns
          // the sentinel; otherwise whatever P() returned becomes onClick. captured must be a
          // two-argument function.
          if (remembered == empty) {
            remembered = ClickCallback(4, captured as Function2<*, *, *>, document)
            impl.m0(remembered)
          }
          val onClick = remembered as Function0<*>
          impl.t(false)
          impl.a0(-483455358)
          val rowPolicy = E.v_2.a(E.i_2.c, alignment, impl, 0)
          impl.a0(-1323940314)
          val rowHash = Z.q_2.F(impl)
          val rowLocals = impl.p()
          val rowConstructor = H0.j_2.b
          val rowContent = modifierMaterializer(modifier)
          if (!hasApplier) {
            Z.q_2.H()
          }
          impl.d0()
          if (impl.O) {
            impl.o(rowConstructor)
          } else {
            impl.p0()
          }
          Z.q_2.U(impl, rowPolicy, H0.j_2.e)
          Z.q_2.U(impl, rowLocals, H0.j_2.d)
          val rowSetHash = H0.j_2.f
          if (impl.O || impl.P() != rowHash) {
            B.o_2.w(rowHash, impl, rowHash, rowSetHash)
          }
          y.l.b(0, rowContent, Z.A0_2(impl), impl, 2058660585)
          // The same onClick drives both the button and the RowContent(2, ...) body passed through
          // h0.g_2.b.
          app.ui.buttons.SurfaceButton(onClick, null, null, appColors(impl).buttonColor, 0L, null, null,
              false, null, 0.0f, false, null, h0.g_2.b(impl, -798670706, RowContent(2, document, onClick)), impl, 6,
              384, 4086)
          impl.a0(-1624026263)
          // Divider between rows, not after the last one
          if (i != Zd.n_2.S(documents)) {
            // Inset by scaledDp(18) at the start; the colour is dividerColor passed through
            // s0.p_2.b with 0.2f.
            appDivider(modifier.padding(start = scaledDp(18, impl, 6)), 0.0f,
                s0.p_2.b(0.2f, appColors(impl).dividerColor).value.toLong(), impl, 0, 2)
          }
          la.d_2.t(impl, false, false, true, false)
          impl.t(false)
          impl.t(false)
        }
        la.d_2.t(impl, false, false, true, false)
        la.d_2.t(impl, false, false, true, false)
        impl.t(false)
        impl.t(false)
        if (Z.q_2.J()) {
          Z.q_2.V()
        }
        return Unit
      }
      1 -> {
        // Grid branch: same dirty-bit and skip logic as branch 0, with the grid scope in the first
        // slot.
        val gridScope = p1 as G.n_2
        val itemIndex = (p2 as Number).toInt()
        val composer = p3 as Z.l
        val changed = (p4 as Number).toInt()
        var dirty = if ((changed and 0xe) == 0) {
          changed or (if ((composer as Z.p_2).g(gridScope)) 4 else 2)
        } else {
          changed
        }
        if ((changed and 0x70) == 0) {
          dirty = dirty or (if ((composer as Z.p_2).e(itemIndex)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146) {
          val skipping = composer as Z.p_2
          if (skipping.G()) {
            skipping.U()
            return Unit
          }
        }
        if (Z.q_2.J()) {
          Z.q_2.W(699646206, dirty, -1,
              "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)")
        }
        val gridItem = (receiver as List<*>)[itemIndex] as GridItem
        val impl = composer as Z.p_2
        // ClickCallback(5, captured, gridItem) is created only when the value from Ge.g_2.l equals
        // the sentinel; captured must be a one-argument function.
        var remembered = Ge.g_2.l(impl, -2130746730, -1592753796)
        if (remembered == empty) {
          remembered = ClickCallback(5, captured as Function1<*, *>, gridItem)
          impl.m0(remembered)
        }
        val onClick = remembered as Function0<*>
        impl.t(false)
        gridItemCard(gridItem, onClick, null, impl, 48, 4)
        impl.t(false)
        if (Z.q_2.J()) {
          Z.q_2.V()
        }
        return Unit
      }
      2 -> {
        val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
        val itemIndex = (p2 as Number).toInt()
        val composer = p3 as Z.l
        val changed = (p4 as Number).toInt()
        // Operands of or are swapped compared with the other branches, which gives the same
        // result.
        var dirty = if ((0xe and changed) == 0) {
          (if ((composer as Z.p_2).g(itemScope)) 4 else 2) or changed
        } else {
          changed
        }
        if ((changed and 0x70) == 0) {
          dirty = dirty or (if ((composer as Z.p_2).e(itemIndex)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146) {
          val skipping = composer as Z.p_2
          if (skipping.G()) {
            skipping.U()
            return Unit
          }
        }
        if (Z.q_2.J()) {
          Z.q_2.W(-632812321, dirty, -1,
              "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
        }
        val evalItem = (receiver as List<*>)[itemIndex] as EvaluationItem
        val impl = composer as Z.p_2
        impl.a0(-1841717956)
        val riskLabelType = evalItem.riskLabelType
        impl.a0(-336504301)
        // Items whose riskLabelType is null draw nothing, yet still run both t(false) calls below.
        if (riskLabelType != null) {
          val label = riskLabelType.label(impl)
          // captured must be EvaluationSectionScreenUiState here; only isPremium is read from it.
          val isPremium = (captured as EvaluationSectionScreenUiState).isPremium
          val cardModifier = (
            with(itemScope) { m0.i_2.z.animateItem(fadeInSpec = null, fadeOutSpec = null) }).fillMaxWidth(
            1.0f,
          )
          evaluationCard(evalItem.name, label, riskLabelType.indicator, evalItem.description, cardModifier, null,
              isPremium, impl, 0, 32)
        }
        impl.t(false)
        impl.t(false)
        if (Z.q_2.J()) {
          Z.q_2.V()
        }
        return Unit
      }
    }
    // Kind 3 (navigation-compose's NavHost content) is in LazyItemsContentLambdaLibraryRoles.kt (out).
    throw IllegalArgumentException("LazyItemsContentLambda index $index")
  }
}
