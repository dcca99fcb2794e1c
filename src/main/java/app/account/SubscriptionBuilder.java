/*
 * Builder for Subscription: every setter runs copyOnWrite before delegating to Subscription's
 * static setter, so messages already built from this builder stay unchanged; setters return void
 * and cannot be chained.
 */
package app.account;

public final class SubscriptionBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Subscription, SubscriptionBuilder> {
    public final void setActive(boolean value) {
        copyOnWrite();
        Subscription.setActive((Subscription) this.instance, value);
    }

    public final void setLastPaywallAt(String str) {
        copyOnWrite();
        Subscription.setLastPaywallAt((Subscription) this.instance, str);
    }

    public final void setPeriodType(String str) {
        copyOnWrite();
        Subscription.setPeriodType((Subscription) this.instance, str);
    }

    public final void setProductId(String str) {
        copyOnWrite();
        // A null productId throws NullPointerException inside Subscription.setProductId, before
        // anything is stored.
        Subscription.setProductId((Subscription) this.instance, str);
    }

    public final void setShowPaywall(boolean value) {
        copyOnWrite();
        Subscription.setShowPaywall((Subscription) this.instance, value);
    }

    public final void setUnsubscribedAt(String str) {
        copyOnWrite();
        Subscription.setUnsubscribedAt((Subscription) this.instance, str);
    }

    /**
     * Wraps the shared default instance; the first setter swaps in a private copy.
     */
    public SubscriptionBuilder(Subscription defaultInstance) {
        super(defaultInstance);
    }
}
