package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

// One summary result of the survey results: a category and the years it adds.
public final class ScoreResult extends GeneratedMessageLite<ScoreResult, ScoreResultBuilder> {
    private static final ScoreResult DEFAULT_INSTANCE;
    private static volatile Parser<ScoreResult> PARSER = null;
    private int id_;
    private String category_ = "";
    private float years_;

    static {
        ScoreResult scoreResult = new ScoreResult();
        DEFAULT_INSTANCE = scoreResult;
        GeneratedMessageLite.registerDefaultInstance(ScoreResult.class, scoreResult);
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
                Object[] objArr = {"id_", "category_", "years_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0001", objArr);
            case 3:
                return new ScoreResult();
            case 4:
                return new ScoreResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ScoreResult> parser = PARSER;
                if (parser == null) {
                    synchronized (ScoreResult.class) {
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

    public static ScoreResultBuilder newBuilder() {
        return (ScoreResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setId(ScoreResult scoreResult, int i) {
        scoreResult.id_ = i;
    }

    public static void setCategory(ScoreResult scoreResult, String str) {
        str.getClass();
        scoreResult.category_ = str;
    }

    public static void setYears(ScoreResult scoreResult, float f) {
        scoreResult.years_ = f;
    }

    public final int getId() {
        return this.id_;
    }

    public final String getCategory() {
        return this.category_;
    }

    public final float getYears() {
        return this.years_;
    }
}
