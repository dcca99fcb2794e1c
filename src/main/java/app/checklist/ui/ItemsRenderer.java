/*
 * Composable content that emits one entry per option in state.options through
 * android.support.v4.media.session.b_2.b, unless the change-flag check lets it stop early. For
 * each index k it caches two values through P and m0. The first is the value Z.q_2.D builds from
 * IntEqualsCheck(count, k). The second is an ItemInvoker click handler bound to scope, listener
 * and k. Each entry's inner content is a SlotRenderer in mode 0 that reads the first value.
 */
package app.checklist.ui;

import app.fenlerex.ui.AppThemeTokens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Composable content that renders one entry per option of the state.
 */
public final class ItemsRenderer implements Function2 {

    public final PlanDetailScreenUiState state;
    public final int count;
    public final CoroutineScope scope;
    public final I.A_2 listener;

    public ItemsRenderer(PlanDetailScreenUiState state, int count, CoroutineScope scope,
                  I.D_2 listener) {
        this.state = state;
        this.count = count;
        this.scope = scope;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Z.l composer = (Z.l) value;
        Z.p_2 composedp;

        // When the low two bits of changed equal 2 and the composer's G() returns true, only U()
        // is called and no entries are emitted; any other flag value renders every option.
        if ((((Number) changed).intValue() & 3) == 2 && (composedp = (Z.p_2) composer).G()) {
            composedp.U();
        } else {
            PlanDetailScreenUiState uiState = this.state;
            List options = uiState.options;
            int size = options.size();
            for (int k = 0; k < size; k++) {
                ItemModel itemModel = (ItemModel) options.get(k);
                Z.p_2 composable = (Z.p_2) composer;
                composable.a0(-2010841502);
                int selected = this.count;
                boolean isChecked = composable.e(selected);
                Object cacheList = composable.P();
                Z.S_2 empty = Z.k_2.a;
                // The cached value is rebuilt when e(count) reports true or the slot holds
                // Z.k_2.a. For example, with count 2 the entry at k = 2 yields true and every
                // other k yields false.
                if (isChecked || cacheList == empty) {
                    cacheList = Z.q_2.D(new IntEqualsCheck(selected, k));
                    composable.m0(cacheList);
                }
                Z.U0_2 cacheEntry = (Z.U0_2) cacheList;
                composable.t(false);
                composable.a0(-2010836774);
                CoroutineScope coroutinescope = this.scope;
                boolean scopeChanged = composable.i(coroutinescope);
                I.A_2 scrollstate = this.listener;
                // The non-short-circuit OR makes i, g and e all run each time, so scope, listener
                // and k are each checked before the handler is reused.
                boolean anyChanged = scopeChanged | composable.g(scrollstate) | composable.e(k);
                Object cacheObject = composable.P();
                if (anyChanged || cacheObject == empty) {
                    cacheObject = new ItemInvoker(coroutinescope, scrollstate, k);
                    composable.m0(cacheObject);
                }
                Function0 onClick = (Function0) cacheObject;
                composable.t(false);
                // The entry gets onClick, the current theme's primary and secondary colors, and a
                // SlotRenderer in mode 0 holding the option, the whole UI state and the cached
                // Boolean holder.
                android.support.v4.media.session.b_2.b(onClick, m0.i_2.z, null, AppThemeTokens.current(composable).primary, AppThemeTokens.current(composable).secondary, null, null, false, null, 0f, false, null, h0.g_2.b(composable, 259750506, new SlotRenderer(itemModel, uiState, cacheEntry, 0)), composable, 48, 384, 4068);
            }
        }

        return Unit.INSTANCE;
    }
}
