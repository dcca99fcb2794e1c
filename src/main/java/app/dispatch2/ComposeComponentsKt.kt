package app.dispatch2

import A.z0_2
import Ae.N0_2
import Ae.W_2
import E.Y_2
import E.w_2
import Ee.B_2
import I0.w0_2
import I0.x0_2
import U0.A_2
import U0.G_2
import U0.z_2
import Z.A0_2
import Z.S_2
import Z.X_2
import Z.u_2
import app.longevity.D_2
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import androidx.compose.material3.MinimumInteractiveModifier
import com.fenlerex.v_2
import app.survey3.L_2
import app.survey3.O_2
import app.survey3.T_2
import app.survey3.U_2
import app.survey3.V_2
import j0.r_2
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException
import y.t_2
import y.x_2
import z.E_2
import z.m0_2

fun SettingsToggleItem(
    name: String,
    label: String,
    description: String,
    checked: Boolean,
    enabled: Boolean,
    modifier: m0.l?,
    shape: Y_2?,
    alignment: E.e_2?,
    tint: b1.b_2?,
    selected: Boolean,
    onClick: Function0<Any?>?,
    content: Function3<Any?, Any?, Any?, Any?>?,
    composer: Z.l?,
    changed: Int,
    changed2: Int,
    defaultBits: Int
) {
    val composerImpl = composer as Z.p_2
    composerImpl.b0(1654706563)
    // Each parameter owns a slot in dirty starting at bit 3k+1, where 2 means unchanged, 4 means
    // changed and 6 means defaulted. For example, label's slot is 0x30, so 16 means unchanged, 32
    // changed and 0x30 defaulted. Bit 0 of changed is a separate flag.
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.g(name)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaultBits and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(label)) 32 else 16)
    }
    if ((defaultBits and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(description)) 256 else 128)
    }
    if ((defaultBits and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(checked)) 2048 else 1024)
    }
    if ((defaultBits and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 16384 else 8192)
    }
    val modifierDefault = defaultBits and 0x20
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 131072 else 65536)
    }
    var shape2 = shape
    // The default shape is computed in the body, so a defaulted shape is marked unchanged (524288)
    // instead of defaulted, and it is never compared.
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x40) == 0 && composerImpl.g(shape)) 1048576 else 524288)
    }
    val alignmentDefault = defaultBits and 0x80
    if (alignmentDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.g(alignment)) 8388608 else 4194304)
    }
    // Same as shape: a defaulted tint is marked unchanged and not compared.
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x100) == 0 && composerImpl.g(tint)) 67108864 else 33554432)
    }
    val selectedDefault = defaultBits and 0x200
    var selected2 = selected
    if (selectedDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.h(selected)) 536870912 else 268435456)
    }
    val onClickDefault = defaultBits and 0x400
    var dirty2 = if (onClickDefault != 0) {
        changed2 or 6
    } else if ((changed2 and 6) == 0) {
        changed2 or (if (composerImpl.i(onClick)) 4 else 2)
    } else {
        changed2
    }
    if ((defaultBits and 0x800) != 0) {
        dirty2 = dirty2 or 0x30
    } else if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if (composerImpl.i(content)) 32 else 16)
    }
    val alignment2: E.e_2?
    val tint2: b1.b_2?
    val onClick2: Function0<Any?>?
    if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x13) == 18 && composerImpl.G()) {
        composerImpl.U()
        alignment2 = alignment
        tint2 = tint
        onClick2 = onClick
    } else {
        composerImpl.W()
        // When bit 0 of changed is set and E() is false, defaults are not recomputed and the
        // arguments are used as given.
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.U()
            alignment2 = alignment
            tint2 = tint
            onClick2 = onClick
        } else {
            if (modifierDefault != 0) {
                modifier2 = m0.i_2.z
            }
            if ((defaultBits and 0x40) != 0) {
                shape2 = androidx.compose.foundation.layout.a_2.b(
                    Z6.c_2.r(8, composerImpl, 6),
                    0.0f,
                    Z6.c_2.r(8, composerImpl, 6),
                    Z6.c_2.r(8, composerImpl, 6),
                    2
                )
            }
            alignment2 = if (alignmentDefault != 0) E.i_2.h else alignment
            tint2 = if ((defaultBits and 0x100) != 0) composerImpl.m(w0_2.e) as b1.b_2 else tint
            if (selectedDefault != 0) {
                selected2 = false
            }
            onClick2 = if (onClickDefault != 0) B6.b_2(12) else onClick
        }
        composerImpl.u()
        val isSelected = A0.c_2.K(arrayOf<Any>(), null, B6.b_2(8), composerImpl, 3072, 6) as X_2
        val text = Z6.c_2.r(20, composerImpl, 6)
        val accentColor = H7.d_2.x(composerImpl).a
        composerImpl.a0(2134751155)
        // This changed shadows the parameter only inside this block. The restart lambda below sees
        // the original parameter.
        val changed = composerImpl.g(isSelected)
        var selected: Any? = composerImpl.P()
        // Recreated only when isSelected changes or nothing is stored yet; otherwise the stored
        // instance is reused.
        if (changed || selected === Z.k_2.a) {
            selected = B7.i_2(isSelected, 5)
            composerImpl.m0(selected)
        }
        val onToggle = selected as Function0<Any?>
        composerImpl.t(false)
        // The surface's click runs onToggle. onClick2 reaches only the content lambda M6.c_2.
        android.support.v4.media.session.b_2.b(
            onToggle,
            v_2.t(modifier2, N6.g_2(text)),
            L.e_2.a(text),
            s0.p_2.b(0.9f, H7.d_2.x(composerImpl).s),
            H7.d_2.x(composerImpl).r,
            null,
            null,
            false,
            null,
            0.0f,
            false,
            null,
            h0.g_2.b(
                composerImpl,
                -765811758,
                M6.c_2(
                    tint2, checked, modifier2, accentColor, text, selected2, onClick2, name, description,
                    shape2, alignment2, content, label, enabled, isSelected
                )
            ),
            composerImpl,
            196608,
            384,
            4032
        )
    }
    // x() returns null when there is no restart scope. Otherwise d holds a lambda with the current
    // arguments and the original changed and defaultBits.
    val scope = composerImpl.x()
    if (scope != null) {
        scope.d = M6.a_2(
            name, label, description, checked, enabled, modifier2, shape2, alignment2, tint2, selected2,
            onClick2, content, changed, changed2, defaultBits
        )
    }
}

fun CrossfadeContent(
    content: Any?,
    modifier: m0.l?,
    transitionSpec: E_2?,
    label: String?,
    contentFn: Function3<Any?, Any?, Any?, Any?>?,
    composer: Z.l?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as Z.p_2
    composerImpl.b0(-310686752)
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.g(content)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaultBits and 2
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    val specDefault = defaultBits and 4
    // transitionSpec is never compared: a supplied spec leaves its slot at 0, so the skip below
    // applies only when the spec is defaulted (specDefault == 4).
    if (specDefault != 0) {
        dirty = dirty or 0x80
    }
    val labelDefault = defaultBits and 8
    var label2 = label
    if (labelDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(label)) 2048 else 1024)
    }
    if ((defaultBits and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.i(contentFn)) 16384 else 8192)
    }
    val transitionSpec2: E_2?
    if (specDefault == 4 && (0xb6db and dirty) == 9362 && composerImpl.G()) {
        composerImpl.U()
        transitionSpec2 = transitionSpec
    } else {
        if (modifierDefault != 0) {
            modifier2 = m0.i_2.z
        }
        transitionSpec2 = if (specDefault != 0) z.e_2.s(0, 0, null, 7) else transitionSpec
        if (labelDefault != 0) {
            label2 = "Crossfade"
        }
        // The trace section opens only when J() is true. The matching V() below is guarded the
        // same way, so the two must change together.
        if (Z.q_2.J()) {
            Z.q_2.W(-310686752, dirty, -1, "androidx.compose.animation.Crossfade (Crossfade.kt:54)")
        }
        // content keeps slot 0, and label's slot (bits 10-12) shifts down 6 bits to slot 1, its
        // position in z.e_2.u.
        val transition = z.e_2.u(
            content,
            label2,
            composerImpl,
            (dirty and 8) or (dirty and 0xe) or ((dirty shr 6) and 0x70),
            0
        )
        // modifier and contentFn keep their slots 1 and 4. The last argument, 4, marks contentKey
        // as defaulted, so the null passed for it is replaced.
        AnimatedCrossfade(
            transition,
            modifier2,
            transitionSpec2,
            null,
            contentFn,
            composerImpl,
            (dirty and 0x70) or 0x200 or (dirty and 0xe000),
            4
        )
        if (Z.q_2.J()) {
            Z.q_2.V()
        }
    }
    val scope = composerImpl.x()
    if (scope != null) {
        scope.d = e1.m(content, modifier2, transitionSpec2, label2, contentFn, changed, defaultBits, 1)
    }
}

