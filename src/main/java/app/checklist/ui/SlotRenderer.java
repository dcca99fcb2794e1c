/*
 * Composable content whose three slots mean different things per mode. Mode 0 takes an item model,
 * the plan detail UI state and a holder of a Boolean. It draws the item through
 * createAutocompleteInput with the completed label and that Boolean. Any other mode takes a
 * section UI state, a Context and a one-argument callback. It passes the section's contentState to
 * f4.e_2.b with content built from ScreenContentLambda in mode 4.
 */
package app.checklist.ui;

import android.content.Context;

import app.longevity.LongevityPlanSectionScreenUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content: an item's label for mode 0, a cross fade of the screen content otherwise.
 */
public final class SlotRenderer implements Function2{
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments come as first, second, third, then mode. The objects must match the types the mode
     * expects, or the casts in invoke throw ClassCastException.
     */
    public SlotRenderer(Object first, Object second, Object third, int mode){
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    /**
     * Invoke object.
     *
     * @param value the composer
     * @param changed the change flags
     * @return the object
     */
    @Override
    public final Object invoke(Object value, Object changed) {
        Unit unit = Unit.INSTANCE;

        switch(mode) {
            case 0: {
                Z.l composer = (Z.l) value;
                // If the low two bits of changed equal 2 and G() returns true, U() is called and
                // nothing is drawn; both modes use this same check.
                if ((((Number) changed).intValue() & 3) == 2) {
                    Z.p_2 composerImpl = (Z.p_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return unit;
                    }
                }
                String completedLabel = ((PlanDetailScreenUiState) second).completedLabel;
                // The holder's value is unboxed, so a null value throws NullPointerException here.
                boolean selected = (Boolean) ((Z.U0_2) third).getValue();
                ((ItemModel) first).createAutocompleteInput(completedLabel, selected, m0.i_2.z, composer, 384, 0);
                return unit;
            }
            default: {
                Z.l composer = (Z.l) value;
                if ((((Number) changed).intValue() & 3) == 2) {
                    Z.p_2 composerImpl = (Z.p_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return unit;
                    }
                }
                LongevityPlanSectionScreenUiState uiState = (LongevityPlanSectionScreenUiState) first;
                f4.e_2.b(uiState.contentState,
                        androidx.compose.foundation.layout.d_2.c,
                        z.e_2.s(250, 0, null, 6),
                        "Cross fade content",
                        h0.g_2.b(composer,
                                -991260912,
                                new ScreenContentLambda(uiState, (Context) second, (Function1) third, 4)),
                        composer, 27696, 0);

                return unit;
            }
        }
    }

}
