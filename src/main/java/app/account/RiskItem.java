package app.account;

public final class RiskItem extends com.google.protobuf.GeneratedMessageLite<RiskItem, ItemEvaluationBuilder> {
    public static final int DESCRIPTION_FIELD_NUMBER = 1;
    private String description_ = "";

    public final String getDescription() {
        return this.description_;
    }

    public static void setDescription(RiskItem riskItem, String str) {
        riskItem.getClass();
        str.getClass();
        riskItem.description_ = str;
    }

    public static final int ID_FIELD_NUMBER = 2;
    private int id_;

    public final int getId() {
        return this.id_;
    }

    public static void setId(RiskItem riskItem, int i) {
        riskItem.id_ = i;
    }

    public static final int ITEM_NAME_FIELD_NUMBER = 3;
    private String itemName_ = "";

    public final String getItemName() {
        return this.itemName_;
    }

    public static void setItemName(RiskItem riskItem, String str) {
        riskItem.getClass();
        str.getClass();
        riskItem.itemName_ = str;
    }

    public static final int RISK_TAG_FIELD_NUMBER = 4;
    private String riskTag_ = "";

    public final String getRiskTag() {
        return this.riskTag_;
    }

    public static void setRiskTag(RiskItem riskItem, String str) {
        riskItem.getClass();
        str.getClass();
        riskItem.riskTag_ = str;
    }

    private static final RiskItem DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<RiskItem> PARSER;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u0208",
                        new Object[]{"description_", "id_", "itemName_", "riskTag_"});
            case 3:
                return new RiskItem();
            case 4:
                return new ItemEvaluationBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<RiskItem> parserVar = PARSER;
                if (parserVar == null) {
                    synchronized (RiskItem.class) {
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
        RiskItem riskItem = new RiskItem();
        DEFAULT_INSTANCE = riskItem;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RiskItem.class, riskItem);
    }

    public static ItemEvaluationBuilder newBuilder() {
        return (ItemEvaluationBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
