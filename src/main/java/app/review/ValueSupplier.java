/*
 * Returns a value chosen by kind. Kind 0 returns the screen state's talmeRenDownloadProgress
 * field. Any other kind wraps the plan state's horizontalPadding in a new ComposeStateHolder on
 * every call.
 */
package app.review;

import app.longevity.SummaryLongevityPlanUiState;
import kotlin.jvm.functions.Function0;
import units.ComposeStateHolder;

public final class ValueSupplier implements Function0 {

    public final Object value;
    public final int kind;

    public ValueSupplier(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ShareSurveyResultsScreenState) this.value).talmeRenDownloadProgress;
            default:
                return new ComposeStateHolder(((SummaryLongevityPlanUiState) this.value).horizontalPadding);
        }
    }
}
