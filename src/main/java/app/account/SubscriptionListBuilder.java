/*
 * Edits the summary results of a SubscriptionList through copyOnWrite, so the shared default
 * instance stays untouched.
 */
package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class SubscriptionListBuilder extends GeneratedMessageLite.Builder<SubscriptionList, SubscriptionListBuilder> {
    public SubscriptionListBuilder(SubscriptionList message) {
        super(message);
    }

    /**
     * Appends to the existing results rather than replacing them; call clearSummaryResults first
     * to start from an empty list.
     */
    public final void addAllSummaryResults(Iterable<? extends ScoreResult> values) {
        copyOnWrite();
        SubscriptionList.addAllSummaryResults(this.instance, values);
    }

    public final void clearSummaryResults() {
        copyOnWrite();
        // Puts back an empty, unmodifiable list, so a later add copies it into a mutable one
        // again.
        SubscriptionList.clearSummaryResults(this.instance);
    }
}
