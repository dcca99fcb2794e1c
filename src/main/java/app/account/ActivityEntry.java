package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

// One suggested habit of OnboardingBundle.belbeNia (field suggested_habits), shaped like app.model.SuggestedHabit.
public final class ActivityEntry extends GeneratedMessageLite<ActivityEntry, ActivityEntryBuilder> {
    private static final ActivityEntry DEFAULT_INSTANCE;
    private static volatile Parser<ActivityEntry> PARSER = null;
    private int id_;
    private String name_ = "";
    private String category_ = "";
    private float incrementalYears_;

    static {
        ActivityEntry message = new ActivityEntry();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ActivityEntry.class, message);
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
                Object[] objArr = {"id_", "name_", "category_", "incrementalYears_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0001", objArr);
            case 3:
                return new ActivityEntry();
            case 4:
                return new ActivityEntryBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ActivityEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (ActivityEntry.class) {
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

    public final int getId() {
        return this.id_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getCategory() {
        return this.category_;
    }

    public final float getIncrementalYears() {
        return this.incrementalYears_;
    }
}