fun AnimatedCrossfade(
    targetState: m0_2,
    modifier: m0.l?,
    transitionSpec: E_2?,
    contentKey: Function1<Any?, Any?>?,
    content: Function3<Any?, Any?, Any?, Any?>?,
    composer: Z.l?,
    changed: Int,
    changed2: Int
) {
    val composerImpl = composer as Z.p_2
    composerImpl.b0(679005231)
    // Bit 31 of changed2 marks targetState as defaulted. Bits 0 to 3 do the same for modifier,
    // spec, contentKey and content.
    var dirty = if ((changed2 and Int.MIN_VALUE) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.g(targetState)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = changed2 and 1
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    val specDefault = changed2 and 2
    if (specDefault != 0) {
        dirty = dirty or 0x80
    }
    val keyDefault = changed2 and 4
    var contentKey2 = contentKey
    if (keyDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.i(contentKey)) 2048 else 1024)
    }
    if ((changed2 and 8) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 16384 else 8192)
    }
    val transitionSpec2: E_2?
    if (specDefault == 2 && (0xb6db and dirty) == 9362 && composerImpl.G()) {
        composerImpl.U()
        transitionSpec2 = transitionSpec
    } else {
        if (modifierDefault != 0) {
            modifier2 = m0.i_2.z
        }
        transitionSpec2 = if (specDefault != 0) z.e_2.s(0, 0, null, 7) else transitionSpec
        if (keyDefault != 0) {
            contentKey2 = y.c_2.G
        }
        if (Z.q_2.J()) {
            Z.q_2.W(679005231, dirty, -1, "androidx.compose.animation.Crossfade (Crossfade.kt:102)")
        }
        composerImpl.a0(-492369756)
        // Kept across recompositions, and starts with targetState.b() as its only child.
        var selected = composerImpl.P()
        val empty = Z.k_2.a
        if (selected === empty) {
            val children = r_2()
            selected = children
            children.add(targetState.b())
            composerImpl.m0(selected)
        }
        composerImpl.t(false)
        val displayedChildren = selected as r_2
        composerImpl.a0(-492369756)
        // One content lambda per displayed child. Clearing the map forces the rebuild below.
        selected = composerImpl.P()
        if (selected === empty) {
            selected = LinkedHashMap<Any?, Any?>()
            composerImpl.m0(selected)
        }
        composerImpl.t(false)
        val localMap = selected as MutableMap<Any?, Any?>
        val target = targetState.b()
        val current = targetState.c
        val newChild = current.value
        // Once targetState.b() equals c.value and the list is not exactly that one child, the t_2
        // predicate removes entries and the map is cleared. The predicate is recreated when
        // targetState changes.
        if (target == newChild) {
            val currentChild = displayedChildren.size == 1 && displayedChildren[0] == current.value
            if (!currentChild) {
                composerImpl.a0(-928916520)
                val changed0 = composerImpl.g(targetState)
                selected = composerImpl.P()
                if (changed0 || selected === empty) {
                    selected = t_2(targetState, 0)
                    composerImpl.m0(selected)
                }
                val predicate = selected as Function1<Any?, Any?>
                composerImpl.t(false)
                Zd.s.e0(displayedChildren, predicate)
                localMap.clear()
            }
        }
        // A new c.value replaces the child with the same contentKey, or is appended when none
        // matches, and then every child's lambda is rebuilt. Example: with [A], a B under a
        // different key gives [A, B]; a B with A's key gives [B].
        if (!localMap.containsKey(current.value)) {
            var index = -1
            for ((i, item) in displayedChildren.withIndex()) {
                val key = contentKey2!!.invoke(item)
                if (key == contentKey2.invoke(current.value)) {
                    index = i
                    break
                }
            }
            if (index == -1) {
                displayedChildren.add(current.value)
            } else {
                displayedChildren.set(index, current.value)
            }
            localMap.clear()
            var i = 0
            val size = displayedChildren.size
            while (i < size) {
                val key = displayedChildren[i]
                localMap.put(
                    key,
                    h0.g_2.b(composerImpl, -1426421288, lf.h_2(targetState, transitionSpec2, key, content, 1))
                )
                i++
            }
        }
        composerImpl.a0(733328855)
        val measurePolicy = E.p_2.c(m0.a_2.z, false, composerImpl, 0)
        composerImpl.a0(-1323940314)
        val compositeKeyHash = Z.q_2.F(composerImpl)
        val simpleName = composerImpl.p()
        val nodeConstructor = H0.j_2.b
        val simpleName2 = v_2.G(modifier2)
        // Z.q_2.H() is called when the applier a is not a Z.d_2.
        if (composerImpl.a !is Z.d_2) {
            Z.q_2.H()
        }
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Z.q_2.U(composerImpl, measurePolicy, H0.j_2.e)
        Z.q_2.U(composerImpl, simpleName, H0.j_2.d)
        val setCompositeKeyHash = H0.j_2.f
        // The key hash is written only while inserting (O) or when the stored value differs.
        if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
            B.o_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        y.l.b(0, simpleName2, A0_2(composerImpl), composerImpl, 2058660585)
        composerImpl.a0(-1621447954)
        var i = 0
        val size = displayedChildren.size
        while (i < size) {
            val key = displayedChildren[i]
            // Each child's group is keyed by contentKey2 of that child, not by its list index.
            composerImpl.Y(-450541366, contentKey2!!.invoke(key))
            // A child with no map entry emits nothing, but its group is still opened and closed.
            val itemContent = localMap[key] as Function2<Any?, Any?, Any?>?
            if (itemContent != null) {
                itemContent.invoke(composerImpl, 0)
            }
            composerImpl.t(false)
            i++
        }
        la.d_2.t(composerImpl, false, false, true, false)
        composerImpl.t(false)
        if (Z.q_2.J()) {
            Z.q_2.V()
        }
    }
    val scope = composerImpl.x()
    if (scope != null) {
        scope.d = e1.m(targetState, modifier2, transitionSpec2, contentKey2, content, changed, changed2)
    }
}

fun MinimumTouchTargetButton(
    onClick: Function0<Any?>,
    modifier: m0.l?,
    containerColor: Long,
    contentColor: Long,
    shape: D.l?,
    enabled: Boolean,
    border: Pair<*, *>?,
    elevation: Float,
    content: Function2<Any?, Any?, Any?>?,
    composer: Z.l?,
    changed: Int,
    changed2: Int
) {
    val composerImpl = composer as Z.p_2
    composerImpl.b0(-1472029800)
    var dirty = if ((changed2 and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.i(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = 2 and changed2
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    val containerColorDefault = 4 and changed2
    var containerColor2 = containerColor
    if (containerColorDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(containerColor)) 256 else 128)
    }
    val contentColorDefault = changed2 and 8
    var contentColor2 = contentColor
    if (contentColorDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(contentColor)) 2048 else 1024)
    }
    val shapeDefault = 0x10 and changed2
    if (shapeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(shape)) 16384 else 8192)
    }
    val enabledDefault = changed2 and 0x20
    var enabled2 = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 131072 else 65536)
    }
    val borderDefault = changed2 and 0x40
    if (borderDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.g(border)) 1048576 else 524288)
    }
    val elevationDefault = 0x80 and changed2
    var elevation2 = elevation
    if (elevationDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.d(elevation)) 8388608 else 4194304)
    }
    if ((0x100 and changed2) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 67108864 else 33554432)
    }
    val shape2: D.l?
    val border2: Pair<*, *>?
    if ((0x2492493 and dirty) == 38347922 && composerImpl.G()) {
        composerImpl.U()
        shape2 = shape
        border2 = border
    } else {
        if (modifierDefault != 0) {
            modifier2 = m0.i_2.z
        }
        if (containerColorDefault != 0) {
            containerColor2 = s0.p_2.g
        }
        if (contentColorDefault != 0) {
            contentColor2 = s0.p_2.g
        }
        val empty = Z.k_2.a
        // The default shape D.l() is created once and kept, so every recomposition passes the same
        // instance.
        if (shapeDefault != 0) {
            composerImpl.a0(-874542358)
            var cached = composerImpl.P()
            if (cached === empty) {
                cached = D.l()
                composerImpl.m0(cached)
            }
            shape2 = cached as D.l
            composerImpl.t(false)
        } else {
            shape2 = shape
        }
        if (enabledDefault != 0) {
            enabled2 = true
        }
        // The default border pair is kept the same way.
        if (borderDefault != 0) {
            composerImpl.a0(-874538293)
            var cached = composerImpl.P()
            if (cached === empty) {
                cached = Pair(m6.c_2.Click, m6.b_2.Click)
                composerImpl.m0(cached)
            }
            border2 = cached as Pair<*, *>
            composerImpl.t(false)
        } else {
            border2 = border
        }
        if (elevationDefault != 0) {
            // When bit 0x80 of changed2 is set, any passed elevation is replaced by 1.0f.
            // AppIconButton sets this bit, so its 0.0f becomes 1.0f.
            elevation2 = 1.0f
        }
        val interactiveModifier = modifier2!!.j0(MinimumInteractiveModifier.z)
        // Both minimum sizes come from Z6.c_2.r(34, …), applied after
        // MinimumInteractiveModifier.z.
        val minHeight = Z6.c_2.r(34, composerImpl, 6)
        val sizedModifier = androidx.compose.foundation.layout.d_2.l(
            interactiveModifier,
            Z6.c_2.r(34, composerImpl, 6),
            minHeight,
            0.0f,
            0.0f,
            12
        )
        val buttonShape = L.e_2.a
        val buttonContent = h0.g_2.b(composerImpl, -127076631, O_2(content, 1))
        val shifted3 = dirty shl 3
        val shifted6 = dirty shl 6
        // Slots move to the callee's argument positions. onClick stays in slot 0, the two colors
        // shift up one slot (shl 3), and shape through elevation shift up two (shl 6). 0x30000
        // marks the null in argument 5 as defaulted, and 384 does the same for buttonContent.
        android.support.v4.media.session.b_2.b(
            onClick,
            sizedModifier,
            buttonShape,
            containerColor2,
            contentColor2,
            null,
            shape2,
            enabled2,
            border2,
            elevation2,
            false,
            null,
            buttonContent,
            composerImpl,
            (dirty and 0xe) or 0x30000 or (shifted3 and 0x1c00) or (shifted3 and 0xe000) or
                (0x380000 and shifted6) or (0x1c00000 and shifted6) or (0xe000000 and shifted6) or
                (shifted6 and 0x70000000),
            384,
            3072
        )
    }
    val scope = composerImpl.x()
    if (scope != null) {
        scope.d = T_2(
            onClick, modifier2, containerColor2, contentColor2, shape2, enabled2, border2, elevation2, content,
            changed, changed2
        )
    }
}

