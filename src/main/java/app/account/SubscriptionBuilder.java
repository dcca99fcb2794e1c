package app.account;

import com.google.protobuf.A_2;
import com.google.protobuf.y_2;

public final class SubscriptionBuilder extends y_2 {
    public final void setActive(boolean value) {
        j();
        Subscription.setActive((Subscription) this.instance, value);
    }

    public final void setLastPaywallAt(String str) {
        j();
        Subscription.setLastPaywallAt((Subscription) this.instance, str);
    }

    public final void setPeriodType(String str) {
        j();
        Subscription.setPeriodType((Subscription) this.instance, str);
    }

    public final void setProductId(String str) {
        j();
        Subscription.setProductId((Subscription) this.instance, str);
    }

    public final void setShowPaywall(boolean value) {
        j();
        Subscription.setShowPaywall((Subscription) this.instance, value);
    }

    public final void setUnsubscribedAt(String str) {
        j();
        Subscription.setUnsubscribedAt((Subscription) this.instance, str);
    }

    public SubscriptionBuilder(A_2 defaultInstance) {
        super(defaultInstance);
    }
}
