package app.account;

public final class Section2 extends com.google.protobuf.GeneratedMessageLite<Section2, SectionBuilder2> {
    public static final int DOCUMENTS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Document> documents_ = emptyProtobufList();

    public final com.google.protobuf.Internal.ProtobufList<Document> getDocuments() {
        return this.documents_;
    }

    public static void addAllDocuments(Section2 section2, Iterable<? extends Document> arrayList) {
        com.google.protobuf.Internal.ProtobufList<Document> fieldList = section2.documents_;
        // copy the shared list before the first change
        if (!fieldList.isModifiable()) {
            section2.documents_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(fieldList);
        }
        com.google.protobuf.AbstractMessageLite.addAll(arrayList, section2.documents_);
    }

    public static final int ID_FIELD_NUMBER = 2;
    private int id_;

    public final int getId() {
        return this.id_;
    }

    public static void setId(Section2 section2, int i) {
        section2.id_ = i;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private String name_ = "";

    public final String getName() {
        return this.name_;
    }

    public static void setName(Section2 section2, String str) {
        section2.getClass();
        str.getClass();
        section2.name_ = str;
    }

    public static final int SORT_ORDER_FIELD_NUMBER = 4;
    private int sortOrder_;

    public final int getSortOrder() {
        return this.sortOrder_;
    }

    public static void setSortOrder(Section2 section2, int i) {
        section2.sortOrder_ = i;
    }

    public static final int TYPE_FIELD_NUMBER = 5;
    private String type_ = "";

    public final String getType() {
        return this.type_;
    }

    public static void setType(Section2 section2, String str) {
        section2.getClass();
        str.getClass();
        section2.type_ = str;
    }

    private static final Section2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Section2> PARSER;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u001b\u0002\u0004\u0003\u0208\u0004\u0004\u0005\u0208",
                        new Object[]{"documents_", Document.class, "id_", "name_", "sortOrder_", "type_"});
            case 3:
                return new Section2();
            case 4:
                return new SectionBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<Section2> parserVar = PARSER;
                if (parserVar == null) {
                    synchronized (Section2.class) {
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
        Section2 riskItem = new Section2();
        DEFAULT_INSTANCE = riskItem;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Section2.class, riskItem);
    }

    public static SectionBuilder2 newBuilder() {
        return (SectionBuilder2) DEFAULT_INSTANCE.createBuilder();
    }
}