fun AppIconButton(
    icon: h6.a_2,
    onClick: Function0<Any?>,
    modifier: m0.l?,
    iconSize: Long,
    tint: Long,
    iconStyle: app.survey3.S_2?,
    enabled: Boolean,
    loading: Boolean,
    feedback: Pair<*, *>?,
    containerColor: Long,
    composer: Z.l?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as Z.p_2
    composerImpl.b0(-1248681484)
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.g(icon)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaultBits and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
    }
    val modifierDefault = defaultBits and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
    }
    var iconSize2 = iconSize
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if ((defaultBits and 8) == 0 && composerImpl.f(iconSize)) 2048 else 1024)
    }
    var tint2 = tint
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x10) == 0 && composerImpl.f(tint)) 16384 else 8192)
    }
    val styleDefault = defaultBits and 0x20
    var iconStyle2 = iconStyle
    if (styleDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.g(iconStyle)) 131072 else 65536)
    }
    val enabledDefault = defaultBits and 0x40
    var enabled2 = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 1048576 else 524288)
    }
    val loadingDefault = defaultBits and 0x80
    var loading2 = loading
    if (loadingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.h(loading)) 8388608 else 4194304)
    }
    val feedbackDefault = defaultBits and 0x100
    if (feedbackDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(feedback)) 67108864 else 33554432)
    }
    var containerColor2 = containerColor
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x200) == 0 && composerImpl.f(containerColor)) 536870912 else 268435456)
    }
    val modifier2: m0.l?
    val feedback2: Pair<*, *>?
    if ((dirty and 0x12492493) == 306783378 && composerImpl.G()) {
        composerImpl.U()
        modifier2 = modifier
        feedback2 = feedback
    } else {
        composerImpl.W()
        val empty = Z.k_2.a
        val clickableWhenEnabled = true
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.U()
            if ((defaultBits and 8) != 0) {
                // Clearing a defaulted slot, for example 0x1c00 for iconSize, makes later checks
                // treat that value as carrying no change information.
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaultBits and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaultBits and 0x200) != 0) {
                dirty = dirty and 0x8fffffff.toInt()
            }
            modifier2 = modifier
            feedback2 = feedback
        } else {
            modifier2 = if (modifierDefault != 0) m0.i_2.z else modifier
            if ((defaultBits and 8) != 0) {
                // The default icon size is Z6.c_2.s(composerImpl, 16).
                iconSize2 = Z6.c_2.s(composerImpl, 16)
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaultBits and 0x10) != 0) {
                tint2 = H7.d_2.x(composerImpl).r
                dirty = dirty and 0xe000.inv()
            }
            if (styleDefault != 0) {
                iconStyle2 = app.survey3.S_2.Regular
            }
            if (enabledDefault != 0) {
                enabled2 = true
            }
            if (loadingDefault != 0) {
                loading2 = false
            }
            if (feedbackDefault != 0) {
                composerImpl.a0(-874486677)
                var cached = composerImpl.P()
                if (cached === empty) {
                    cached = Pair(m6.c_2.Click, m6.b_2.Click)
                    composerImpl.m0(cached)
                }
                feedback2 = cached as Pair<*, *>
                composerImpl.t(false)
            } else {
                feedback2 = feedback
            }
            if ((defaultBits and 0x200) != 0) {
                containerColor2 = H7.d_2.x(composerImpl).A
                dirty = dirty and 0x8fffffff.toInt()
            }
        }
        composerImpl.u()
        composerImpl.a0(-874481823)
        // Refreshed only when enabled or loading reports changed (1048576 and 8388608 are their
        // changed codes). It is true only when enabled and not loading.
        val inputsChanged = ((dirty and 0x380000) == 1048576) || ((0x1c00000 and dirty) == 8388608)
        var cached = composerImpl.P()
        if (inputsChanged || cached === empty) {
            cached = if (!enabled2 || loading2) false else clickableWhenEnabled
            composerImpl.m0(cached)
        }
        val clickable = cached as Boolean
        composerImpl.t(false)
        val iconContent = h0.g_2.b(composerImpl, 1913881570, V_2(loading2, tint2, icon, iconSize2, iconStyle2))
        val shifted = dirty shr 3
        // tint is passed as contentColor. 144 sets bits 0x10 and 0x80 of changed2, so shape and
        // elevation take their defaults there. Slots shift: onClick to 0, modifier to 1, tint to
        // 3, containerColor (shr 21) to 2, and feedback (shr 6) to 6.
        MinimumTouchTargetButton(
            onClick,
            modifier2,
            containerColor2,
            tint2,
            null,
            clickable,
            feedback2,
            0.0f,
            iconContent,
            composerImpl,
            (shifted and 0x1c00) or
                ((shifted and 0xe) or 0x6000000 or (shifted and 0x70) or ((dirty shr 21) and 0x380)) or
                ((dirty shr 6) and 0x380000),
            144
        )
    }
    val scope = composerImpl.x()
    if (scope != null) {
        scope.d = U_2(
            icon, onClick, modifier2, iconSize2, tint2, iconStyle2, enabled2, loading2, feedback2, containerColor2,
            changed, defaultBits
        )
    }
}

fun createFont(resId: Int): G_2 {
    val weight = A_2.E
    return G_2(resId, weight, 0, z_2(), 0)
}

