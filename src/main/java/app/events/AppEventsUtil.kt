package app.events

import A.D0_2
import A.d0_2
import A.f0_2
import A.g0_2
import A.z0_2
import Ae.G_2
import C0.B_2
import E.Y_2
import F0.M_2
import I.A_2
import I.H_2
import I0.w0_2
import K6.w_2
import Ld.u_2
import M.p0_2
import O.K_2
import O.L_2
import W.N1
import W.U_2
import Z.A0_2
import Z.S_2
import Z.e0_2
import Z.z_2
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.x_2
import com.fenlerex.ComposeLayoutUtils
import com.facebook.appevents.PersistedEvents
import e.D_2
import e.E_2
import h8.F_2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.Executor
import java.util.concurrent.Future
import org.json.JSONException
import org.json.JSONObject

object AppEventsUtil {

    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: ne.a_2?, composer: Z.l, changedFlags: Int, defaultFlags: Int) {
        var isEnabled = enabled
        val composerImpl = composer as Z.p_2
        composerImpl.b0(-361453782)
        val enabledDefault = defaultFlags and 1
        var dirty: Int
        // A defaulted parameter gets slot value 6. Otherwise an empty slot becomes 4 when the
        // composer reports a difference and 2 when it does not. A non-zero slot passed in by the
        // caller is kept as it is.
        if (enabledDefault != 0) {
            dirty = changedFlags or 6
        } else if (changedFlags and 6 == 0) {
            dirty = (if (composerImpl.h(isEnabled)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (defaultFlags and 2 != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x30 == 0) {
            dirty = dirty or if (composerImpl.g(onBack)) 32 else 16
        }
        // 0x13 keeps bit 0 plus the low bit of the first two parameter slots. 18 = 2 + 16 means
        // enabled and onBack both read as unchanged and bit 0 is clear. Only then, and only if G()
        // also agrees, is the body bypassed.
        if (dirty and 0x13 == 18 && composerImpl.G()) {
            composerImpl.U()
        } else {
            if (enabledDefault != 0) {
                isEnabled = true
            }
            // shr 3 and 0xe moves onBack's slot from 0x70 down to the first slot. For example,
            // 0x20 becomes 0x4.
            val currentOnBack = Z.q_2.Q(onBack, composerImpl, dirty shr 3 and 0xe)
            composerImpl.a0(-971159753)
            var callbackHolder = composerImpl.P()
            val empty = Z.k_2.a
            if (callbackHolder === empty) {
                // The callback is created only once, with the first isEnabled. Later changes reach
                // it only through the effect at 89, which is rebuilt whenever the callback or
                // isEnabled changes.
                callbackHolder = f.d_2(isEnabled, currentOnBack)
                composerImpl.m0(callbackHolder)
            }
            val backCallback = callbackHolder as f.d_2
            composerImpl.t(false)
            composerImpl.a0(-971159481)
            val enabledChanged = composerImpl.g(backCallback) or composerImpl.h(isEnabled)
            var effectHolder = composerImpl.P()
            if (enabledChanged || effectHolder === empty) {
                effectHolder = I0.s(2, backCallback, isEnabled)
                composerImpl.m0(effectHolder)
            }
            val enabledEffect = effectHolder as ne.a_2
            composerImpl.t(false)
            Z.q_2.h(enabledEffect, composerImpl)
            composerImpl.a0(-2068013981)
            // The owner is searched in this order: the composition local first, then the view tree
            // from the current View, then the Context chain. The exception at 121 is thrown only
            // when all three come up empty.
            var dispatcherOwner = composerImpl.m(f.g_2.a) as D_2?
            composerImpl.a0(1680121597)
            if (dispatcherOwner == null) {
                val view = composerImpl.m(AndroidCompositionLocals_androidKt.f) as View
                dispatcherOwner = ue.j_2.Q(ue.j_2.T(ue.j_2.R(view, E_2.D), E_2.E)) as D_2?
            }
            composerImpl.t(false)
            if (dispatcherOwner == null) {
                // Walk up the context wrappers looking for a dispatcher owner
                var context: Context? = composerImpl.m(AndroidCompositionLocals_androidKt.b) as Context
                // The loop ends on the first ContextWrapper that is a D_2. If it reaches a context
                // that is not a ContextWrapper, the result is null.
                while (true) {
                    if (context is ContextWrapper) {
                        if (context !is D_2) {
                            context = context.baseContext
                            continue
                        }
                    } else {
                        context = null
                    }
                    dispatcherOwner = context as D_2?
                    break
                }
            }
            composerImpl.t(false)
            if (dispatcherOwner == null) {
                throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            }
            val onBackPressedDispatcher = dispatcherOwner.onBackPressedDispatcher
            val lifecycleOwner = composerImpl.m(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as x_2
            composerImpl.a0(-971159120)
            val ownersChanged = composerImpl.g(onBackPressedDispatcher) or composerImpl.g(lifecycleOwner) or
                composerImpl.g(backCallback)
            var disposableHolder = composerImpl.P()
            if (ownersChanged || disposableHolder === empty) {
                // The registration is rebuilt whenever the dispatcher, the lifecycle owner or the
                // callback changes, so it never stays bound to a stale owner.
                disposableHolder = B.q_2(onBackPressedDispatcher, lifecycleOwner, backCallback, 13)
                composerImpl.m0(disposableHolder)
            }
            val registerEffect = disposableHolder as ne.c_2
            composerImpl.t(false)
            Z.q_2.c(lifecycleOwner, onBackPressedDispatcher, registerEffect, composerImpl, 0)
        }
        val scope = composerImpl.x()
        if (scope != null) {
            // This captures the resolved isEnabled (true when defaulted) together with the
            // original onBack and flags, so a re-invocation repeats the same default handling.
            scope.d = f.c_2(isEnabled, onBack, changedFlags, defaultFlags)
        }
    }

    @JvmStatic
    fun drawItems(
        items: xe.b_2,
        modifier: m0.l?,
        state: A_2?,
        arrangement: Y_2?,
        selection: G_2?,
        composer: Z.l,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as Z.p_2
        composerImpl.b0(663660392)
        var dirty: Int
        if (defaultFlags and 1 != 0) {
            dirty = changedFlags or 6
        } else if (changedFlags and 6 == 0) {
            dirty = (if (composerImpl.g(items)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        val modifierDefault = defaultFlags and 2
        var resolvedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x30 == 0) {
            dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
        }
        var resolvedState = state
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or if (defaultFlags and 4 == 0 && composerImpl.g(state)) 256 else 128
        }
        val arrangementDefault = defaultFlags and 8
        var resolvedArrangement = arrangement
        if (arrangementDefault != 0) {
            dirty = dirty or 0xc00
        } else if (changedFlags and 0xc00 == 0) {
            dirty = dirty or if (composerImpl.g(arrangement)) 2048 else 1024
        }
        var resolvedSelection = selection
        if (changedFlags and 0x6000 == 0) {
            dirty = dirty or if (defaultFlags and 0x10 == 0 && composerImpl.i(selection)) 16384 else 8192
        }
        // 9362 = 2 + 16 + 128 + 1024 + 8192. Each of the five three-bit parameter slots, starting
        // at bit 1, must hold its low "unchanged" value and bit 0 must be clear before G() is
        // consulted. Otherwise the body runs.
        if (dirty and 0x2493 == 9362 && composerImpl.G()) {
            composerImpl.U()
        } else {
            composerImpl.W()
            val empty = Z.k_2.a
            val emptyModifier = m0.i_2.z
            // When bit 0 of changedFlags is set and E() is false, the defaults are not recomputed.
            // The slots of defaulted state and selection are zeroed instead, so no later mask
            // treats them as known.
            if (changedFlags and 1 != 0 && !composerImpl.E()) {
                composerImpl.U()
                if (defaultFlags and 4 != 0) {
                    dirty = dirty and (0x380).inv()
                }
                if (defaultFlags and 0x10 != 0) {
                    dirty = dirty and (0xe000).inv()
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = emptyModifier
                }
                if (defaultFlags and 4 != 0) {
                    composerImpl.a0(-795777866)
                    // (dirty and 0xe) == 4 only when items is reported changed. The initial-index
                    // holder is then rebuilt from the new items.
                    val itemsChanged = dirty and 0xe == 4
                    var initialHolder = composerImpl.P()
                    if (itemsChanged || initialHolder === empty) {
                        initialHolder = B7.g_2(items, 11)
                        composerImpl.m0(initialHolder)
                    }
                    val initialIndex = initialHolder as ne.a_2
                    composerImpl.t(false)
                    resolvedState = H_2.a(initialIndex, composerImpl)
                    // Once the default state has been built here, its slot is zeroed, the same as
                    // on the other path.
                    dirty = dirty and (0x380).inv()
                }
                if (arrangementDefault != 0) {
                    resolvedArrangement = androidx.compose.foundation.layout.a_2.a(0f, 0f, 3)
                }
                if (defaultFlags and 0x10 != 0) {
                    val remembered = Ge.g_2.l(composerImpl, 773894976, -492369756)
                    val scopeHolder = if (remembered === empty) z0_2.f(Z.q_2.z(composerImpl), composerImpl) else remembered
                    composerImpl.t(false)
                    resolvedSelection = (scopeHolder as z_2).z
                    composerImpl.t(false)
                    dirty = dirty and (0xe000).inv()
                }
            }
            composerImpl.u()
            Z.q_2.Q((resolvedState!!.e.c as e0_2).g(), composerImpl, 0)
            composerImpl.a0(-795770135)
            var selectedHolder = composerImpl.P()
            if (selectedHolder === empty) {
                selectedHolder = Z.q_2.M(null, S_2.C)
                composerImpl.m0(selectedHolder)
            }
            composerImpl.t(false)
            val shiftedFlags = dirty shr 3
            composerImpl.a0(733328855)
            val measurePolicy = E.p_2.c(m0.a_2.z, false, composerImpl, 0)
            composerImpl.a0(-1323940314)
            val compositeKeyHash = Z.q_2.F(composerImpl)
            val localMap = composerImpl.p()
            val constructor = H0.j_2.b
            val skippableContent = ComposeLayoutUtils.modifierMaterializerOf(resolvedModifier)
            if (composerImpl.a !is Z.d_2) {
                Z.q_2.H()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.o(constructor)
            } else {
                composerImpl.p0()
            }
            Z.q_2.U(composerImpl, measurePolicy, H0.j_2.e)
            Z.q_2.U(composerImpl, localMap, H0.j_2.d)
            val setCompositeKeyHash = H0.j_2.f
            // The key hash is written when O is set or when the stored value differs from
            // compositeKeyHash.
            if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                B.o_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            y.l.b(0, skippableContent, A0_2(composerImpl), composerImpl, 2058660585)
            val boxScope = I.h_2.a
            composerImpl.a0(1461210327)
            val itemsChangedForContent = dirty and 0xe == 4
            var contentHolder = composerImpl.P()
            // The list content is rebuilt only when items changes or on first composition.
            if (itemsChangedForContent || contentHolder === empty) {
                contentHolder = A7.f_2(items, 22)
                composerImpl.m0(contentHolder)
            }
            val listContent = contentHolder as ne.c_2
            composerImpl.t(false)
            // dirty shr 6 and 0xe moves the state slot from 0x380 to the first slot. shiftedFlags
            // and 0x380 moves the arrangement slot from 0x1c00 to 0x380. For example, 0x800 in
            // dirty becomes 0x100.
            Z6.d_2.b(
                resolvedState, emptyModifier, resolvedArrangement, boxScope, 0, 0f, null, null, false, false, listContent, null,
                h0.g_2.b(composerImpl, 1386110527, m7.b_2(items)), composerImpl,
                dirty shr 6 and 0xe or 0xc30 or (shiftedFlags and 0x380), 384, 3056,
            )
            la.d_2.t(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.x()
        if (scope != null) {
            scope.d = K6.A_2(items, resolvedModifier, resolvedState, resolvedArrangement, resolvedSelection, changedFlags, defaultFlags)
        }
    }

    @JvmStatic
    fun stateCard(
        uiState: m7.a_2,
        modifier: m0.l?,
        color: Long,
        density: b1.b_2?,
        composer: Z.l,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as Z.p_2
        composerImpl.b0(281778073)
        var dirty: Int
        if (defaultFlags and 1 != 0) {
            dirty = changedFlags or 6
        } else if (changedFlags and 6 == 0) {
            dirty = (if (composerImpl.g(uiState)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        val modifierDefault = defaultFlags and 2
        var resolvedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x30 == 0) {
            dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
        }
        var resolvedColor = color
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or if (defaultFlags and 4 == 0 && composerImpl.f(color)) 256 else 128
        }
        var resolvedDensity = density
        if (changedFlags and 0xc00 == 0) {
            dirty = dirty or if (defaultFlags and 8 == 0 && composerImpl.g(density)) 2048 else 1024
        }
        // 1170 = 2 + 16 + 128 + 1024, meaning all four parameter slots read as unchanged and bit 0
        // is clear.
        if (dirty and 0x493 == 1170 && composerImpl.G()) {
            composerImpl.U()
        } else {
            composerImpl.W()
            val emptyModifier = m0.i_2.z
            if (changedFlags and 1 != 0 && !composerImpl.E()) {
                composerImpl.U()
                if (defaultFlags and 4 != 0) {
                    dirty = dirty and (0x380).inv()
                }
                if (defaultFlags and 8 != 0) {
                    dirty = dirty and (0x1c00).inv()
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = emptyModifier
                }
                if (defaultFlags and 4 != 0) {
                    resolvedColor = H7.d_2.x(composerImpl).u
                    dirty = dirty and (0x380).inv()
                }
                if (defaultFlags and 8 != 0) {
                    resolvedDensity = composerImpl.m(w0_2.e) as b1.b_2
                    dirty = dirty and (0x1c00).inv()
                }
            }
            composerImpl.u()
            val shadowColor = s0.p_2.b(0.6f, H7.d_2.x(composerImpl).x)
            composerImpl.a0(804531449)
            val shadowOffsetY = resolvedDensity!!.c0(Z6.c_2.r(4, composerImpl, 6))
            composerImpl.t(false)
            val shadowOffset = pe.a_2.c(0f, shadowOffsetY)
            composerImpl.a0(804534984)
            var shadowHolder = composerImpl.P()
            if (shadowHolder === Z.k_2.a) {
                // The shadow is built only on first composition. Later changes to shadowColor or
                // shadowOffset do not replace it.
                shadowHolder = s0.E_2(6.7f, shadowColor, shadowOffset)
                composerImpl.m0(shadowHolder)
            }
            val shadow = shadowHolder as s0.E_2
            composerImpl.t(false)
            val spacing = E.i_2.g(Z6.c_2.r(8, composerImpl, 6))
            val alignment = m0.a_2.M
            composerImpl.a0(-483455358)
            val measurePolicy = E.v_2.a(spacing, alignment, composerImpl, 48)
            composerImpl.a0(-1323940314)
            val compositeKeyHash = Z.q_2.F(composerImpl)
            val localMap = composerImpl.p()
            val constructor = H0.j_2.b
            val skippableContent = ComposeLayoutUtils.modifierMaterializerOf(resolvedModifier)
            if (composerImpl.a !is Z.d_2) {
                Z.q_2.H()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.o(constructor)
            } else {
                composerImpl.p0()
            }
            Z.q_2.U(composerImpl, measurePolicy, H0.j_2.e)
            Z.q_2.U(composerImpl, localMap, H0.j_2.d)
            val setCompositeKeyHash = H0.j_2.f
            if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                B.o_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            y.l.b(0, skippableContent, A0_2(composerImpl), composerImpl, 2058660585)
            val firstFontSize = Z6.c_2.s(composerImpl, 15)
            val firstStyle = H7.d_2.z(composerImpl).c
            // 0x30 fills the modifier slot for the constant emptyModifier. The color slot is
            // already at 0x380 in both signatures, so it passes through unshifted.
            val textFlags = 0x30 or (dirty and 0x380)
            o7.b_2.d(uiState.a, emptyModifier, resolvedColor, firstFontSize, 0L, firstStyle, null, 0, 0, 0, shadow, null, composerImpl, textFlags, 6, 3024)
            val secondFontSize = Z6.c_2.s(composerImpl, 42)
            val secondStyle = H7.d_2.z(composerImpl).c
            o7.b_2.d(uiState.b, emptyModifier, resolvedColor, secondFontSize, 0L, secondStyle, null, 0, 0, 0, shadow, null, composerImpl, textFlags, 6, 3024)
            la.d_2.t(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.x()
        if (scope != null) {
            scope.d = G7.p_2(uiState, resolvedModifier, resolvedColor, resolvedDensity, changedFlags, defaultFlags)
        }
    }

    @JvmStatic
    fun clickableButton(
        changedFlags: Int,
        defaultFlags: Int,
        composer: Z.l,
        modifier: m0.l?,
        onClick: ne.c_2,
        items: xe.b_2?,
    ) {
        val composerImpl = composer as Z.p_2
        composerImpl.b0(898840979)
        var dirty: Int
        if (defaultFlags and 1 != 0) {
            dirty = changedFlags or 6
        } else if (changedFlags and 6 == 0) {
            dirty = (if (composerImpl.i(onClick)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        val modifierDefault = defaultFlags and 2
        var resolvedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x30 == 0) {
            dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
        }
        var resolvedItems = items
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or if (defaultFlags and 4 == 0 && composerImpl.g(items)) 256 else 128
        }
        // 146 = 2 + 16 + 128, meaning onClick, modifier and items all read as unchanged and bit 0
        // is clear.
        if (dirty and 0x93 == 146 && composerImpl.G()) {
            composerImpl.U()
        } else {
            composerImpl.W()
            if (changedFlags and 1 != 0 && !composerImpl.E()) {
                composerImpl.U()
                if (defaultFlags and 4 != 0) {
                    dirty = dirty and (0x380).inv()
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = m0.i_2.z
                }
                if (defaultFlags and 4 != 0) {
                    resolvedItems = ef.c_2.X(d7.a_2.O() as Iterable<*>)
                    dirty = dirty and (0x380).inv()
                }
            }
            composerImpl.u()
            val fillModifier = androidx.compose.foundation.layout.d_2.d(resolvedModifier, 1f)
            composerImpl.a0(699879316)
            // The expression parses as ((dirty and 0x380) xor 0x180) > 256. With an items slot of
            // 0, 0 xor 0x180 = 384 > 256, so the composer comparison decides. A slot of 0x100
            // counts as changed outright, and 0x80 or 0x180 count as unchanged. An onClick slot of
            // 4 also forces a new click handler.
            val inputsChanged = (dirty and 0x380 xor 0x180 > 256 && composerImpl.g(resolvedItems) || dirty and 0x180 == 256) or
                (dirty and 0xe == 4)
            var clickHolder = composerImpl.P()
            if (inputsChanged || clickHolder === Z.k_2.a) {
                clickHolder = F7.v_2(3, resolvedItems, onClick)
                composerImpl.m0(clickHolder)
            }
            val onItemClick = clickHolder as ne.c_2
            composerImpl.t(false)
            F.k_2.a(fillModifier, null, null, false, null, null, null, false, onItemClick, composerImpl, 0, 254)
        }
        val scope = composerImpl.x()
        if (scope != null) {
            scope.d = w_2(onClick, resolvedModifier, resolvedItems, changedFlags, defaultFlags)
        }
    }

    @JvmStatic
    fun drawImage(
        bitmap: v0.b_2,
        contentDescription: String?,
        modifier: m0.l?,
        alignment: m0.d_2?,
        contentScale: M_2?,
        alpha: Float,
        colorFilter: s0.i_2?,
        composer: Z.l,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as Z.p_2
        composerImpl.b0(1142754848)
        var semanticsModifier: m0.l = m0.i_2.z
        // Each bit of defaultFlags matches a parameter index. 4 is modifier, 8 is alignment, 0x10
        // is contentScale, 0x20 is alpha and 0x40 is colorFilter.
        val resolvedModifier = if (defaultFlags and 4 != 0) semanticsModifier else modifier
        val resolvedAlignment = if (defaultFlags and 8 != 0) m0.a_2.D else alignment
        val resolvedContentScale = if (defaultFlags and 0x10 != 0) F0.i_2.b else contentScale
        val resolvedAlpha = if (defaultFlags and 0x20 != 0) 1f else alpha
        val resolvedColorFilter = if (defaultFlags and 0x40 != 0) null else colorFilter
        if (Z.q_2.J()) {
            Z.q_2.W(1142754848, changedFlags, -1, "androidx.compose.foundation.Image (Image.kt:243)")
        }
        // A semantics block is added only for a non-null description. It is remembered per
        // description string and chained after resolvedModifier at 507.
        if (contentDescription != null) {
            composerImpl.a0(-175855396)
            val descriptionChanged = composerImpl.g(contentDescription)
            var semanticsHolder = composerImpl.P()
            if (descriptionChanged || semanticsHolder === Z.k_2.a) {
                semanticsHolder = g0_2(contentDescription, 0)
                composerImpl.m0(semanticsHolder)
            }
            val semanticsBlock = semanticsHolder as ne.c_2
            composerImpl.t(false)
            semanticsModifier = N0.k_2.a(semanticsModifier, false, semanticsBlock)
        }
        val imageModifier = androidx.compose.ui.draw.a_2.d(
            pe.a_2.k(resolvedModifier!!.j0(semanticsModifier)),
            bitmap,
            resolvedAlignment,
            resolvedContentScale,
            resolvedAlpha,
            resolvedColorFilter,
        )
        val measurePolicy = A.e0_2.a
        composerImpl.a0(544976794)
        val compositeKeyHash = Z.q_2.F(composerImpl)
        val materializedModifier = ComposeLayoutUtils.materializeModifier(composerImpl, imageModifier)
        val localMap = composerImpl.p()
        val constructor = H0.j_2.b
        composerImpl.a0(1405779621)
        if (composerImpl.a !is Z.d_2) {
            Z.q_2.H()
            throw NullPointerException()
        }
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.o(d0_2(constructor, 0))
        } else {
            composerImpl.p0()
        }
        Z.q_2.U(composerImpl, measurePolicy, H0.j_2.e)
        Z.q_2.U(composerImpl, localMap, H0.j_2.d)
        Z.q_2.U(composerImpl, materializedModifier, H0.j_2.c)
        val setCompositeKeyHash = H0.j_2.f
        if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
            B.o_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        composerImpl.t(true)
        composerImpl.t(false)
        composerImpl.t(false)
        if (Z.q_2.J()) {
            Z.q_2.V()
        }
        val scope = composerImpl.x()
        if (scope != null) {
            scope.d = f0_2(bitmap, contentDescription, resolvedModifier, resolvedAlignment, resolvedContentScale, resolvedAlpha, resolvedColorFilter, changedFlags, defaultFlags)
        }
    }

    @JvmStatic
    fun drawImageDefault(
        painter: w0.e_2,
        modifier: m0.l?,
        contentScale: M_2?,
        colorFilter: s0.i_2?,
        composer: Z.l,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as Z.p_2
        composerImpl.a0(1595907091)
        val resolvedAlignment = m0.a_2.D
        val resolvedContentScale = if (defaultFlags and 0x10 != 0) F0.i_2.b else contentScale
        val resolvedColorFilter = if (defaultFlags and 0x40 != 0) null else colorFilter
        if (Z.q_2.J()) {
            Z.q_2.W(1595907091, changedFlags, -1, "androidx.compose.foundation.Image (Image.kt:197)")
        }
        // Passing 0 as defaultFlags makes drawImage keep these already-resolved values. Alignment
        // is always m0.a_2.D and alpha is always 1 here. With a null description, no semantics are
        // added.
        drawImage(
            w0.a_2.c(painter, composerImpl, 0), null, modifier, resolvedAlignment, resolvedContentScale, 1f, resolvedColorFilter,
            composerImpl, 0x38 or (changedFlags and 0xe000), 0,
        )
        if (Z.q_2.J()) {
            Z.q_2.V()
        }
        // This closes the group opened by a0 at 561.
        composerImpl.t(false)
    }

    @JvmStatic
    fun lazyLayoutHost(
        content: ne.a_2,
        modifier: m0.l?,
        state: D0_2?,
        itemProvider: ne.e_2,
        composer: Z.l,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as Z.p_2
        composerImpl.b0(2002163445)
        var dirty: Int
        if (defaultFlags and 1 != 0) {
            dirty = changedFlags or 6
        } else if (changedFlags and 0xe == 0) {
            dirty = (if (composerImpl.i(content)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        val modifierDefault = defaultFlags and 2
        var resolvedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x70 == 0) {
            dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
        }
        val stateDefault = defaultFlags and 4
        var resolvedState = state
        if (stateDefault != 0) {
            dirty = dirty or 0x180
        } else if (changedFlags and 0x380 == 0) {
            dirty = dirty or if (composerImpl.g(state)) 256 else 128
        }
        if (defaultFlags and 8 != 0) {
            dirty = dirty or 0xc00
        } else if (changedFlags and 0x1c00 == 0) {
            dirty = dirty or if (composerImpl.i(itemProvider)) 2048 else 1024
        }
        // 1170 = 2 + 16 + 128 + 1024. The 0x16db mask also takes the top bit of each slot (8, 64,
        // 512, 4096), so a slot qualifies only with its low bit set and its top bit clear.
        if (dirty and 0x16db == 1170 && composerImpl.G()) {
            composerImpl.U()
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = m0.i_2.z
            }
            if (stateDefault != 0) {
                // A defaulted state becomes null, not a newly created state.
                resolvedState = null
            }
            if (Z.q_2.J()) {
                Z.q_2.W(2002163445, dirty, -1, "androidx.compose.foundation.lazy.layout.LazyLayout (LazyLayout.kt:77)")
            }
            // dirty and 0xe passes content's own slot unchanged.
            val currentContent = Z.q_2.Q(content, composerImpl, dirty and 0xe)
            V6.b_2.d(
                h0.g_2.b(composerImpl, -1488997347, H.H_2(resolvedState, resolvedModifier, itemProvider, currentContent, 0)),
                composerImpl,
                6,
            )
            if (Z.q_2.J()) {
                Z.q_2.V()
            }
        }
        val scope = composerImpl.x()
        if (scope != null) {
            scope.d = H.I_2(content, resolvedModifier, resolvedState, itemProvider, changedFlags, defaultFlags, 0)
        }
    }

    @JvmStatic
    fun provideTextStyle(
        color: Long,
        style: P0.x_2,
        content: ne.e_2,
        composer: Z.l,
        changedFlags: Int,
    ) {
        val composerImpl = composer as Z.p_2
        composerImpl.b0(1479790536)
        var dirty = changedFlags
        if (changedFlags and 6 == 0) {
            dirty = (if (composerImpl.f(color)) 4 else 2) or changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or if (composerImpl.g(style)) 32 else 16
        }
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or if (composerImpl.i(content)) 256 else 128
        }
        // 146 = 2 + 16 + 128 covers color, style and content, each reading as unchanged.
        if (dirty and 0x93 == 146 && composerImpl.G()) {
            composerImpl.U()
        } else {
            if (Z.q_2.J()) {
                Z.q_2.W(1479790536, dirty, -1, "androidx.compose.material3.ProvideContentColorTextStyle (ProvideContentColorTextStyle.kt:36)")
            }
            val localTextStyle = N1.a
            // The current local text style is combined with style through e(). The result is
            // provided to content together with the color.
            val mergedStyle = (composerImpl.m(localTextStyle) as P0.x_2).e(style)
            val basePair = U_2.a.a(s0.p_2(color))
            val mergedPair = localTextStyle.a(mergedStyle)
            // dirty shr 3 and 0x70 moves content's slot from 0x380 to 0x70, its position in this
            // call. For example, 0x100 becomes 0x20.
            Z.q_2.b(arrayOf(basePair, mergedPair), content, composerImpl, dirty shr 3 and 0x70)
            if (Z.q_2.J()) {
                Z.q_2.V()
            }
        }
        val scope = composerImpl.x()
        if (scope != null) {
            scope.d = M.c_2(color, style, content, changedFlags, 1)
        }
    }

    /**
     * Builds a rounded rectangle from the bounds of [rect] and the four given corner radii.
     */
    @JvmStatic
    fun roundRectWithRadii(
        rect: r0.d_2,
        topLeft: Long,
        topRight: Long,
        bottomRight: Long,
        bottomLeft: Long,
    ): r0.e_2 {
        return r0.e_2(
            rect.a, rect.b, rect.c, rect.d, topLeft, topRight, bottomRight, bottomLeft
        )
    }

    /**
     * Builds a rounded rectangle whose four corners all use [radius].
     */
    @JvmStatic
    fun uniformRoundRect(left: Float, top: Float, right: Float, bottom: Float, radius: Long): r0.e_2 {
        val cornerRadius = Ae.J_2.c(
            r0.a_2.b(radius),
            r0.a_2.c(radius)
        )
        return r0.e_2(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    }

    @JvmStatic
    fun selectionHandle(
        isStartHandle: Boolean,
        direction: a1.h_2,
        manager: K_2,
        composer: Z.l,
        changedFlags: Int,
    ) {
        val composerImpl = composer as Z.p_2
        composerImpl.b0(-1344558920)
        if (Z.q_2.J()) {
            Z.q_2.W(
                -1344558920,
                changedFlags,
                -1,
                "androidx.compose.foundation.text.selection.TextFieldSelectionHandle (TextFieldSelectionManager.kt:957)"
            )
        }
        val boxedIsStart: Boolean = isStartHandle
        composerImpl.a0(511388516)
        // The drag observer is reused until isStartHandle or manager changes. positionProvider at
        // 742 is rebuilt on every call.
        val inputsChanged = composerImpl.g(boxedIsStart) or composerImpl.g(manager)
        var observerHolder = composerImpl.P()
        if (inputsChanged || observerHolder === Z.k_2.a) {
            observerHolder = O.J_2(manager, isStartHandle)
            composerImpl.m0(observerHolder)
        }
        composerImpl.t(false)
        val dragObserver = observerHolder as p0_2
        val positionProvider = L_2(manager, isStartHandle)
        val handlesCrossed = P0.w_2.g(manager.k().b)
        val handleModifier = B_2.a(m0.i_2.z, dragObserver, O.M_2(dragObserver, null))
        // shl 3 moves isStartHandle's slot (0xe) to 0x70 and direction's slot (0x70) to 0x380,
        // matching their argument positions. For example, 0x12 becomes 0x90.
        val shiftedFlags = changedFlags shl 3
        x7.f_2.f(positionProvider, isStartHandle, direction, handlesCrossed, handleModifier, composerImpl, shiftedFlags and 0x70 or (shiftedFlags and 0x380))
        if (Z.q_2.J()) {
            Z.q_2.V()
        }
        val scope = composerImpl.x()
        if (scope != null) {
            scope.d = O.d_2(isStartHandle, direction, manager, changedFlags)
        }
    }

    @JvmStatic
    fun addCallback(future: v9.e_2, callback: v9.c_2?, executor: Executor?) {
        future.a(v9.d_2(0, future, callback), executor)
    }

    @JvmStatic
    fun appendEncoded(builder: Dd.C_2, parameters: u_2) {
        // Names are encoded with false and values with true. decodeParameters keeps the same split
        // when decoding.
        for (name in parameters.names() as Set<String>) {
            // A name with no value list falls back to Zd.w_2.z, so it is still appended.
            val values = parameters.c(name) ?: Zd.w_2.z
            val encodedName = Dd.c_2.f(name, false)
            val valueList = values as Iterable<String>
            val encodedValues = ArrayList<String>(Zd.o_2.Y(valueList, 10))
            for (value in valueList) {
                encodedValues.add(Dd.c_2.f(value, true))
            }
            builder.f(encodedName, encodedValues)
        }
    }

    @JvmStatic
    fun decodeParameters(parameters: Dd.C_2): Dd.B_2 {
        val builder = Ae.J_2.e()
        for (name in parameters.names() as Set<String>) {
            val values = parameters.c(name) ?: Zd.w_2.z
            val decodedName = Dd.c_2.e(name, 0, 0, false, 15)
            val valueList = values as Iterable<String>
            val capacity = Zd.o_2.Y(valueList, 10)
            val decodedValues = ArrayList<String>(capacity)
            for (value in valueList) {
                decodedValues.add(Dd.c_2.e(value, 0, 0, true, 11))
            }
            builder.f(decodedName, decodedValues)
        }
        val values = builder.A
        return Dd.E_2(values, true)
    }

    @JvmStatic
    fun wrapThrowable(error: Throwable?): a2.a_2? {
        val wrapped: a2.a_2?
        if (error == null) {
            wrapped = null
        } else {
            val cause = hb.j_2(1, error)
            wrapped = a2.a_2(cause, 26)
        }
        return wrapped
    }

    @JvmStatic
    fun getDoneValue(future: Future<*>): Any? {
        // An unfinished future is rejected here, so T7.i_2.q is only ever reached for a done
        // future.
        if (!future.isDone) {
            throw IllegalStateException(x7.c_2.v("Future was expected to be done: %s", future))
        }
        return T7.i_2.q(future)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun getStringOrNull(key: String?, json: JSONObject): String? {
        // A missing key returns null. An existing key still goes through getString, which can
        // throw JSONException.
        if (json.has(key)) {
            return json.getString(key)
        }
        return null
    }

    @JvmStatic
    fun isHandleVisible(manager: K_2, isStartHandle: Boolean): Boolean {
        val fieldState = manager.d
        // This returns false when there is no field state or no layout coordinates yet.
        if (fieldState != null) {
            val coordinates = fieldState.c()
            if (coordinates != null) {
                val visibleBounds = H7.d_2.I(coordinates)
                return H7.d_2.u(manager.j(isStartHandle), visibleBounds)
            }
        }
        return false
    }

    /**
     * Returns true when every corner has the same radius on both axes.
     */
    @JvmStatic
    fun hasUniformCorners(rect: r0.e_2): Boolean {
        // Every axis of every corner is compared with topLeft's x. With corners (4,4), (4,4),
        // (4,4) and (4,8), the bottom-left y of 8 fails the check and the result is false.
        val topLeftX = r0.a_2.b(rect.e)
        val topLeft = rect.e
        if (topLeftX == r0.a_2.c(topLeft)) {
            val topRight = rect.f
            if (r0.a_2.b(topLeft) == r0.a_2.b(topRight) && r0.a_2.b(topLeft) == r0.a_2.c(topRight)) {
                val bottomRight = rect.g
                if (r0.a_2.b(topLeft) == r0.a_2.b(bottomRight) && r0.a_2.b(topLeft) == r0.a_2.c(bottomRight)) {
                    val bottomLeft = rect.h
                    if (r0.a_2.b(topLeft) == r0.a_2.b(bottomLeft) && r0.a_2.b(topLeft) == r0.a_2.c(bottomLeft)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun permitsRequestBody(method: String): Boolean {
        // The comparison is exact and case-sensitive, so "get" or "head" in lower case return
        // true.
        return method != "GET" && method != "HEAD"
    }

    /**
     * Reads the persisted events file, then deletes it; returns an empty store when nothing could be read.
     */
    @JvmStatic
    @Synchronized
    fun readAndClearStore(): PersistedEvents {
        // Synchronized so that two readers cannot both take the same stored events. After one
        // call, the file is gone.
        val context = S7.p_2.a()
        var events: PersistedEvents? = null
        var stream: ObjectInputStream? = null
        try {
            // A missing file just leaves events null. Any other failure is logged, and the method
            // still returns an empty store.
            stream = T7.f_2(BufferedInputStream(context.openFileInput("AppEventsLogger.persistedevents")))
            events = stream.readObject() as PersistedEvents
        } catch (notFound: FileNotFoundException) {
            // Nothing has been persisted yet
        } catch (error: Exception) {
            Log.w("T7.g", "Got unexpected exception while reading events: ", error)
        } finally {
            // This runs even when the file could not be opened, in which case stream is still
            // null.
            F_2.d(stream)
            try {
                // The file is deleted even after a failed read, so unreadable data is dropped
                // rather than retried on the next call.
                context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
            } catch (error: Exception) {
                Log.w("T7.g", "Got unexpected exception when removing events file: ", error)
            }
        }
        // Callers always get a non-null store, which is empty when nothing was read.
        return events ?: PersistedEvents()
    }

    @JvmStatic
    fun persistEvents(events: PersistedEvents?) {
        val context = S7.p_2.a()
        var stream: ObjectOutputStream? = null
        try {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file rather than
            // appending to it. A null events value is written as a null object.
            stream = ObjectOutputStream(BufferedOutputStream(context.openFileOutput("AppEventsLogger.persistedevents", 0)))
            stream.writeObject(events)
        } catch (error: Throwable) {
            Log.w("T7.g", "Got unexpected exception while persisting events: ", error)
            try {
                // After a failed write the file is removed, so readAndClearStore never finds a
                // partly written store.
                context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
            } catch (ignored: Exception) {
            }
        } finally {
            F_2.d(stream)
        }
    }
}
