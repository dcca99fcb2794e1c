package app.account;

public final class InsightGroup extends com.google.protobuf.GeneratedMessageLite<InsightGroup, InsightGroupBuilder> {
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_ = "";

    public final String getName() {
        return this.name_;
    }

    public  static void setName(InsightGroup insightGroup, String str) {
        insightGroup.getClass();
        str.getClass();
        insightGroup.name_ = str;
    }

    public static final int ORDER_FIELD_NUMBER = 2;
    private int order_;

    public final int getOrder() {
        return this.order_;
    }

    public static void setOrder(InsightGroup insightGroup, int i) {
        insightGroup.order_ = i;
    }

    public static final int INSIGHTS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Question> insights_ = emptyProtobufList();

    public final com.google.protobuf.Internal.ProtobufList<Question> getInsights() {
        return this.insights_;
    }

    public static void addAllInsights(InsightGroup insightGroup, Iterable<? extends Question> arrayList) {
        com.google.protobuf.Internal.ProtobufList<Question> fieldList = insightGroup.insights_;
        // copy the shared list before the first change
        if (!fieldList.isModifiable()) {
            insightGroup.insights_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(fieldList);
        }
        com.google.protobuf.AbstractMessageLite.addAll(arrayList, insightGroup.insights_);
    }

    private static final InsightGroup DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<InsightGroup> PARSER;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u0004\u0003\u001b",
                        new Object[]{"name_", "order_", "insights_", Question.class});
            case 3:
                return new InsightGroup();
            case 4:
                return new InsightGroupBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<InsightGroup> parserVar = PARSER;
                if (parserVar == null) {
                    synchronized (InsightGroup.class) {
                        parserVar = PARSER;
                        if (parserVar == null) {
                            parserVar = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parserVar;
                        }
                    }
                }
                return parserVar;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        InsightGroup riskItem = new InsightGroup();
        DEFAULT_INSTANCE = riskItem;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(InsightGroup.class, riskItem);
    }

    public static InsightGroupBuilder newBuilder() {
        return (InsightGroupBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
