package app.ui

import E.Y_2
import E.e0_2
import E.g0_2
import F0.J_2
import H0.i_2
import H0.j_2
import H0.o_2
import Z.A0_2
import Z.S_2
import Z.U0_2
import Z.X_2
import Z.k0_2
import Z.k_2
import Z.p_2
import Z.q_2
import Z.u_2
import com.fenlerex.v_2
import com.launchdarkly.sdk.android.G_2
import m0.l
import s0.A_2
import z.h_2

/**
 * Card with an animated border, optional ellipsis icon, main text, toggleable details and an
 * action row.
 */
class ExpandableTextContent(
    val density: b1.b_2,
    val expanded: Boolean,
    val modifier: l,
    val textColor: Long,
    val lineHeight: Float,
    val showEllipsis: Boolean,
    val onEllipsisClick: () -> Unit,
    val text: String,
    val expandedText: String,
    val contentPadding: Y_2,
    val actionRow: E.e_2,
    val content: Function3<Any?, Z.l, Int, Unit>,
    val actionLabel: String,
    val isExpanded: Boolean,
    val expandedState: X_2<Boolean>,
) : (Z.l, Int) -> Unit {
    override fun invoke(rawComposer: Z.l, changed: Int) {
        // Skips recomposition when no input changed and the composer allows skipping.
        if ((changed and 3) == 2 && (rawComposer as p_2).G()) {
            (rawComposer as p_2).U()
        } else {
            val composer = rawComposer as p_2
            // Each a0 opens a group that must be closed by a matching t(false) or la.d_2.t call;
            // unbalanced groups corrupt the composition.
            composer.a0(1427680932)
            val borderDp = Z6.c_2.r(4, composer, 6)
            val width = this.density.c0(borderDp)
            composer.t(false)
            val noWidth = this.density.c0(0f)
            // Animates the border to 4 dp when expanded and to 0 when collapsed, over 250 ms.
            val borderStrokeWidth: U0_2<*> = h_2.b(
                if (this.expanded) width else noWidth,
                z.e_2.s(250, 0, null, 6),
                "Border stroke width",
                composer,
                3072,
                20
            )
            val animatedModifier: l = androidx.compose.animation.b_2.a(
                androidx.compose.foundation.layout.a_2.n(this.modifier),
                null,
                3
            )
            composer.a0(1427696925)
            val strokeChanged = composer.g(borderStrokeWidth)
            val borderColor = this.textColor
            val colorChanged = strokeChanged or composer.f(borderColor)
            val cornerRadius = this.lineHeight
            val inputsChanged = colorChanged or composer.d(cornerRadius)
            var drawBorder = composer.P()
            val empty: S_2 = k_2.a
            // Rebuilds the draw callback only when stroke, color or radius changed, or on first
            // composition.
            if (inputsChanged || drawBorder === empty) {
                drawBorder = BorderDrawer(borderColor, cornerRadius, borderStrokeWidth, 0)
                composer.m0(drawBorder)
            }
            val onDraw = drawBorder as (Any?) -> Unit
            composer.t(false)
            val borderModifier: l = androidx.compose.ui.draw.a_2.c(animatedModifier, onDraw)

            // Box
            composer.a0(733328855)
            val boxPolicy: J_2 = E.p_2.c(m0.a_2.z, false, composer, 0)
            composer.a0(-1323940314)
            val boxHash = q_2.F(composer)
            val boxLocals: k0_2 = composer.p()
            val nodeConstructor: o_2 = j_2.b
            val boxContent: h0.b_2 = v_2.G(borderModifier)
            // Checks the applier type; q_2.H is called when it does not match.
            val hasApplier = composer.a is Z.d_2
            if (!hasApplier) {
                q_2.H()
            }
            composer.d0()
            // While inserting, a new node is created; otherwise the existing node is reused.
            if (composer.O) {
                composer.o(nodeConstructor)
            } else {
                composer.p0()
            }
            val setMeasurePolicy: i_2 = j_2.e
            q_2.U(composer, boxPolicy, setMeasurePolicy)
            val setLocals: i_2 = j_2.d
            q_2.U(composer, boxLocals, setLocals)
            val setCompositeKeyHash: i_2 = j_2.f
            // The composite key hash is written only on insertion or when it differs from the
            // stored one.
            if (composer.O || composer.P() != boxHash) {
                B.o_2.w(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            y.l.b(0, boxContent, A0_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            composer.a0(2033567555)
            val showEllipsis = this.showEllipsis
            val modifierCompanion = m0.i_2.z
            // The ellipsis icon is placed only when showEllipsis is set; the group around it is
            // kept either way.
            if (showEllipsis) {
                val icon = h6.a_2.Ellipsis
                val iconModifier: l = androidx.compose.foundation.layout.a_2.m(
                    boxScope.a(modifierCompanion, m0.a_2.B),
                    0.0f,
                    Z6.c_2.r(5, composer, 6),
                    Z6.c_2.r(3, composer, 6),
                    0.0f,
                    9
                )
                val iconColor = A_2.c(2569636010L)
                f4.e_2.e(
                    icon,
                    this.onEllipsisClick,
                    iconModifier,
                    0L,
                    iconColor,
                    null,
                    false,
                    false,
                    null,
                    0L,
                    composer,
                    24582,
                    1000
                )
            }
            composer.t(false)

            // Column
            val columnModifier: l = androidx.compose.foundation.layout.a_2.m(
                modifierCompanion,
                0.0f,
                Z6.c_2.r(16, composer, 6),
                0.0f,
                0.0f,
                13
            )
            val topArrangement: E.d_2 = E.i_2.a
            val columnPolicy: J_2 = E.v_2.a(u_2.l(6, composer, 6, -483455358), m0.a_2.L, composer, 0)
            composer.a0(-1323940314)
            val columnHash = q_2.F(composer)
            val columnLocals: k0_2 = composer.p()
            val columnContent: h0.b_2 = v_2.G(columnModifier)
            if (!hasApplier) {
                q_2.H()
            }
            composer.d0()
            if (composer.O) {
                composer.o(nodeConstructor)
            } else {
                composer.p0()
            }
            q_2.U(composer, columnPolicy, setMeasurePolicy)
            q_2.U(composer, columnLocals, setLocals)
            if (composer.O || composer.P() != columnHash) {
                B.o_2.w(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            y.l.b(0, columnContent, A0_2(composer), composer, 2058660585)
            val textModifier: l = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.a_2.m(
                    modifierCompanion,
                    0.0f,
                    0.0f,
                    Z6.c_2.r(32, composer, 6),
                    0.0f,
                    11
                ),
                Z6.c_2.r(16, composer, 6),
                0.0f,
                2
            )
            val mainTextColor = H7.d_2.x(composer).r
            val fontSize = Z6.c_2.s(composer, 16)
            val textStyle: U0.p_2 = H7.d_2.z(composer).c
            val textLineHeight = Z6.c_2.s(composer, 20)
            o7.b_2.d(
                this.text,
                textModifier,
                mainTextColor,
                fontSize,
                textLineHeight,
                textStyle,
                null,
                0,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                4032
            )

            // Label and toggle row
            val labelRowModifier: l = androidx.compose.foundation.layout.a_2.l(
                modifierCompanion,
                Z6.c_2.r(16, composer, 6),
                0.0f,
                2
            )
            val centerVertically: m0.c_2 = m0.a_2.J
            val labelRowPolicy: J_2 = e0_2.a(u_2.l(4, composer, 6, 693286680), centerVertically, composer, 48)
            composer.a0(-1323940314)
            val labelRowHash = q_2.F(composer)
            val labelRowLocals: k0_2 = composer.p()
            val labelRowContent: h0.b_2 = v_2.G(labelRowModifier)
            if (!hasApplier) {
                q_2.H()
            }
            composer.d0()
            if (composer.O) {
                composer.o(nodeConstructor)
            } else {
                composer.p0()
            }
            q_2.U(composer, labelRowPolicy, setMeasurePolicy)
            q_2.U(composer, labelRowLocals, setLocals)
            if (composer.O || composer.P() != labelRowHash) {
                B.o_2.w(labelRowHash, composer, labelRowHash, setCompositeKeyHash)
            }
            y.l.b(0, labelRowContent, A0_2(composer), composer, 2058660585)
            composer.a0(1751886650)
            val isExpanded = this.isExpanded
            // Expanded cards use a fixed label color; otherwise the theme color is used.
            val labelColor = if (isExpanded) A_2.c(4285563277L) else H7.d_2.x(composer).a
            composer.t(false)
            val labelBackground: Long
            // Each branch has its own group key so the two reads stay separate in the composition.
            if (isExpanded) {
                composer.a0(1751890483)
                labelBackground = H7.d_2.x(composer).u
                composer.t(false)
            } else {
                composer.a0(1751891404)
                labelBackground = H7.d_2.x(composer).b
                composer.t(false)
            }
            G_2.b(
                this.actionLabel,
                modifierCompanion,
                null,
                labelColor,
                labelBackground,
                0L,
                null,
                0.0f,
                composer,
                48,
                228
            )
            val state = this.expandedState
            val showDetails: Boolean = state.value
            val infoIcon = h6.a_2.CircleInfo
            composer.a0(1751903375)
            val stateChanged = composer.g(state)
            var toggle = composer.P()
            // Remembers the toggle callback and rebuilds it only when the state object changes.
            if (stateChanged || toggle === empty) {
                toggle = B7.i_2(state, 6)
                composer.m0(toggle)
            }
            val onToggle = toggle as () -> Unit
            composer.t(false)
            i7.a_2.d(
                "See why",
                "Show less",
                showDetails,
                onToggle,
                null,
                infoIcon,
                false,
                false,
                composer,
                1769526,
                144
            )
            // Closes the label row's groups and node.
            la.d_2.t(composer, false, true, false, false)
            composer.a0(-2092253413)
            // Reads state.value again here; the details text appears only while it is true.
            if (state.value) {
                val detailsModifier: l = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.a_2.m(
                        modifierCompanion,
                        0.0f,
                        0.0f,
                        Z6.c_2.r(32, composer, 6),
                        0.0f,
                        11
                    ),
                    Z6.c_2.r(16, composer, 6),
                    0.0f,
                    2
                )
                // Details text uses the main text color at 80% alpha.
                val detailsColor = s0.p_2.b(0.8f, H7.d_2.x(composer).r)
                val detailsFontSize = Z6.c_2.s(composer, 12)
                val detailsLineHeight = Z6.c_2.s(composer, 17)
                val detailsStyle: U0.p_2 = H7.d_2.z(composer).d
                o7.b_2.d(
                    this.expandedText,
                    detailsModifier,
                    detailsColor,
                    detailsFontSize,
                    detailsLineHeight,
                    detailsStyle,
                    null,
                    0,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    4032
                )
            }
            composer.t(false)
            // Divider 1 dp high filling the width, at 60% alpha of a theme color.
            V7.c_2.d(
                composer,
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.a_2.b(
                            modifierCompanion,
                            s0.p_2.b(0.6f, H7.d_2.x(composer).q),
                            A_2.a
                        ),
                        Z6.c_2.r(1, composer, 6)
                    ),
                    1.0f
                )
            )

            // Actions row
            val actionsModifier: l = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                this.contentPadding
            )
            composer.a0(693286680)
            val actionsPolicy: J_2 = e0_2.a(this.actionRow, centerVertically, composer, 48)
            composer.a0(-1323940314)
            val actionsHash = q_2.F(composer)
            val actionsLocals: k0_2 = composer.p()
            val actionsContent: h0.b_2 = v_2.G(actionsModifier)
            if (!hasApplier) {
                q_2.H()
            }
            composer.d0()
            if (composer.O) {
                composer.o(nodeConstructor)
            } else {
                composer.p0()
            }
            q_2.U(composer, actionsPolicy, setMeasurePolicy)
            q_2.U(composer, actionsLocals, setLocals)
            if (composer.O || composer.P() != actionsHash) {
                B.o_2.w(actionsHash, composer, actionsHash, setCompositeKeyHash)
            }
            y.l.b(0, actionsContent, A0_2(composer), composer, 2058660585)
            val rowScope = g0_2.a
            // Content is invoked inside the row scope with change mask 6.
            this.content.invoke(rowScope, composer, 6)
            // These three closings end the actions row, the column and the box, in that order.
            la.d_2.t(composer, false, true, false, false)
            la.d_2.t(composer, false, true, false, false)
            la.d_2.t(composer, false, true, false, false)
        }
    }
}
