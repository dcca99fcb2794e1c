package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

// The survey results held in OnboardingBundle.surveyResults, with their summary results.
public final class SubscriptionList extends GeneratedMessageLite<SubscriptionList, SubscriptionListBuilder> {
    private static final SubscriptionList DEFAULT_INSTANCE;
    private static volatile Parser<SubscriptionList> PARSER = null;
    private int age_;
    private double biologicalAge_;
    private String deathDateCurrent_ = "";
    private String deathDateMax_ = "";
    private String gender_ = "";
    private int healthScore_;
    private int id_;
    private int percentile_;
    private String race_ = "";
    private String status_ = "";
    private int userId_;
    private double yearsRemainingCurrent_;
    private double yearsRemainingDefault_;
    private double yearsRemainingMax_;
    private double yearsRemainingMin_;
    private Internal.ProtobufList<ScoreResult> summaryResults_ = emptyProtobufList();

    static {
        SubscriptionList subscriptionList = new SubscriptionList();
        DEFAULT_INSTANCE = subscriptionList;
        GeneratedMessageLite.registerDefaultInstance(SubscriptionList.class, subscriptionList);
    }

    // Serves the protobuf runtime's method requests by index
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"age_", "biologicalAge_", "deathDateCurrent_", "deathDateMax_", "gender_", "healthScore_", "id_", "percentile_", "race_", "status_", "userId_", "yearsRemainingCurrent_", "yearsRemainingDefault_", "yearsRemainingMax_", "yearsRemainingMin_", "summaryResults_", ScoreResult.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0001\u0000\u0001\u0004\u0002\u0000\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0004\b\u0004\t\u0208\n\u0208\u000b\u0004\f\u0000\r\u0000\u000e\u0000\u000f\u0000\u0010\u001b", objArr);
            case 3:
                return new SubscriptionList();
            case 4:
                return new SubscriptionListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SubscriptionList> parser = PARSER;
                if (parser == null) {
                    synchronized (SubscriptionList.class) {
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

    public static SubscriptionList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Replaces the list with a mutable copy before adding
    public static void addAllSummaryResults(SubscriptionList subscriptionList, Iterable<? extends ScoreResult> values) {
        Internal.ProtobufList<ScoreResult> summaryResults = subscriptionList.summaryResults_;
        if (!summaryResults.isModifiable()) {
            subscriptionList.summaryResults_ = GeneratedMessageLite.mutableCopy(summaryResults);
        }
        com.google.protobuf.AbstractMessageLite.addAll(values, subscriptionList.summaryResults_);
    }

    public static void clearSummaryResults(SubscriptionList subscriptionList) {
        subscriptionList.summaryResults_ = emptyProtobufList();
    }

    public final int getAge() {
        return this.age_;
    }

    public final double getBiologicalAge() {
        return this.biologicalAge_;
    }

    public final String getDeathDateCurrent() {
        return this.deathDateCurrent_;
    }

    public final String getDeathDateMax() {
        return this.deathDateMax_;
    }

    public final String getGender() {
        return this.gender_;
    }

    public final int getHealthScore() {
        return this.healthScore_;
    }

    public final int getId() {
        return this.id_;
    }

    public final int getPercentile() {
        return this.percentile_;
    }

    public final String getRace() {
        return this.race_;
    }

    public final String getStatus() {
        return this.status_;
    }

    public final int getUserId() {
        return this.userId_;
    }

    public final double getYearsRemainingCurrent() {
        return this.yearsRemainingCurrent_;
    }

    public final double getYearsRemainingDefault() {
        return this.yearsRemainingDefault_;
    }

    public final double getYearsRemainingMax() {
        return this.yearsRemainingMax_;
    }

    public final double getYearsRemainingMin() {
        return this.yearsRemainingMin_;
    }

    public final List<ScoreResult> getSummaryResultsList() {
        return this.summaryResults_;
    }
}
