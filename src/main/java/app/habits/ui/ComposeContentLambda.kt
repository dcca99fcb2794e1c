/*
 * Renders one of fifteen composable bodies, chosen by kind each time the object is invoked.
 * captured carries the single value that body reads, and each branch casts it to the type it
 * expects. Every branch takes the composer from p2, several also read a changed-flags Int from p3,
 * and only kinds 0 and 7 read p1, as a list and a Boolean. Kinds 2, 4, 6, 9, 13 and the fallback
 * show a status banner, while kinds 7, 8 and 10 build box or column nodes through one repeated
 * opening sequence and matching closing calls.
 */
package app.habits.ui

import account.AccountUiState
import banners.NoticeBanners
import banners.StatusBanners
import callbacks.CapturingCallback
import callbacks.StatelessCallback
import checklist.ChecklistUiState
import com.fenlerex.ComposeSupport
import dimens.Dimens
import dropdown.DropdownOption
import editor.EditorUiState
import effects.EffectOwner
import history.HistoryUiState
import iconset.IconName
import icons.IconViews
import iconstyle.IconStyle
import menu.MenuUiState
import menu.PhoneHeader
import messages.MessageItem
import app.navigation.login.OnboardingComposables
import options.OptionItem
import overlay.Overlays
import overview.OverviewUiState
import reminders.RemindersUiState
import spacing.Spacers
import tabs.TabIndicators
import app.fenlerex.ui.AppThemeTokens

/**
 * Composable content bodies selected by [kind]; [captured] is the value the selected body reads.
 */
class ComposeContentLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The casts to Function1 in kind 8 and to Function2 in kind 10 check only the interface on the
     * JVM, not its type arguments, so this suppression covers them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once and used as the starting modifier for most calls below; kinds 5 and 10 read
        // the same m0.i_2.z expression directly instead of this local.
        val baseModifier = m0.i_2.z
        // kind never changes after construction, so an instance renders the same branch on every
        // call; any value outside 0–13 falls to the else branch.
        when (kind) {
            0 -> {
                // Kind 0 is the only branch besides kind 7 that reads p1, and here it must be a
                // List or the cast throws ClassCastException.
                val tabPositions = p1 as List<*>
                val composer = p2 as Z.l
                val changed = (p3 as Number).toInt()
                // An empty list draws nothing, and the method still returns Unit.
                if (!tabPositions.isEmpty()) {
                    // The flags are shifted left 3 and masked with 0x70, so only bits 4–6 survive:
                    // changed 6 becomes 48, changed 14 becomes 112, and changed 16 becomes 128,
                    // which masks to 0.
                    TabIndicators.indicator(
                        (captured as Z.e0_2).g(),
                        tabPositions,
                        composer,
                        (changed shl 3) and 0x70,
                    )
                }
            }
            1 -> {
                val composer = p2 as Z.l
                val changed = (p3 as Number).toInt()
                // The test needs bit 16 set and bit 1 clear: changed 16 or 48 pass, changed 17
                // does not. Only when it passes and G() returns true does U() run and the body
                // return without drawing anything.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Z.p_2
                    if (composerImpl.G()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // captured must be a PhoneHeader. style() is called once for the icon tint and
                // again for the text color below.
                val item = captured as PhoneHeader
                val icon = item.icon
                // The header is drawn as an icon sized with a 17 dp value, then a spacer built
                // from a 16 dp value, then the label, in that order.
                IconViews.icon(
                    icon,
                    androidx.compose.foundation.layout.d_2.j(baseModifier, Dimens.dp(17, composer, 6)),
                    Dimens.sp(composer, 17),
                    item.style().tint(composer),
                    IconStyle.Light,
                    3,
                    composer,
                    24576,
                    0,
                )
                Spacers.spacer(
                    composer,
                    androidx.compose.foundation.layout.d_2.m(baseModifier, Dimens.dp(16, composer, 6)),
                )
                // The label is read before the color is chosen, and the color choice runs between
                // the a0 call below and the t(false) after it.
                val label = item.label(composer)
                val style = item.style()
                val composerImpl = composer as Z.p_2
                composerImpl.a0(-54830955)
                // The text color comes from the style's ordinal: 0 gives textPrimary, and 1 gives
                // textAlert. Any other ordinal calls t(false) after its own a0 and then throws
                // NoWhenBranchMatchedException, so a new style constant needs a branch here.
                val ordinal = style.ordinal
                val color: Long
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        composerImpl.a0(-214936970)
                        composerImpl.t(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.a0(-214934194)
                    color = AppThemeTokens.colors(composerImpl).textAlert
                    composerImpl.t(false)
                } else {
                    composerImpl.a0(-214935534)
                    color = AppThemeTokens.colors(composerImpl).textPrimary
                    composerImpl.t(false)
                }
                // This pairs with the a0 before the ordinal check; each inner a0 already had its
                // own t(false) inside its branch.
                composerImpl.t(false)
                // Draws the label in the chosen color at 13 sp with the body typography.
                OnboardingComposables.text(
                    label, baseModifier, color, Dimens.sp(composer, 13), 0L,
                    AppThemeTokens.typography(composer).body, null, 0, 0, 0, null, null, composer, 48, 0, 4048,
                )
            }
            2 -> {
                val composer = p2 as Z.l
                // The banner here reads its status through MenuUiState.status(), while kinds 4, 6,
                // 9, 13 and the fallback read a status property of their own state type.
                StatusBanners.banner((captured as MenuUiState).status(), null, composer, 0, 2)
            }
            3 -> {
                val composer = p2 as Z.l
                // Unlike the status banners, this call passes baseModifier and the captured value
                // itself, which must be an Ae.G_2, rather than a field of a UI state.
                NoticeBanners.banner(baseModifier, captured as Ae.G_2, composer, 6, 0)
            }
            4 -> {
                val composer = p2 as Z.l
                StatusBanners.banner((captured as OverviewUiState).status, null, composer, 0, 2)
            }
            5 -> {
                val composer = p2 as Z.l
                val changed = (p3 as Number).toInt()
                // This is the same early-return test as in kind 1: bit 16 set, bit 1 clear, and
                // G() true.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Z.p_2
                    if (composerImpl.G()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // captured must be a MessageItem. Its text is drawn in the color its tone gives
                // for this composer, using sp values built from 12 and 19.
                val message = captured as MessageItem
                OnboardingComposables.text(
                    message.text, m0.i_2.z, message.tone.color(composer), Dimens.sp(composer, 12),
                    Dimens.sp(composer, 19), AppThemeTokens.typography(composer).body, null, 5, 0, 0, null, null,
                    composer, 48, 0, 3904,
                )
            }
            6 -> {
                val composer = p2 as Z.l
                // captured must be a HistoryUiState here.
                StatusBanners.banner((captured as HistoryUiState).status, null, composer, 0, 2)
            }
            7 -> {
                val loading = p1 as Boolean
                val composer = p2 as Z.l
                val changed = (p3 as Number).toInt()
                // When bits 2 and 4 of changed are both clear, they are filled in from h(loading),
                // giving 4 when it returns true and 2 when it returns false. Otherwise changed is
                // used as is. For example, changed 16 with h false gives dirty 18.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (!(composer as Z.p_2).h(loading)) 2 else 4)
                } else {
                    changed
                }
                // 0x13 keeps bits 1, 2 and 16, so only dirty 18 can reach the early return through
                // G() and U(). With h true, changed 16 gives dirty 20, which masks to 16, so the
                // body always draws.
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as Z.p_2
                    if (composerImpl.G()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // true builds the indicator box, and false builds the checklist column.
                if (loading) {
                    // Centered box holding the progress indicator.
                    val composerImpl = composer as Z.p_2
                    composerImpl.a0(1515245662)
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val alignment = m0.a_2.A
                    composerImpl.a0(733328855)
                    val measurePolicy = E.p_2.c(alignment, false, composerImpl, 6)
                    composerImpl.a0(-1323940314)
                    val compositeKeyHash = Z.q_2.F(composerImpl)
                    val localMap = composerImpl.p()
                    val nodeFactory = H0.j_2.b
                    val content = ComposeSupport.materializerOf(fillModifier)
                    // If composerImpl.a is not a Z.d_2, Z.q_2.H() is called and a
                    // NullPointerException is thrown before any node is opened.
                    if (composerImpl.a !is Z.d_2) {
                        Z.q_2.H()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    // O chooses between o(nodeFactory) and p0(). The same flag also forces the
                    // B.o_2.w call below even when P() already equals the hash.
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    Z.q_2.U(composerImpl, measurePolicy, H0.j_2.e)
                    Z.q_2.U(composerImpl, localMap, H0.j_2.d)
                    val setCompositeKeyHash = H0.j_2.f
                    // The hash is written only when O is set or P() differs from compositeKeyHash,
                    // so an unchanged hash on a later pass skips the write.
                    if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                        B.o_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    // The calls from here up to la.d_2.t are emitted inside this box, so the
                    // indicator must stay between this line and the closing calls.
                    y.l.b(0, content, Z.A0_2(composerImpl), composerImpl, 2058660585)
                    val indicatorColor = AppThemeTokens.colors(composerImpl).accent
                    // The indicator's modifier takes four floats with mask 13, and the 12 dp value
                    // is the only nonzero one among them.
                    W.Q0_2.b(
                        androidx.compose.foundation.layout.a_2.m(
                            baseModifier, 0.0f, Dimens.dp(12, composerImpl, 6), 0.0f, 0.0f, 13,
                        ),
                        indicatorColor, 0.0f, 0L, 0, composerImpl, 0, 28,
                    )
                    // These two calls close the box. If they are moved above the indicator, it is
                    // emitted outside the box.
                    la.d_2.t(composerImpl, false, true, false, false)
                    composerImpl.t(false)
                } else {
                    if (loading) {
                        val composerImpl = composer as Z.p_2
                        composerImpl.a0(-228214945)
                        composerImpl.t(false)
                        throw NoWhenBranchMatchedException()
                    }
                    // Scrollable column: image, then one checked row per item, then bottom space.
                    val composerImpl = composer as Z.p_2
                    composerImpl.a0(1515788720)
                    // The fill modifier d_2.c is combined through T7.i_2.w with the value T7.i_2.u
                    // returns for this composer, and the outer column uses the result.
                    val scrollModifier = T7.i_2.w(
                        androidx.compose.foundation.layout.d_2.c,
                        T7.i_2.u(composerImpl),
                    )
                    val horizontalAlignment = m0.a_2.M
                    val measurePolicy = E.v_2.a(
                        Z.u_2.l(12, composerImpl, 6, -483455358), horizontalAlignment, composerImpl, 48,
                    )
                    composerImpl.a0(-1323940314)
                    val compositeKeyHash = Z.q_2.F(composerImpl)
                    val localMap = composerImpl.p()
                    val nodeFactory = H0.j_2.b
                    val content = ComposeSupport.materializerOf(scrollModifier)
                    // The applier check is done once and its result is reused for the inner list
                    // column and for every row, since all of them use the same composerImpl.
                    val hasApplier = composerImpl.a is Z.d_2
                    if (!hasApplier) {
                        Z.q_2.H()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    val setMeasurePolicy = H0.j_2.e
                    Z.q_2.U(composerImpl, measurePolicy, setMeasurePolicy)
                    val setLocalMap = H0.j_2.d
                    Z.q_2.U(composerImpl, localMap, setLocalMap)
                    val setCompositeKeyHash = H0.j_2.f
                    if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                        B.o_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    y.l.b(0, content, Z.A0_2(composerImpl), composerImpl, 2058660585)
                    // The painter is drawn with a 160 dp value passed through d_2.j and the
                    // content scale F0.i_2.c, ahead of the list.
                    val painter = android.support.v4.media.session.b_2.t(2131231059, composerImpl, 0)
                    val contentScale = F0.i_2.c
                    T7.g_2.e(
                        painter, null,
                        androidx.compose.foundation.layout.d_2.j(baseModifier, Dimens.dp(160, composerImpl, 6)),
                        null, contentScale, 0.0f, null, composerImpl, 24624, 104,
                    )
                    // The inner list column passes 14 to Z.u_2.l where the outer column passed 12,
                    // and it uses alignment m0.a_2.L where the outer column used m0.a_2.M.
                    val listPolicy = E.v_2.a(
                        Z.u_2.l(14, composerImpl, 6, -483455358), m0.a_2.L, composerImpl, 0,
                    )
                    composerImpl.a0(-1323940314)
                    val listKeyHash = Z.q_2.F(composerImpl)
                    val listLocalMap = composerImpl.p()
                    val listContent = ComposeSupport.materializerOf(baseModifier)
                    if (!hasApplier) {
                        Z.q_2.H()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    Z.q_2.U(composerImpl, listPolicy, setMeasurePolicy)
                    Z.q_2.U(composerImpl, listLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.P() != listKeyHash) {
                        B.o_2.w(listKeyHash, composerImpl, listKeyHash, setCompositeKeyHash)
                    }
                    y.l.b(0, listContent, Z.A0_2(composerImpl), composerImpl, 2058660585)
                    composerImpl.a0(-562805762)
                    // captured must be a ChecklistUiState. size is read once before the loop, and
                    // an empty list emits no rows but still opens and closes the list column.
                    val items = (captured as ChecklistUiState).items
                    val size = items.size
                    for (index in 0 until size) {
                        val item = items[index]
                        // Each item is passed to Y with a constant before its row opens. The row
                        // shows a solid CircleCheck icon at 16 sp in the accent color, then the
                        // item itself as 14 sp bodyEmphasis text in textPrimary.
                        composerImpl.Y(-1763931807, item)
                        val rowPolicy = E.e0_2.a(
                            Z.u_2.l(8, composerImpl, 6, 693286680), m0.a_2.I, composerImpl, 0,
                        )
                        composerImpl.a0(-1323940314)
                        val rowKeyHash = Z.q_2.F(composerImpl)
                        val rowLocalMap = composerImpl.p()
                        val rowNodeFactory = H0.j_2.b
                        val rowContent = ComposeSupport.materializerOf(baseModifier)
                        // Each row repeats the same applier check and opening sequence as the two
                        // columns, with E.e0_2.a supplying its measure policy.
                        if (!hasApplier) {
                            Z.q_2.H()
                            throw NullPointerException()
                        }
                        composerImpl.d0()
                        if (composerImpl.O) {
                            composerImpl.o(rowNodeFactory)
                        } else {
                            composerImpl.p0()
                        }
                        Z.q_2.U(composerImpl, rowPolicy, H0.j_2.e)
                        Z.q_2.U(composerImpl, rowLocalMap, H0.j_2.d)
                        val rowSetKeyHash = H0.j_2.f
                        if (composerImpl.O || composerImpl.P() != rowKeyHash) {
                            B.o_2.w(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                        }
                        y.l.b(0, rowContent, Z.A0_2(composerImpl), composerImpl, 2058660585)
                        IconViews.icon(
                            IconName.CircleCheck, baseModifier, Dimens.sp(composerImpl, 16),
                            AppThemeTokens.colors(composerImpl).accent, IconStyle.Solid, 0, composerImpl, 24630, 32,
                        )
                        OnboardingComposables.text(
                            item, baseModifier, AppThemeTokens.colors(composerImpl).textPrimary,
                            Dimens.sp(composerImpl, 14), 0L, AppThemeTokens.typography(composerImpl).bodyEmphasis,
                            null, 0, 0, 0, null, null, composerImpl, 48, 0, 4048,
                        )
                        // These two calls close the row, and they run once per loop pass so that
                        // each row is closed before the next one opens.
                        la.d_2.t(composerImpl, false, true, false, false)
                        composerImpl.t(false)
                    }
                    // This closes the inner list column. Its la.d_2.t flags differ from those used
                    // for the rows and the outer column: the third flag is true here instead of
                    // the second.
                    la.d_2.t(composerImpl, false, false, true, false)
                    composerImpl.t(false)
                    // Z.u_2.v is called with 132 and baseModifier after the list closes but before
                    // the outer column closes, so it comes after every row.
                    Z.u_2.v(132, composerImpl, 6, baseModifier, composerImpl)
                    // This closes the outer column, matching the opening at the start of this
                    // branch.
                    la.d_2.t(composerImpl, false, true, false, false)
                    composerImpl.t(false)
                }
            }
            8 -> {
                val composerImpl = p2 as Z.p_2
                composerImpl.a0(2109965714)
                val owner = captured as EffectOwner
                // The callback is rebuilt only when g(owner) returns true or P() yields Z.k_2.a;
                // m0 stores each new CapturingCallback(owner, 5). Otherwise the stored callback is
                // reused across passes.
                val ownerChanged = composerImpl.g(owner)
                var effect = composerImpl.P()
                if (ownerChanged || effect === Z.k_2.a) {
                    effect = CapturingCallback(owner, 5)
                    composerImpl.m0(effect)
                }
                val disposableEffect = effect as Function1<Any?, Any?>
                composerImpl.t(false)
                // The callback goes to Z.q_2.d with Unit as its first argument, after the t(false)
                // that pairs with a0(2109965714).
                Z.q_2.d(Unit, disposableEffect, composerImpl, 6)
                // The box is aligned with m0.a_2.D, and its children are the accent-colored
                // W.Q0_2.b and an overlay on d_2.c that is given StatelessCallback(18).
                val alignment = m0.a_2.D
                composerImpl.a0(733328855)
                val measurePolicy = E.p_2.c(alignment, false, composerImpl, 6)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = Z.q_2.F(composerImpl)
                val localMap = composerImpl.p()
                val nodeFactory = H0.j_2.b
                val content = ComposeSupport.materializerOf(baseModifier)
                if (composerImpl.a !is Z.d_2) {
                    Z.q_2.H()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                Z.q_2.U(composerImpl, measurePolicy, H0.j_2.e)
                Z.q_2.U(composerImpl, localMap, H0.j_2.d)
                val setCompositeKeyHash = H0.j_2.f
                if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                    B.o_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                y.l.b(0, content, Z.A0_2(composerImpl), composerImpl, 2058660585)
                W.Q0_2.b(null, AppThemeTokens.colors(composerImpl).accent, 0.0f, 0L, 0, composerImpl, 0, 29)
                Overlays.overlay(androidx.compose.foundation.layout.d_2.c, StatelessCallback(18), composerImpl, 54)
                // Four closing calls, with t(true) second, end this box. Kind 10 ends its box with
                // the same four calls.
                composerImpl.t(false)
                composerImpl.t(true)
                composerImpl.t(false)
                composerImpl.t(false)
            }
            9 -> {
                val composer = p2 as Z.l
                StatusBanners.banner((captured as EditorUiState).status, baseModifier, composer, 48, 0)
            }
            10 -> {
                val composer = p2 as Z.l
                // The box modifier is built from m0.i_2.z with W.E_2.b as the fourth of four
                // floats and mask 7; the other three floats are 0.
                val paddedModifier = androidx.compose.foundation.layout.d_2.l(
                    m0.i_2.z, 0.0f, 0.0f, 0.0f, W.E_2.b, 7,
                )
                val composerImpl = composer as Z.p_2
                composerImpl.a0(733328855)
                val measurePolicy = E.p_2.c(m0.a_2.z, false, composerImpl, 0)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = Z.q_2.F(composerImpl)
                val localMap = composerImpl.p()
                val nodeFactory = H0.j_2.b
                val content = ComposeSupport.materializerOf(paddedModifier)
                if (composerImpl.a !is Z.d_2) {
                    Z.q_2.H()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                Z.q_2.U(composerImpl, measurePolicy, H0.j_2.e)
                Z.q_2.U(composerImpl, localMap, H0.j_2.d)
                val setCompositeKeyHash = H0.j_2.f
                if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                    B.o_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // Right after this call, captured is invoked as a Function2 with this composer and
                // 0. Whatever it emits lands inside the box, before the closing calls.
                y.l.b(0, content, Z.A0_2(composerImpl), composerImpl, 2058660585)
                (captured as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                composerImpl.t(false)
                composerImpl.t(true)
                composerImpl.t(false)
                composerImpl.t(false)
            }
            11 -> {
                val composer = p2 as Z.l
                val changed = (p3 as Number).toInt()
                // This is the same early-return test as in kinds 1, 5 and 12.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Z.p_2
                    if (composerImpl.G()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // captured must be a DropdownOption. Its label is followed by a spacer built from
                // a 4 dp value, then an AngleDown icon at 11 sp tinted with textPrimary passed
                // through s0.p_2.b with 0.6.
                val label = (captured as DropdownOption).label
                OnboardingComposables.text(
                    label, baseModifier, 0L, Dimens.sp(composer, 13), 0L, null, null, 0, 0, 0, null, null,
                    composer, 48, 0, 4084,
                )
                Spacers.spacer(
                    composer,
                    androidx.compose.foundation.layout.d_2.m(baseModifier, Dimens.dp(4, composer, 6)),
                )
                IconViews.icon(
                    IconName.AngleDown, baseModifier, Dimens.sp(composer, 11),
                    s0.p_2.b(0.6f, AppThemeTokens.colors(composer).textPrimary), null, 0, composer, 54, 48,
                )
            }
            12 -> {
                val composer = p2 as Z.l
                val changed = (p3 as Number).toInt()
                // If bit 16 is set, bit 1 is clear and G() returns true, U() runs and nothing is
                // drawn.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Z.p_2
                    if (composerImpl.G()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // captured must be an OptionItem. Its text uses baseModifier passed through d_2.d
                // with 1.0f, in textPrimary at 13 sp with the body typography.
                OnboardingComposables.text(
                    (captured as OptionItem).text,
                    androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f),
                    AppThemeTokens.colors(composer).textPrimary,
                    Dimens.sp(composer, 13), 0L, AppThemeTokens.typography(composer).body, null, 3, 0, 0, null, null,
                    composer, 48, 0, 3920,
                )
            }
            13 -> {
                val composer = p2 as Z.l
                // captured must be an AccountUiState for kind 13.
                StatusBanners.banner((captured as AccountUiState).status, null, composer, 0, 2)
            }
            else -> {
                val composer = p2 as Z.l
                // Every kind outside 0–13 lands here, so captured must then be a RemindersUiState
                // or the cast throws ClassCastException.
                StatusBanners.banner((captured as RemindersUiState).status, null, composer, 0, 2)
            }
        }
        // Every branch that neither returns early nor throws ends here with Unit.
        return Unit
    }
}
