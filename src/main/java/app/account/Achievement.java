package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Achievement extends GeneratedMessageLite<Achievement, AchievementBuilder> {
    public static final int ADDED_FIELD_NUMBER = 1;
    public static final int COMPLETED_AT_FIELD_NUMBER = 9;
    public static final int COMPLETED_FIELD_NUMBER = 2;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private static final Achievement DEFAULT_INSTANCE;
    public static final int EXPERIMENTAL_FIELD_NUMBER = 8;
    public static final int ID_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 5;
    private static volatile Parser<Achievement> PARSER = null;
    public static final int SUBCATEGORY_NAME_FIELD_NUMBER = 6;
    public static final int YEARS_COMPENSATION_FIELD_NUMBER = 7;
    private boolean added_;
    private boolean completed_;
    private boolean experimental_;
    private int id_;
    private float yearsCompensation_;
    private String description_ = "";
    private String name_ = "";
    private String subcategoryName_ = "";
    private String completedAt_ = "";

    static {
        Achievement achievement = new Achievement();
        DEFAULT_INSTANCE = achievement;
        GeneratedMessageLite.registerDefaultInstance(Achievement.class, achievement);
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
                Object[] objArr = {"added_", "completed_", "description_", "id_", "name_", "subcategoryName_", "yearsCompensation_", "experimental_", "completedAt_"};
                Achievement achievement = DEFAULT_INSTANCE;
                return newMessageInfo(achievement, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0208\u0004\u0004\u0005\u0208\u0006\u0208\u0007\u0001\b\u0007\t\u0208", objArr);
            case 3:
                return new Achievement();
            case 4:
                return new AchievementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Achievement> parser = PARSER;
                if (parser == null) {
                    synchronized (Achievement.class) {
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

    public static void setCompleted(Achievement achievement, boolean z) {
        achievement.completed_ = z;
    }

    public static void setCompletedAt(Achievement achievement, String str) {
        achievement.getClass();
        achievement.completedAt_ = str;
    }

    public static void setDescription(Achievement achievement, String str) {
        achievement.getClass();
        str.getClass();
        achievement.description_ = str;
    }

    public static void setExperimental(Achievement achievement, boolean z) {
        achievement.experimental_ = z;
    }

    public static void setId(Achievement achievement, int i) {
        achievement.id_ = i;
    }

    public static void setName(Achievement achievement, String str) {
        achievement.getClass();
        str.getClass();
        achievement.name_ = str;
    }

    public static void setSubcategoryName(Achievement achievement, String str) {
        achievement.getClass();
        str.getClass();
        achievement.subcategoryName_ = str;
    }

    public static void setYearsCompensation(Achievement achievement, float f) {
        achievement.yearsCompensation_ = f;
    }

    public static AchievementBuilder newBuilder() {
        return (AchievementBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setAdded(Achievement achievement, boolean z) {
        achievement.added_ = z;
    }

    public final boolean isAdded() {
        return this.added_;
    }

    public final boolean isCompleted() {
        return this.completed_;
    }

    public final String getCompletedAt() {
        return this.completedAt_;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final boolean isExperimental() {
        return this.experimental_;
    }

    public final int getId() {
        return this.id_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getSubcategoryName() {
        return this.subcategoryName_;
    }

    public final float getYearsCompensation() {
        return this.yearsCompensation_;
    }
}