fun LogInOptionsScreen(
    onBackClick: Function0<Any?>,
    onLogInWithPhoneClick: Function0<Any?>,
    onSuccessfulLogIn: Function0<Any?>,
    modifier: m0.l?,
    coroutineScope: Ae.G_2?,
    credentialProvider: z6.c_2?,
    viewModel: q7.b_2?,
    composer: Z.l?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as Z.p_2
    composerImpl.b0(164963903)
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.i(onBackClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaultBits and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onLogInWithPhoneClick)) 32 else 16)
    }
    if ((defaultBits and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onSuccessfulLogIn)) 256 else 128)
    }
    val modifierDefault = defaultBits and 8
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    var coroutineScope2 = coroutineScope
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x10) == 0 && composerImpl.i(coroutineScope)) 16384 else 8192)
    }
    var credentialProvider2 = credentialProvider
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x20) == 0 && composerImpl.i(credentialProvider)) 131072 else 65536)
    }
    var viewModel2 = viewModel
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x40) == 0 && composerImpl.i(viewModel)) 1048576 else 524288)
    }
    // 0x92493 checks bit 0 and the seven parameter slots.
    if ((0x92493 and dirty) == 599186 && composerImpl.G()) {
        composerImpl.U()
    } else {
        composerImpl.W()
        val empty = Z.k_2.a
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.U()
            if ((defaultBits and 0x10) != 0) {
                // Defaulted slots are cleared, as in the default branch, so later checks compare
                // these values directly.
                dirty = dirty and 0xe000.inv()
            }
            if ((defaultBits and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((defaultBits and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                modifier2 = m0.i_2.z
            }
            if ((defaultBits and 0x10) != 0) {
                // The default scope comes from a holder kept in the composition, created from
                // Z.q_2.z(composerImpl) on first use.
                val cached = Ge.g_2.l(composerImpl, 773894976, -492369756)
                val scopeHolder = if (cached === empty) z0_2.f(Z.q_2.z(composerImpl), composerImpl) else cached
                composerImpl.t(false)
                coroutineScope2 = (scopeHolder as Z.z_2).z
                composerImpl.t(false)
                dirty = dirty and 0xe000.inv()
            }
            if ((defaultBits and 0x20) != 0) {
                credentialProvider2 = composerImpl.m(B6.c_2.a) as z6.c_2
                dirty = dirty and 0x70000.inv()
            }
            if ((defaultBits and 0x40) != 0) {
                composerImpl.a0(1890788296)
                // checkNotNull throws IllegalStateException with this message when no
                // ViewModelStoreOwner is found.
                val owner = checkNotNull(l2.b_2.a(composerImpl, 0)) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val factory = x7.d_2.l(owner, composerImpl)
                composerImpl.a0(1729797275)
                // An owner that is an androidx.lifecycle.j_2 supplies its own creation extras; any
                // other owner gets k2.a_2.b.
                val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else k2.a_2.b
                val model = u7.a_2.D(q7.b_2::class.java, owner, factory, extras, composerImpl)
                composerImpl.t(false)
                composerImpl.t(false)
                viewModel2 = model as q7.b_2
                dirty = dirty and 0x380000.inv()
            }
        }
        composerImpl.u()
        val uiState = c8.g_2.g(viewModel2!!.e, composerImpl)
        composerImpl.a0(956537201)
        var cachedSuccess = composerImpl.P()
        // Remembered with no keys, so it keeps the onSuccessfulLogIn and viewModel2 from the first
        // composition.
        if (cachedSuccess === empty) {
            cachedSuccess = F7.j_2(15, onSuccessfulLogIn, viewModel2)
            composerImpl.m0(cachedSuccess)
        }
        val onSuccess = cachedSuccess as Function0<Any?>
        composerImpl.t(false)
        val state = uiState.value as p7.e_2
        composerImpl.a0(956543901)
        // Rebuilt when the scope, view model or credential provider reports a change.
        val googleInputsChanged = composerImpl.i(coroutineScope2) or composerImpl.i(viewModel2) or
            composerImpl.i(credentialProvider2)
        var cachedGoogle = composerImpl.P()
        if (googleInputsChanged || cachedGoogle === empty) {
            cachedGoogle = F7.k_2(coroutineScope2, viewModel2, credentialProvider2, 5)
            composerImpl.m0(cachedGoogle)
        }
        val onGoogleClick = cachedGoogle as Function0<Any?>
        composerImpl.t(false)
        composerImpl.a0(956558031)
        val viewModelChanged = composerImpl.i(viewModel2)
        var cachedStart = composerImpl.P()
        // Bound to the current viewModel2 and rebuilt when it changes.
        if (viewModelChanged || cachedStart === empty) {
            // Bound reference to the view model's start()
            cachedStart = D_2(0, viewModel2, q7.b_2::class.java, "start", "start()V", 0, 24)
            composerImpl.m0(cachedStart)
        }
        val startAction = cachedStart as te.f_2
        composerImpl.t(false)
        // onBackClick shifts to slot 1, onLogInWithPhoneClick to slot 3 and modifier to slot 6.
        // 0x6000 marks the remembered onSuccess as defaulted, and 128 defaults handler.
        LogInOptionsScreenContent(
            state,
            onBackClick,
            onGoogleClick,
            onLogInWithPhoneClick,
            onSuccess,
            startAction as Function0<Any?>,
            modifier2,
            null,
            composerImpl,
            ((dirty shl 3) and 0x70) or 0x6000 or ((dirty shl 6) and 0x1c00) or ((dirty shl 9) and 0x380000),
            128
        )
    }
    val scope = composerImpl.x()
    if (scope != null) {
        scope.d = D7.g_2(
            onBackClick, onLogInWithPhoneClick, onSuccessfulLogIn, modifier2, coroutineScope2, credentialProvider2,
            viewModel2, changed, defaultBits
        )
    }
}

fun LogInOptionsScreenContent(
    uiState: p7.e_2,
    onBackClick: Function0<Any?>?,
    onGoogleClick: Function0<Any?>?,
    onPhoneClick: Function0<Any?>?,
    onSuccess: Function0<Any?>?,
    onStart: Function0<Any?>?,
    modifier: m0.l?,
    handler: u8.b_2?,
    composer: Z.l?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as Z.p_2
    composerImpl.b0(-1552323474)
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.g(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaultBits and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onBackClick)) 32 else 16)
    }
    if ((defaultBits and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onGoogleClick)) 256 else 128)
    }
    if ((defaultBits and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onPhoneClick)) 2048 else 1024)
    }
    if ((0x10 and defaultBits) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onSuccess)) 16384 else 8192)
    }
    if ((defaultBits and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.i(onStart)) 131072 else 65536)
    }
    val modifierDefault = defaultBits and 0x40
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 1048576 else 524288)
    }
    var handler2 = handler
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x80) == 0 && composerImpl.g(handler)) 8388608 else 4194304)
    }
    // 0x492493 checks bit 0 and the eight parameter slots.
    if ((dirty and 0x492493) == 4793490 && composerImpl.G()) {
        composerImpl.U()
    } else {
        composerImpl.W()
        val emptyModifier = m0.i_2.z
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.U()
            if ((defaultBits and 0x80) != 0) {
                dirty = dirty and 0xfe3fffff.toInt()
            }
        } else {
            if (modifierDefault != 0) {
                modifier2 = emptyModifier
            }
            if ((defaultBits and 0x80) != 0) {
                handler2 = composerImpl.m(N6.c_2.a) as u8.b_2
                dirty = dirty and 0xfe3fffff.toInt()
            }
        }
        composerImpl.u()
        composerImpl.a0(956582463)
        val startChanged = (0x70000 and dirty) == 131072
        // When handler's slot is 0, the xor gives 0xc00000, which is above 8388608, so handler2 is
        // compared directly. Otherwise its changed code, 8388608, decides. A changed onStart also
        // rebuilds the effect.
        val startEffectChanged = (((0x1c00000 and dirty) xor 0xc00000) > 8388608 && composerImpl.g(handler2)) ||
            (dirty and 0xc00000) == 8388608 || startChanged
        var cachedStart = composerImpl.P()
        val empty = Z.k_2.a
        if (startEffectChanged || cachedStart === empty) {
            cachedStart = p7.c_2(onStart, handler2, null)
            composerImpl.m0(cachedStart)
        }
        val startEffect = cachedStart as Function2<Any?, Any?, Any?>
        composerImpl.t(false)
        Z.q_2.f(Unit, startEffect, composerImpl, 6)
        composerImpl.a0(956587458)
        val uiStateBits = dirty and 0xe
        // Rebuilt when uiState or onSuccess reports changed.
        val stateEffectChanged = (uiStateBits == 4) || ((0xe000 and dirty) == 16384)
        var cachedState = composerImpl.P()
        if (stateEffectChanged || cachedState === empty) {
            cachedState = p7.d_2(uiState, onSuccess, null)
            composerImpl.m0(cachedState)
        }
        val stateEffect = cachedState as Function2<Any?, Any?, Any?>
        composerImpl.t(false)
        // uiStateBits tells the effect call whether uiState changed.
        Z.q_2.f(uiState, stateEffect, composerImpl, uiStateBits)
        val rootModifier = androidx.compose.foundation.a_2.b(
            modifier2!!.j0(androidx.compose.foundation.layout.d_2.c),
            H7.d_2.x(composerImpl).q,
            s0.A_2.a
        )
        composerImpl.a0(733328855)
        val topStart = m0.a_2.z
        val boxPolicy = E.p_2.c(topStart, false, composerImpl, 0)
        composerImpl.a0(-1323940314)
        val boxKeyHash = Z.q_2.F(composerImpl)
        val boxLocals = composerImpl.p()
        val nodeConstructor = H0.j_2.b
        val boxContent = v_2.G(rootModifier)
        val validApplier = composerImpl.a is Z.d_2
        if (!validApplier) {
            Z.q_2.H()
        }
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = H0.j_2.e
        Z.q_2.U(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = H0.j_2.d
        Z.q_2.U(composerImpl, boxLocals, setLocals)
        val setKeyHash = H0.j_2.f
        if (composerImpl.O || composerImpl.P() != boxKeyHash) {
            B.o_2.w(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        y.l.b(0, boxContent, A0_2(composerImpl), composerImpl, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val backModifier = boxScope.a(emptyModifier, topStart)
        val backIcon = h6.a_2.ArrowLeft
        val backColors = U6.a_2.h(H7.d_2.x(composerImpl).A, 0L, 0L, 0L, 0L, composerImpl, 30)
        val iconTint = H7.d_2.x(composerImpl).r
        val shifted = dirty shr 3
        p8.a_2.c(
            null, backModifier, false, null, 0L, backIcon, 0L, false, iconTint, backColors, onBackClick, null,
            composerImpl, 196614, shifted and 0xe, 2268
        )
        val columnModifier = androidx.compose.foundation.layout.a_2.l(
            boxScope.a(emptyModifier, m0.a_2.D),
            Z6.c_2.r(20, composerImpl, 6),
            0.0f,
            2
        )
        val spacing = E.i_2.g(Z6.c_2.r(24, composerImpl, 6))
        val centerHorizontally = m0.a_2.M
        composerImpl.a0(-483455358)
        val columnPolicy = E.v_2.a(spacing, centerHorizontally, composerImpl, 48)
        composerImpl.a0(-1323940314)
        val columnKeyHash = Z.q_2.F(composerImpl)
        val columnLocals = composerImpl.p()
        val columnContent = v_2.G(columnModifier)
        // validApplier is computed once and reused for the column and the buttons layout.
        if (!validApplier) {
            Z.q_2.H()
        }
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Z.q_2.U(composerImpl, columnPolicy, setMeasurePolicy)
        Z.q_2.U(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.P() != columnKeyHash) {
            B.o_2.w(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        y.l.b(0, columnContent, A0_2(composerImpl), composerImpl, 2058660585)
        val columnScope = w_2.a
        o7.b_2.d(
            "Log In", emptyModifier, H7.d_2.x(composerImpl).r, Z6.c_2.s(composerImpl, 22), 0L,
            H7.d_2.z(composerImpl).b, null, 3, 0, 0, null, null, composerImpl, 54, 0, 3920
        )
        androidx.compose.animation.a_2.b(
            columnScope,
            uiState.c,
            null,
            x_2.d(z.e_2.s(250, 0, null, 6), 14),
            x_2.j(z.e_2.s(250, 0, null, 6), 14),
            null,
            h0.g_2.b(composerImpl, -1982904806, G7.A_2(uiState, 13)),
            composerImpl,
            1572870,
            18
        )
        val buttonsPolicy = E.v_2.a(u_2.l(8, composerImpl, 6, -483455358), m0.a_2.L, composerImpl, 0)
        composerImpl.a0(-1323940314)
        val buttonsKeyHash = Z.q_2.F(composerImpl)
        val buttonsLocals = composerImpl.p()
        val buttonsContent = v_2.G(emptyModifier)
        if (!validApplier) {
            Z.q_2.H()
        }
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Z.q_2.U(composerImpl, buttonsPolicy, setMeasurePolicy)
        Z.q_2.U(composerImpl, buttonsLocals, setLocals)
        if (composerImpl.O || composerImpl.P() != buttonsKeyHash) {
            B.o_2.w(buttonsKeyHash, composerImpl, buttonsKeyHash, setKeyHash)
        }
        y.l.b(0, buttonsContent, A0_2(composerImpl), composerImpl, 2058660585)
        val googleModifier = androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f)
        val surfaceLowest = g6.E_2.SurfaceLowest
        val brandsStyle = app.survey3.S_2.Brands
        val googleIcon = h6.a_2.Google
        val googleLoading = uiState.b
        // The Google button shows loading from uiState.b, while the phone button always passes
        // false. uiState.e goes into the same argument position for both buttons and the sign-up
        // text.
        android.support.v4.media.session.b_2.g(
            "Log In with Google", onGoogleClick, googleModifier, googleIcon, null, null, null, uiState.e, null,
            0.0f, null, surfaceLowest, googleLoading, null, brandsStyle, composerImpl, (shifted and 0x70) or 0xd86,
            24624, 10096
        )
        val mobileIcon = h6.a_2.Mobile
        android.support.v4.media.session.b_2.g(
            "Log In with Phone", onPhoneClick, androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f),
            mobileIcon, null, null, null, uiState.e, null, 0.0f, null, surfaceLowest, false, null, null,
            composerImpl, ((dirty shr 6) and 0x70) or 0xd86, 48, 30576
        )
        // These three la.d_2.t calls close, in reverse order, the buttons column, the title column
        // and the box.
        la.d_2.t(composerImpl, false, true, false, false)
        composerImpl.a0(-646053690)
        val builder = P0.c_2()
        builder.d("New member?")
        builder.b()
        val styleIndex = builder.f(
            P0.s(
                0L, 0L, null, null, null, H7.d_2.z(composerImpl).b, null, 0L, null, null, null, 0L, null, null,
                65503
            )
        )
        // The style pushed above is popped in finally, so the builder stays balanced even if the
        // append throws.
        try {
            builder.d("Create Account")
        } finally {
            builder.e(styleIndex)
        }
        val signUpText = builder.g()
        composerImpl.t(false)
        val bodyStyle = H7.d_2.z(composerImpl).d
        o7.b_2.a(
            signUpText, onBackClick, emptyModifier, H7.d_2.x(composerImpl).e, 0L, 0L, bodyStyle, null, 0, 0, 0,
            null, uiState.e, null, null, composerImpl, (dirty and 0x70) or 0x180, 0, 28592
        )
        la.d_2.t(composerImpl, false, true, false, false)
        la.d_2.t(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.x()
    if (scope != null) {
        scope.d = p7.a_2(
            uiState, onBackClick, onGoogleClick, onPhoneClick, onSuccess, onStart, modifier2, handler2, changed,
            defaultBits
        )
    }
}

fun UpdateHealthProfileScreen(
    uiState: j7.x_2,
    onLaunched: Function0<Any?>,
    onBackClick: Function0<Any?>,
    onSurveyResponseTextChange: Function3<Any?, Any?, Any?, Any?>,
    onMultipleChoiceResponseClick: Function3<Any?, Any?, Any?, Any?>,
    onHealthProfileUpdated: Function0<Any?>,
    modifier: m0.l?,
    scope: Ae.G_2?,
    handler: u8.b_2?,
    composer: Z.l?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as Z.p_2
    composerImpl.b0(-2068470907)
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        changed or (if (composerImpl.i(uiState)) 4 else 2)
    } else {
        changed
    }
    if ((defaultBits and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onLaunched)) 32 else 16)
    }
    if ((4 and defaultBits) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onBackClick)) 256 else 128)
    }
    if ((defaultBits and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onSurveyResponseTextChange)) 2048 else 1024)
    }
    if ((defaultBits and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onMultipleChoiceResponseClick)) 16384 else 8192)
    }
    if ((defaultBits and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.i(onHealthProfileUpdated)) 131072 else 65536)
    }
    val modifierDefault = defaultBits and 0x40
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 1048576 else 524288)
    }
    var scope2 = scope
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x80) == 0 && composerImpl.i(scope)) 8388608 else 4194304)
    }
    var handler2 = handler
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x100) == 0 && composerImpl.g(handler)) 67108864 else 33554432)
    }
    if ((0x2492493 and dirty) == 38347922 && composerImpl.G()) {
        composerImpl.U()
    } else {
        composerImpl.W()
        val empty = Z.k_2.a
        val emptyModifier = m0.i_2.z
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.U()
            if ((0x80 and defaultBits) != 0) {
                dirty = dirty and 0xfe3fffff.toInt()
            }
            if ((0x100 and defaultBits) != 0) {
                dirty = dirty and 0xf1ffffff.toInt()
            }
            modifier2 = modifier
        } else {
            modifier2 = if (modifierDefault != 0) emptyModifier else modifier
            if ((0x80 and defaultBits) != 0) {
                val cached = Ge.g_2.l(composerImpl, 773894976, -492369756)
                val scopeHolder = if (cached === empty) z0_2.f(Z.q_2.z(composerImpl), composerImpl) else cached
                composerImpl.t(false)
                scope2 = (scopeHolder as Z.z_2).z
                composerImpl.t(false)
                dirty = dirty and 0xfe3fffff.toInt()
            }
            if ((0x100 and defaultBits) != 0) {
                handler2 = composerImpl.m(N6.c_2.a) as u8.b_2
                dirty = dirty and 0xf1ffffff.toInt()
            }
        }
        composerImpl.u()
        composerImpl.a0(1839048527)
        // Holds a pair of insight and response, or null when no sheet is shown. It is created
        // once.
        var cachedSelection = composerImpl.P()
        if (cachedSelection === empty) {
            cachedSelection = Z.q_2.M(null, S_2.C)
            composerImpl.m0(cachedSelection)
        }
        val selectedQuestion = cachedSelection as X_2
        composerImpl.t(false)
        x7.c_2.n("Update Health Profile", null, composerImpl, 6, 2)
        composerImpl.a0(1839052408)
        val launchedChanged = (dirty and 0x70) == 32
        // Same xor rule as in LogInOptionsScreenContent, applied to handler's slot 0xe000000.
        val launchEffectChanged = (((0xe000000 and dirty) xor 0x6000000) > 67108864 && composerImpl.g(handler2)) ||
            (dirty and 0x6000000) == 67108864 || launchedChanged
        var cachedLaunch = composerImpl.P()
        if (launchEffectChanged || cachedLaunch === empty) {
            cachedLaunch = B7.f_2(onLaunched, handler2, 5)
            composerImpl.m0(cachedLaunch)
        }
        val launchEffect = cachedLaunch as Function1<Any?, Any?>
        composerImpl.t(false)
        Z.q_2.d(Unit, launchEffect, composerImpl, 6)
        // onBackClick's slot (bits 7-9) moves down to slot 1, where both T7.g_2.a and p8.a_2.b
        // take onBackClick.
        val backBits = (dirty shr 3) and 0x70
        T7.g_2.a(false, onBackClick, composerImpl, backBits, 1)
        composerImpl.a0(1839059308)
        // Rebuilt when onHealthProfileUpdated reports changed or i(uiState) reports a change.
        val updateEffectChanged = ((dirty and 0x70000) == 131072) or composerImpl.i(uiState)
        var cachedUpdate = composerImpl.P()
        if (updateEffectChanged || cachedUpdate === empty) {
            cachedUpdate = j7.u_2(uiState, onHealthProfileUpdated, null)
            composerImpl.m0(cachedUpdate)
        }
        val updateEffect = cachedUpdate as Function2<Any?, Any?, Any?>
        composerImpl.t(false)
        Z.q_2.f(uiState, updateEffect, composerImpl, dirty and 0xe)
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val rootModifier = modifier2!!.j0(fillMaxSize)
        composerImpl.a0(-483455358)
        val columnPolicy = E.v_2.a(E.i_2.c, m0.a_2.L, composerImpl, 0)
        composerImpl.a0(-1323940314)
        val columnKeyHash = Z.q_2.F(composerImpl)
        val columnLocals = composerImpl.p()
        val nodeConstructor = H0.j_2.b
        val columnContent = v_2.G(rootModifier)
        if (composerImpl.a !is Z.d_2) {
            Z.q_2.H()
        }
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Z.q_2.U(composerImpl, columnPolicy, H0.j_2.e)
        Z.q_2.U(composerImpl, columnLocals, H0.j_2.d)
        val setKeyHash = H0.j_2.f
        if (composerImpl.O || composerImpl.P() != columnKeyHash) {
            B.o_2.w(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        // Unlike the other layouts in this file, the content is invoked directly and
        // a0(2058660585) is opened afterwards.
        columnContent.invoke(A0_2(composerImpl), composerImpl, 0)
        composerImpl.a0(2058660585)
        val primary = app.survey3.J_2.Primary
        val loading = uiState.b
        p8.a_2.b(L_2("Health Profile", null, primary, null, loading, 16), onBackClick, null, null, composerImpl, backBits, 12)
        val listModifier = androidx.compose.foundation.a_2.b(fillMaxSize, s0.A_2.c(4293981946L), s0.A_2.a)
        val spacing = E.i_2.g(Z6.c_2.r(24, composerImpl, 6))
        val verticalPadding = Z6.c_2.r(24, composerImpl, 6)
        val horizontalPadding = Z6.c_2.r(16, composerImpl, 6)
        val contentPadding = Y_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        composerImpl.a0(-1139741174)
        // The list content is rebuilt when i(uiState) reports a change or
        // onSurveyResponseTextChange's slot reads changed.
        val listChanged = composerImpl.i(uiState) or ((dirty and 0x1c00) == 2048)
        var cachedList = composerImpl.P()
        if (listChanged || cachedList === empty) {
            cachedList = D7.d_2(uiState, onSurveyResponseTextChange, selectedQuestion, 6)
            composerImpl.m0(cachedList)
        }
        val listContent = cachedList as Function1<Any?, Any?>
        composerImpl.t(false)
        F.k_2.a(listModifier, null, contentPadding, false, spacing, null, null, false, listContent, composerImpl, 6, 234)
        la.d_2.t(composerImpl, false, true, false, false)
        val selection = selectedQuestion.value as Pair<*, *>?
        if (selection != null) {
            // selection.first must be an l6.v_2 and selection.second a String?, or the casts
            // throw.
            val insight = selection.first as l6.v_2
            val response = selection.second as String?
            val sheetState = i9.a_2.H(false, composerImpl, 0, 3)
            composerImpl.a0(-1139608786)
            var cachedType = composerImpl.P()
            if (cachedType === empty) {
                // insight.e must be an l6.n_2, or a ClassCastException is thrown. It is remembered
                // without keys, as are the options and handlers below.
                cachedType = insight.e as l6.n_2
                composerImpl.m0(cachedType)
            }
            val multipleResponse = cachedType as l6.n_2
            var cachedOptions = u_2.m(composerImpl, false, -1139606538)
            if (cachedOptions === empty) {
                cachedOptions = ef.c_2.X(multipleResponse.a as Iterable<*>)
                composerImpl.m0(cachedOptions)
            }
            val options = cachedOptions as xe.b_2
            var cachedSelect = u_2.m(composerImpl, false, -1139602658)
            if (cachedSelect === empty) {
                val selectHandler = j7.t_2(
                    onMultipleChoiceResponseClick, response, insight, scope2, sheetState, selectedQuestion
                )
                composerImpl.m0(selectHandler)
                cachedSelect = selectHandler
            }
            val onSelect = cachedSelect as Function1<Any?, Any?>
            var cachedDismiss = u_2.m(composerImpl, false, -1139587829)
            if (cachedDismiss === empty) {
                cachedDismiss = B7.i_2(selectedQuestion, 19)
                composerImpl.m0(cachedDismiss)
            }
            val onDismiss = cachedDismiss as Function0<Any?>
            composerImpl.t(false)
            a.a_2.d(
                onDismiss, emptyModifier, sheetState, 0.0f, 0L, 0L, 0L, null,
                h0.g_2.b(composerImpl, 237118676, F7.z_2(8, options, onSelect)), composerImpl, 100663350, 248
            )
        }
    }
    val restartScope = composerImpl.x()
    if (restartScope != null) {
        restartScope.d = K6.x_2(
            uiState, onLaunched, onBackClick, onSurveyResponseTextChange, onMultipleChoiceResponseClick,
            onHealthProfileUpdated, modifier2, scope2, handler2, changed, defaultBits
        )
    }
}

