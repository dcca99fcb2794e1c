package app.account;

public final class RiskCategory extends com.google.protobuf.GeneratedMessageLite<RiskCategory, RiskCategoryBuilder> {
    public static final int CATEGORY_NAME_FIELD_NUMBER = 1;
    private String categoryName_ = "";

    public final String getCategoryName() {
        return this.categoryName_;
    }

    public static void setCategoryName(RiskCategory riskCategory, String str) {
        riskCategory.getClass();
        str.getClass();
        riskCategory.categoryName_ = str;
    }

    public static final int ID_FIELD_NUMBER = 2;
    private String id_ = "";

    public final String getId() {
        return this.id_;
    }

    public static void setId(RiskCategory riskCategory, String str) {
        riskCategory.getClass();
        str.getClass();
        riskCategory.id_ = str;
    }

    public static final int RISK_TAG_FIELD_NUMBER = 3;
    private String riskTag_ = "";

    public final String getRiskTag() {
        return this.riskTag_;
    }

    public static void setRiskTag(RiskCategory riskCategory, String str) {
        riskCategory.getClass();
        str.getClass();
        riskCategory.riskTag_ = str;
    }

    public static final int YEARS_POTENTIAL_FIELD_NUMBER = 4;
    private double yearsPotential_;

    public final double getYearsPotential() {
        return this.yearsPotential_;
    }

    public static void setYearsPotential(RiskCategory riskCategory, double d) {
        riskCategory.yearsPotential_ = d;
    }

    private static final RiskCategory DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<RiskCategory> PARSER;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0000",
                        new Object[]{"categoryName_", "id_", "riskTag_", "yearsPotential_"});
            case 3:
                return new RiskCategory();
            case 4:
                return new RiskCategoryBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<RiskCategory> parserVar = PARSER;
                if (parserVar == null) {
                    synchronized (RiskCategory.class) {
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
        RiskCategory riskItem = new RiskCategory();
        DEFAULT_INSTANCE = riskItem;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RiskCategory.class, riskItem);
    }

    public static RiskCategoryBuilder newBuilder() {
        return (RiskCategoryBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
