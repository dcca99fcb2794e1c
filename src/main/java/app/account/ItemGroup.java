package app.account;

public final class ItemGroup extends com.google.protobuf.GeneratedMessageLite<ItemGroup, RecommendationBuilder> {
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;

    public final int getId() {
        return this.id_;
    }

    public static void setId(ItemGroup itemGroup, int i) {
        itemGroup.id_ = i;
    }

    public static final int IMAGE_LINK_FIELD_NUMBER = 2;
    private String imageLink_ = "";

    public final String getImageLink() {
        return this.imageLink_;
    }

    public static void setImageLink(ItemGroup itemGroup, String str) {
        itemGroup.getClass();
        str.getClass();
        itemGroup.imageLink_ = str;
    }

    public static final int ITEMS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<RiskItem> items_ = emptyProtobufList();

    public final com.google.protobuf.Internal.ProtobufList<RiskItem> getItems() {
        return this.items_;
    }

    public static void addAllItems(ItemGroup itemGroup, Iterable<? extends RiskItem> arrayList) {
        com.google.protobuf.Internal.ProtobufList<RiskItem> fieldList = itemGroup.items_;
        // copy the shared list before the first change
        if (!fieldList.isModifiable()) {
            itemGroup.items_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(fieldList);
        }
        com.google.protobuf.AbstractMessageLite.addAll(arrayList, itemGroup.items_);
    }

    public static final int SORT_ORDER_FIELD_NUMBER = 4;
    private int sortOrder_;

    public final int getSortOrder() {
        return this.sortOrder_;
    }

    public static void setSortOrder(ItemGroup itemGroup, int i) {
        itemGroup.sortOrder_ = i;
    }

    public static final int TITLE_FIELD_NUMBER = 5;
    private String title_ = "";

    public final String getTitle() {
        return this.title_;
    }

    public static void setTitle(ItemGroup itemGroup, String str) {
        itemGroup.getClass();
        str.getClass();
        itemGroup.title_ = str;
    }

    private static final ItemGroup DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<ItemGroup> PARSER;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0004\u0002\u0208\u0003\u001b\u0004\u0004\u0005\u0208",
                        new Object[]{"id_", "imageLink_", "items_", RiskItem.class, "sortOrder_", "title_"});
            case 3:
                return new ItemGroup();
            case 4:
                return new RecommendationBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<ItemGroup> parserVar = PARSER;
                if (parserVar == null) {
                    synchronized (ItemGroup.class) {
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
        ItemGroup riskItem = new ItemGroup();
        DEFAULT_INSTANCE = riskItem;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ItemGroup.class, riskItem);
    }

    public static RecommendationBuilder newBuilder() {
        return (RecommendationBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
