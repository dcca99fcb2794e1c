package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

// One entry of OnboardingBundle.recommendations: a recommendation with its subcategories (Option).
public final class RecommendationProto extends GeneratedMessageLite<RecommendationProto, RecommendationProtoBuilder> {
    private static final RecommendationProto DEFAULT_INSTANCE;
    private static volatile Parser<RecommendationProto> PARSER = null;
    private int id_;
    private String name_ = "";
    private Internal.ProtobufList<Option> subcategories_ = emptyProtobufList();
    private float years_;

    static {
        RecommendationProto message = new RecommendationProto();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(RecommendationProto.class, message);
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
                Object[] objArr = {"id_", "name_", "subcategories_", Option.class, "years_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0004\u0002\u0208\u0003\u001b\u0004\u0001", objArr);
            case 3:
                return new RecommendationProto();
            case 4:
                return new RecommendationProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<RecommendationProto> parser = PARSER;
                if (parser == null) {
                    synchronized (RecommendationProto.class) {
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

    public final List<Option> getSubcategoriesList() {
        return this.subcategories_;
    }

    public final float getYears() {
        return this.years_;
    }
}