fun createTextFieldCharSequence(text: CharSequence, selection: Long, composition: P0.w_2?): Q.f_2 {
    return Q.f_2(text, selection, composition)
}

fun withFlowContext(flow: De.j_2, context: CoroutineContext): De.j_2 {
    // A flow that is already an Ee.A_2 or Ee.v_2 is returned unchanged, and the context is not
    // applied to it. Any other flow is wrapped in Ee.E_2.
    return if (!(flow is Ee.A_2 || flow is Ee.v_2)) Ee.E_2(flow, context) else flow
}

// Rebuilds span styles from Annotation spans whose value is a Base64-encoded parcel of tagged fields
fun toAnnotatedString(text: CharSequence?): P0.e_2? {
    if (text == null) {
        return null
    }
    // Text without spans has no annotations to read, so only the plain string is kept, with a null
    // style list.
    if (text !is Spanned) {
        val plainText = text.toString()
        return P0.e_2(6, plainText, null)
    }
    val spanned = text
    val annotations = spanned.getSpans(0, text.length, Annotation::class.java)
    val spanStyles = ArrayList<P0.d_2>()
    val lastIndex = annotations.size - 1
    // With no annotations the loop is skipped, and the result holds an empty style list rather
    // than null.
    if (lastIndex >= 0) {
        var index = 0
        while (true) {
            val annotation = annotations[index]
            // Annotations with any other key add no style, but their text still stays in the plain
            // string.
            if (annotation.key == "androidx.compose.text.SpanStyle") {
                val spanStart = spanned.getSpanStart(annotation)
                val spanEnd = spanned.getSpanEnd(annotation)
                val encoded = annotation.value
                val decoder = x0_2()
                val parcel = Parcel.obtain()
                decoder.a = parcel
                val bytes = Base64.decode(encoded, 0)
                // unmarshall leaves the read position at the end of the data, so it is reset to 0
                // before parsing.
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                // Fields with no tag in the parcel keep these unspecified values. These are the
                // same values toCharSequence treats as unset and skips.
                var color = s0.p_2.g
                var fontSize = b1.n_2.c
                var background = color
                var letterSpacing = fontSize
                var fontWeight: A_2? = null
                var fontStyle: U0.w_2? = null
                var fontSynthesis: U0.x_2? = null
                var fontFeatureSettings: String? = null
                var baselineShift: a1.a_2? = null
                var textGeometricTransform: a1.n_2? = null
                var textDecoration: a1.j_2? = null
                var shadow: s0.E_2? = null
                while (true) {
                    val source = decoder.a
                    // Stops when at most one byte is left, because no tag and its payload fit in
                    // one byte. A trailing lone byte is ignored.
                    if (source.dataAvail() <= 1) {
                        break
                    }
                    // Each tag checks that its payload fits before reading it. If it does not fit,
                    // control falls to the break below and the rest of the bytes are dropped,
                    // keeping the fields read so far. An unknown tag uses up only its own byte, so
                    // the next byte is read as a tag.
                    when (source.readByte().toInt()) {
                        1 -> if (source.dataAvail() >= 8) {
                            color = source.readLong()
                            continue
                        }
                        // Needs 5 bytes for the value read by decoder.a(). Tag 7 (letter spacing)
                        // uses the same reader and the same check.
                        2 -> if (source.dataAvail() >= 5) {
                            fontSize = decoder.a()
                            continue
                        }
                        3 -> if (source.dataAvail() >= 4) {
                            val weight = source.readInt()
                            fontWeight = A_2(weight)
                            continue
                        }
                        4 -> if (source.dataAvail() >= 1) {
                            val styleByte = source.readByte().toInt()
                            // Only byte 1 maps to style 1. Any other byte, including values that
                            // are out of range, becomes 0.
                            val style = if (styleByte == 0 || styleByte != 1) 0 else 1
                            fontStyle = U0.w_2(style)
                            continue
                        }
                        5 -> if (source.dataAvail() >= 1) {
                            val synthesisByte = source.readByte().toInt()
                            // Bytes 0 to 3 map to the same value and anything else becomes 0.
                            // toCharSequence writes the same mapping, so the value survives a
                            // round trip.
                            var synthesis = 3
                            if (synthesisByte != 0) {
                                if (synthesisByte == 1) {
                                    synthesis = 1
                                } else if (synthesisByte != 3) {
                                    synthesis = if (synthesisByte == 2) 2 else 0
                                }
                            } else {
                                synthesis = 0
                            }
                            fontSynthesis = U0.x_2(synthesis)
                            continue
                        }
                        // Unlike the other tags, the string is read with no size check before it.
                        6 -> {
                            fontFeatureSettings = source.readString()
                            continue
                        }
                        7 -> if (source.dataAvail() >= 5) {
                            letterSpacing = decoder.a()
                            continue
                        }
                        8 -> if (source.dataAvail() >= 4) {
                            val shift = source.readFloat()
                            baselineShift = a1.a_2(shift)
                            continue
                        }
                        9 -> if (source.dataAvail() >= 8) {
                            val scaleX = source.readFloat()
                            val skewX = source.readFloat()
                            textGeometricTransform = a1.n_2(scaleX, skewX)
                            continue
                        }
                        10 -> if (source.dataAvail() >= 8) {
                            background = source.readLong()
                            continue
                        }
                        11 -> if (source.dataAvail() >= 4) {
                            val flags = source.readInt()
                            // Bit 0 of the flags means underline and bit 1 means line-through.
                            // When both are set, the two decorations' bits are OR-ed into one
                            // value. When neither is set, the result is a1.j_2.b.
                            val lineThrough = (flags and 2) != 0
                            val underline = (flags and 1) != 0
                            val lineThroughDecoration = a1.j_2.d
                            val underlineDecoration = a1.j_2.c
                            if (lineThrough && underline) {
                                val decorations = Zd.n_2.T(*arrayOf(lineThroughDecoration, underlineDecoration))
                                var mask = 0
                                val count = decorations.size
                                for (i in 0 until count) {
                                    val decoration = decorations[i] as a1.j_2
                                    mask = decoration.a or mask
                                }
                                textDecoration = a1.j_2(mask)
                                continue
                            }
                            textDecoration = if (lineThrough) {
                                lineThroughDecoration
                            } else if (underline) {
                                underlineDecoration
                            } else {
                                a1.j_2.b
                            }
                            continue
                        }
                        // 20 bytes: an 8-byte color, then offset x, offset y and blur radius as
                        // 4-byte floats. This is the order toCharSequence writes them in.
                        12 -> if (source.dataAvail() >= 20) {
                            val shadowColor = source.readLong()
                            val offset = pe.a_2.c(source.readFloat(), source.readFloat())
                            val blurRadius = source.readFloat()
                            shadow = s0.E_2(blurRadius, shadowColor, offset)
                            continue
                        }
                        else -> continue
                    }
                    break
                }
                val spanStyle = P0.s(
                    color, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatureSettings, letterSpacing,
                    baselineShift, textGeometricTransform, null, background, textDecoration, shadow, 49152
                )
                spanStyles.add(P0.d_2(spanStyle, spanStart, spanEnd))
            }
            if (index == lastIndex) {
                break
            }
            index++
        }
    }
    val plainText = text.toString()
    return P0.e_2(4, plainText, spanStyles)
}

