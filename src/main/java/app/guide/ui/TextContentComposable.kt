/*
 * Draws one of three small pieces of content chosen by caseIndex. Case 0 is a padded label
 * coloured primary or secondary by selected. Case 1 is centred text coloured from highlight or
 * s0.p_2.c. Any other index gives a down-angle icon action that runs a stored callback. payload
 * holds a LabeledItem, a String or a Function0 depending on the case, and the secondary
 * constructor builds case 1 from a String. The two text cases build a box by hand through a fixed
 * sequence of composer calls that must stay in order, then draw AppText inside it.
 */
package app.guide.ui

import Z.Composer
import app.guide.components.IconAction
import app.guide.dimens.Dimensions
import app.guide.icons.AppIcon
import app.guide.text.AppText
import app.guide.theme.AppTheme
import com.fenlerex.LayoutHelpers

/**
 * payload must match caseIndex: LabeledItem for 0, String for 1, Function0<Unit> for any other
 * value, or the cast in invoke throws. selected picks a colour in the text cases and is passed
 * straight to IconAction otherwise.
 */
class TextContentComposable(
    val caseIndex: Int,
    val payload: Any?,
    val selected: Boolean,
) :
    Function2<Any?, Any?, Any?> {

    /**
     * Always builds case 1, with the text as payload.
     */
    constructor(selected: Boolean, text: String) : this(
        caseIndex = 1,
        payload = text,
        selected = selected,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of p2 equal 2 (p2 = 6 gives 6 and 3 = 2) and G() is true,
                // only U() runs. When the bits differ (p2 = 7 gives 3), the label is drawn.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Z.p_2).G()) {
                    composer.U()
                } else {
                    val textModifier = m0.i_2.z
                    // Vertical padding is scaledDp(4) and horizontal padding scaledDp(10), and
                    // both are applied to the same base modifier the text uses.
                    val vertical = Dimensions.scaledDp(4, composer, 6)
                    val boxModifier = androidx.compose.foundation.layout.a_2.k(
                        textModifier,
                        Dimensions.scaledDp(10, composer, 6),
                        vertical
                    )
                    val composerImpl = composer as Z.p_2
                    // Padded box holding the item label
                    composerImpl.a0(733328855)
                    val measurePolicy = E.p_2.c(m0.a_2.z, false, composerImpl, 0)
                    composerImpl.a0(-1323940314)
                    val keyHash = Z.q_2.F(composerImpl)
                    val localMap = composerImpl.p()
                    val factory = H0.j_2.b
                    val materializer = LayoutHelpers.materializerOf(boxModifier)
                    // If the composer's a field is not a Z.d_2, Z.q_2.H() runs and a
                    // NullPointerException ends the call before any box is emitted.
                    if (composerImpl.a !is Z.d_2) {
                        Z.q_2.H()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    // The O flag picks o(factory) or p0(). The measure policy and locals are
                    // written after either path.
                    if (composerImpl.O) {
                        composerImpl.o(factory)
                    } else {
                        composerImpl.p0()
                    }
                    Z.q_2.U(composerImpl, measurePolicy, H0.j_2.e)
                    Z.q_2.U(composerImpl, localMap, H0.j_2.d)
                    val setKeyHash = H0.j_2.f
                    // B.o_2.w runs when O is set or P() no longer equals keyHash; otherwise the
                    // stored key is left as is.
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        B.o_2.w(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    y.l.b(0, materializer, Z.A0_2(composerImpl), composerImpl, 2058660585)
                    // The text comes from the LabeledItem's label, not from payload itself.
                    val label = (payload as LabeledItem).label
                    val color: Long
                    // Each colour path calls a0 with its own key, and the single t(false) below
                    // follows whichever path ran.
                    if (selected) {
                        composerImpl.a0(727537526)
                        color = AppTheme.colors(composerImpl).primary
                    } else {
                        composerImpl.a0(727538232)
                        color = AppTheme.colors(composerImpl).secondary
                    }
                    composerImpl.t(false)
                    AppText(
                        label, textModifier, color, Dimensions.scaledSp(composerImpl, 11), 0L,
                        AppTheme.typography(composerImpl).bodyWeight, null, 0, 0, 0, null, null,
                        composerImpl, 48, 0, 4048
                    )
                    // Runs after AppText as the last step of the box sequence opened by the a0
                    // calls above.
                    la.d_2.t(composerImpl, false, true, false, false)
                }
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Z.p_2).G()) {
                    composer.U()
                } else {
                    val textModifier = m0.i_2.z
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val alignment = m0.a_2.D
                    val composerImpl = composer as Z.p_2
                    // Full-size box with the text centered; its colour animates with the selection
                    composerImpl.a0(733328855)
                    val measurePolicy = E.p_2.c(alignment, false, composerImpl, 6)
                    composerImpl.a0(-1323940314)
                    val keyHash = Z.q_2.F(composerImpl)
                    val localMap = composerImpl.p()
                    val factory = H0.j_2.b
                    val materializer = LayoutHelpers.materializerOf(fillModifier)
                    if (composerImpl.a !is Z.d_2) {
                        Z.q_2.H()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.o(factory)
                    } else {
                        composerImpl.p0()
                    }
                    Z.q_2.U(composerImpl, measurePolicy, H0.j_2.e)
                    Z.q_2.U(composerImpl, localMap, H0.j_2.d)
                    val setKeyHash = H0.j_2.f
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        B.o_2.w(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    y.l.b(0, materializer, Z.A0_2(composerImpl), composerImpl, 2058660585)
                    composerImpl.a0(1745989662)
                    // Unselected text targets s0.p_2.c instead of a theme colour; the read is
                    // wrapped in a0(1745989662) and t(false).
                    val targetColor = if (selected) AppTheme.colors(composerImpl).highlight else s0.p_2.c
                    composerImpl.t(false)
                    // targetColor goes to y.H_2.a with the spec z.e_2.s(500, 0, null, 6) and the
                    // label "Text color". The drawn colour is the a field of the returned state's
                    // value, not targetColor itself.
                    val color = (y.H_2.a(
                        targetColor,
                        z.e_2.s(500, 0, null, 6),
                        "Text color",
                        composerImpl,
                        384,
                        8
                    ).value as s0.p_2).a
                    val fontSize = Dimensions.scaledSp(composerImpl, 11)
                    val weight = AppTheme.typography(composerImpl).emphasisWeight
                    AppText(
                        payload as String, textModifier, color, fontSize, 0L, weight, null, 0, 0, 0, null, null,
                        composerImpl, 48, 0, 4048
                    )
                    la.d_2.t(composerImpl, false, true, false, false)
                }
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Z.p_2).G()) {
                    composer.U()
                } else {
                    val icon = AppIcon.AngleDown
                    // Of the four floats only the third, scaledDp(8), is non-zero, and 11 is
                    // passed as the last argument.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(
                        m0.i_2.z, 0.0f, 0.0f,
                        Dimensions.scaledDp(8, composer, 6), 0.0f, 11
                    )
                    // payload is cast to the click callback here, and selected fills the seventh
                    // argument.
                    IconAction(
                        icon,
                        payload as Function0<Unit>,
                        paddedModifier,
                        0L,
                        0L,
                        null,
                        selected,
                        false,
                        null,
                        0L,
                        composer,
                        6,
                        952
                    )
                }
            }
        }
        // Every case, including the U() path, returns Unit.
        return Unit
    }
}
