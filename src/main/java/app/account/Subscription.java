package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Subscription extends GeneratedMessageLite<Subscription, SubscriptionBuilder> {
    public static final int ACTIVE_FIELD_NUMBER = 2;
    public static final int LAST_PAYWALL_AT_FIELD_NUMBER = 4;
    private static volatile Parser<Subscription> PARSER = null;
    public static final int PERIOD_TYPE_FIELD_NUMBER = 3;
    public static final int PRODUCT_ID_FIELD_NUMBER = 1;
    public static final int SHOW_PAYWALL_FIELD_NUMBER = 5;
    public static final int UNSUBSCRIBED_AT_FIELD_NUMBER = 6;
    private boolean active_;
    private boolean showPaywall_;
    private static final Subscription DEFAULT_INSTANCE = new Subscription();
    private String productId_ = "";
    private String periodType_ = "";
    private String lastPaywallAt_ = "";
    private String unsubscribedAt_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Subscription.class, DEFAULT_INSTANCE);
    }

    public static void setLastPaywallAt(Subscription subscription, String str) {
        subscription.getClass();
        subscription.lastPaywallAt_ = str;
    }

    public static void setPeriodType(Subscription subscription, String str) {
        subscription.getClass();
        subscription.periodType_ = str;
    }

    public static void setProductId(Subscription subscription, String str) {
        subscription.getClass();
        str.getClass();
        subscription.productId_ = str;
    }

    public static void setShowPaywall(Subscription subscription, boolean value) {
        subscription.showPaywall_ = value;
    }

    public static void setUnsubscribedAt(Subscription subscription, String str) {
        subscription.getClass();
        subscription.unsubscribedAt_ = str;
    }

    public static Subscription getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubscriptionBuilder newBuilder() {
        return (SubscriptionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setActive(Subscription subscription, boolean value) {
        subscription.active_ = value;
    }

    public final boolean getActive() {
        return this.active_;
    }

    public final String getLastPaywallAt() {
        return this.lastPaywallAt_;
    }

    public final String getPeriodType() {
        return this.periodType_;
    }

    public final String getProductId() {
        return this.productId_;
    }

    public final boolean getShowPaywall() {
        return this.showPaywall_;
    }

    public final String getUnsubscribedAt() {
        return this.unsubscribedAt_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"productId_", "active_", "periodType_", "lastPaywallAt_", "showPaywall_", "unsubscribedAt_"};
                Subscription subscription = DEFAULT_INSTANCE;
                return newMessageInfo(subscription, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0208", objArr);
            case 3:
                return new Subscription();
            case 4:
                return new SubscriptionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Subscription> parser = PARSER;
                if (parser == null) {
                    synchronized (Subscription.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