fun toCharSequence(annotatedString: P0.e_2): CharSequence {
    var spanStyles: List<*> = Zd.w_2.z
    val styles = annotatedString.A
    // A null style list counts as empty. With no styles the original text is returned as it is,
    // and no SpannableString is built.
    val empty = (styles ?: spanStyles).isEmpty()
    val text = annotatedString.z
    if (empty) {
        return text
    }
    val spannable = SpannableString(text)
    val encoder = x0_2()
    encoder.a = Parcel.obtain()
    if (styles != null) {
        spanStyles = styles
    }
    val size = spanStyles.size
    for (i in 0 until size) {
        val range = spanStyles[i] as P0.d_2
        val style = range.a as P0.s
        // Each span gets a fresh parcel, so each annotation carries only that span's fields. The
        // previous parcel is recycled first.
        encoder.a.recycle()
        encoder.a = Parcel.obtain()
        // style.f and style.k are never written here, so they are lost on a round trip through
        // toAnnotatedString.
        val foreground = style.a.a()
        val unspecifiedColor = s0.p_2.g
        // Each field is written only when set, as a tag byte followed by its payload, in tag order
        // 1 to 12. The tags and payload sizes must match the reader in toAnnotatedString; the
        // reader accepts the tags in any order.
        if (!s0.p_2.c(foreground, unspecifiedColor)) {
            encoder.b(1.toByte())
            val color = style.a.a()
            encoder.a.writeLong(color)
        }
        val unspecifiedUnit = b1.n_2.c
        val fontSize = style.b
        val fontSizeUnspecified = b1.n_2.a(fontSize, unspecifiedUnit)
        // 2 is kept only when fontSynthesis matches 2. Values 0, 1 and 3 map to themselves and
        // anything else is written as 0.
        var synthesisCode = 2
        if (!fontSizeUnspecified) {
            encoder.b(2.toByte())
            encoder.d(fontSize)
        }
        val fontWeight = style.c
        if (fontWeight != null) {
            encoder.b(3.toByte())
            encoder.a.writeInt(fontWeight.z)
        }
        val fontStyle = style.d
        if (fontStyle != null) {
            encoder.b(4.toByte())
            val value = fontStyle.a
            // Any style other than 1 is written as 0, which mirrors the reader.
            encoder.b(if (U0.w_2.a(value, 0) || !U0.w_2.a(value, 1)) 0.toByte() else 1.toByte())
        }
        val fontSynthesis = style.e
        if (fontSynthesis != null) {
            encoder.b(5.toByte())
            val value = fontSynthesis.a
            if (!U0.x_2.a(value, 0)) {
                if (U0.x_2.a(value, 1)) {
                    synthesisCode = 1
                } else if (!U0.x_2.a(value, 2)) {
                    synthesisCode = if (U0.x_2.a(value, 3)) 3 else 0
                }
            } else {
                synthesisCode = 0
            }
            encoder.b(synthesisCode.toByte())
        }
        val fontFeatureSettings = style.g
        if (fontFeatureSettings != null) {
            encoder.b(6.toByte())
            encoder.a.writeString(fontFeatureSettings)
        }
        val letterSpacing = style.h
        if (!b1.n_2.a(letterSpacing, unspecifiedUnit)) {
            encoder.b(7.toByte())
            encoder.d(letterSpacing)
        }
        val baselineShift = style.i
        if (baselineShift != null) {
            encoder.b(8.toByte())
            encoder.c(baselineShift.a)
        }
        val textGeometricTransform = style.j
        if (textGeometricTransform != null) {
            encoder.b(9.toByte())
            encoder.c(textGeometricTransform.a)
            encoder.c(textGeometricTransform.b)
        }
        val background = style.l_2
        if (!s0.p_2.c(background, unspecifiedColor)) {
            encoder.b(10.toByte())
            encoder.a.writeLong(background)
        }
        val textDecoration = style.m
        if (textDecoration != null) {
            encoder.b(11.toByte())
            // Written as the raw decoration bits. The reader looks only at bits 0 and 1.
            encoder.a.writeInt(textDecoration.a)
        }
        val shadow = style.n
        if (shadow != null) {
            // Color, then x, y and blur as floats: the 20 bytes that tag 12 expects on the reading
            // side.
            encoder.b(12.toByte())
            encoder.a.writeLong(shadow.a)
            val offset = shadow.b
            encoder.c(r0.c_2.d(offset))
            encoder.c(r0.c_2.e(offset))
            encoder.c(shadow.c)
        }
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Base64 flag 0 is the default encoding, which
        // toAnnotatedString decodes with the same flag.
        spannable.setSpan(
            Annotation("androidx.compose.text.SpanStyle", Base64.encodeToString(encoder.a.marshall(), 0)),
            range.b,
            range.c,
            33
        )
    }
    return spannable
}

/**
 * An IntArray is widened element by element into a new array. A LongArray is returned as the same
 * instance. Anything else, including null, gives null.
 */
fun toLongArray(serializable: Serializable?): LongArray? {
    if (serializable is IntArray) {
        val longs = LongArray(serializable.size)
        for (i in serializable.indices) {
            longs[i] = serializable[i].toLong()
        }
        return longs
    }
    if (serializable is LongArray) {
        return serializable
    }
    return null
}

// Moves back by count code points; -1 on a broken surrogate pair or an out-of-range start
fun offsetBackwardByCodePoints(index: Int, count: Int, text: CharSequence): Int {
    var position = index
    var remaining = count
    val length = text.length
    // The start must lie in 0..length, and a negative count also gives -1. Example: "a" followed
    // by one surrogate pair (length 3). From index 3, count 1 gives 1 and count 2 gives 0. Count 5
    // stops at the start and gives 0.
    if (position >= 0 && length >= position) {
        if (remaining < 0) {
            return -1
        }
        while (true) {
            var expectHigh = false
            while (true) {
                if (remaining == 0) {
                    return position
                }
                // Running out of text ends the walk at 0, unless a low surrogate is still waiting
                // for its high half.
                if (--position < 0) {
                    if (expectHigh) {
                        return -1
                    }
                    return 0
                }
                val ch = text[position]
                // A low surrogate was just passed, so this char must be its high half. The pair
                // counts as one code point.
                if (expectHigh) {
                    if (!Character.isHighSurrogate(ch)) {
                        return -1
                    }
                    remaining--
                    break
                }
                if (!Character.isSurrogate(ch)) {
                    remaining--
                    continue
                }
                // A high surrogate reached first has no low half after it within the walked range.
                if (Character.isHighSurrogate(ch)) {
                    return -1
                }
                expectHigh = true
            }
        }
    }
    return -1
}

// Moves forward by count code points; -1 on a broken surrogate pair or an out-of-range start
fun offsetForwardByCodePoints(index: Int, count: Int, text: CharSequence): Int {
    var position = index
    var remaining = count
    val length = text.length
    // Same rules as offsetBackwardByCodePoints, walking forward. Example: "a" plus one surrogate
    // pair (length 3). From index 0, count 2 gives 3, and count 9 stops at length and also gives
    // 3.
    if (position >= 0 && length >= position) {
        if (remaining < 0) {
            return -1
        }
        while (true) {
            var expectLow = false
            while (true) {
                if (remaining == 0) {
                    return position
                }
                // Reaching the end gives length, unless a high surrogate is still missing its low
                // half.
                if (position >= length) {
                    if (expectLow) {
                        return -1
                    }
                    return length
                }
                val ch = text[position]
                // The char after a high surrogate must be a low one. The pair moves two chars and
                // counts as one.
                if (expectLow) {
                    if (!Character.isLowSurrogate(ch)) {
                        return -1
                    }
                    remaining--
                    position++
                    break
                }
                if (!Character.isSurrogate(ch)) {
                    remaining--
                    position++
                    continue
                }
                // A low surrogate with no high half before it.
                if (Character.isLowSurrogate(ch)) {
                    return -1
                }
                position++
                expectLow = true
            }
        }
    }
    return -1
}

/**
 * Color, offset x, offset y and blur radius are each interpolated separately with the same
 * fraction.
 */
fun lerpShadow(start: s0.E_2, stop: s0.E_2, fraction: Float): s0.E_2 {
    val color = s0.A_2.k(fraction, start.a, stop.a)
    val startOffset = start.b
    val startX = r0.c_2.d(startOffset)
    val stopOffset = stop.b
    val offset = pe.a_2.c(
        x7.c_2.w(startX, r0.c_2.d(stopOffset), fraction),
        x7.c_2.w(r0.c_2.e(startOffset), r0.c_2.e(stopOffset), fraction)
    )
    val blurRadius = x7.c_2.w(start.c, stop.c, fraction)
    return s0.E_2(blurRadius, color, offset)
}

fun setupTimeout(coroutine: N0_2, block: Function2<Any?, Any?, Any?>): Any? {
    val handle = c8.g_2.p(coroutine.C.context).f(coroutine.D, coroutine, coroutine.B)
    Ae.l.n(coroutine, false, W_2(handle, 0), 3)
    var result: Any?
    try {
        result = if (block !is fe.a_2) {
            de.h_2.C(coroutine, coroutine, block)
        } else {
            block.invoke(coroutine, coroutine)
        }
    } catch (e: Throwable) {
        result = Ae.v_2(e, false)
    }
    var outcome: Any? = COROUTINE_SUSPENDED
    // If the block suspended, COROUTINE_SUSPENDED is returned and completion is left to the
    // coroutine.
    if (result !== outcome) {
        val state = coroutine.i0(result)
        // When i0 returns Ae.l.e, COROUTINE_SUSPENDED is also returned.
        if (state !== Ae.l.e) {
            if (state is Ae.v_2) {
                val cause = state.a
                // Any failure other than this coroutine's own timeout is rethrown. This includes a
                // timeout raised by a nested coroutine, which carries a different z.
                if (cause !is TimeoutCancellationException || cause.z !== coroutine) {
                    throw cause
                }
                // On its own timeout, a failure from the block itself is thrown. If the block
                // finished normally, its result is returned.
                if (result is Ae.v_2) {
                    throw result.a
                }
            } else {
                result = Ae.l.z(state)
            }
            outcome = result
        }
    }
    return outcome
}

suspend fun withContextUndispatched(
    context: CoroutineContext,
    value: Any?,
    countOrElement: Any?,
    block: Function2<Any?, Any?, Any?>
): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldValue = Ge.a_2.j(context, countOrElement)
    // Ge.a_2.j changed the context above. The finally restores it whether the block returns,
    // suspends or throws.
    try {
        val frame = B_2(continuation, context)
        if (block !is fe.a_2) {
            de.h_2.C(frame, value, block)
        } else {
            block.invoke(value, frame)
        }
    } finally {
        Ge.a_2.e(context, oldValue)
    }
}

suspend fun withUndispatchedContext(context: CoroutineContext, value: De.j_2, block: Ee.g_2): Any? {
    // countOrElement is Ge.a_2.i(context), which is what Ge.a_2.j applies and Ge.a_2.e later
    // restores.
    return withContextUndispatched(context, value, Ge.a_2.i(context), block)
}

suspend fun withTimeout(timeMillis: Long, block: Function2<Any?, Any?, Any?>): Any? {
    // A non-positive time throws before the block runs. The exception holds no coroutine, so an
    // enclosing withTimeoutOrNull rethrows it instead of returning null.
    if (timeMillis <= 0L) {
        throw TimeoutCancellationException("Timed out immediately", null)
    }
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        setupTimeout(N0_2(timeMillis, continuation), block)
    }
}

suspend fun withTimeoutOrNull(timeMillis: Long, block: Function2<Any?, Any?, Any?>): Any? {
    // A non-positive time returns null without running the block.
    if (timeMillis <= 0L) {
        return null
    }
    var timeoutCoroutine: N0_2? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutine = N0_2(timeMillis, continuation)
            // Recorded before setupTimeout runs so the catch below can tell this call's timeout
            // from one raised inside the block.
            timeoutCoroutine = coroutine
            setupTimeout(coroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only the timeout raised by this call turns into null
        if (e.z !== timeoutCoroutine) {
            throw e
        }
        return null
    }
}
