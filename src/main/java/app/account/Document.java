package app.account;

public final class Document extends com.google.protobuf.GeneratedMessageLite<Document, DocumentBuilder> {
    public static final int COMMENTS_FIELD_NUMBER = 1;
    private String comments_ = "";

    public final String getComments() {
        return this.comments_;
    }

    public static void setComments(Document document, String str) {
        document.getClass();
        str.getClass();
        document.comments_ = str;
    }

    public static final int ID_FIELD_NUMBER = 2;
    private int id_;

    public final int getId() {
        return this.id_;
    }

    public static void setId(Document document, int i) {
        document.id_ = i;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private String name_ = "";

    public final String getName() {
        return this.name_;
    }

    public static void setName(Document document, String str) {
        document.getClass();
        str.getClass();
        document.name_ = str;
    }

    public static final int SIZE_FIELD_NUMBER = 4;
    private long size_;

    public final long getSize() {
        return this.size_;
    }

    public static void setSize(Document document, long j) {
        document.size_ = j;
    }

    public static final int TAGS_FIELD_NUMBER = 5;
    private String tags_ = "";

    public final String getTags() {
        return this.tags_;
    }

    public static void setTags(Document document, String str) {
        document.getClass();
        str.getClass();
        document.tags_ = str;
    }

    public static final int TYPE_FIELD_NUMBER = 6;
    private String type_ = "";

    public final String getType() {
        return this.type_;
    }

    public static void setType(Document document, String str) {
        document.getClass();
        str.getClass();
        document.type_ = str;
    }

    private static final Document DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Document> PARSER;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u0002\u0005\u0208\u0006\u0208",
                        new Object[]{"comments_", "id_", "name_", "size_", "tags_", "type_"});
            case 3:
                return new Document();
            case 4:
                return new DocumentBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<Document> parserVar = PARSER;
                if (parserVar == null) {
                    synchronized (Document.class) {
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
        Document riskItem = new Document();
        DEFAULT_INSTANCE = riskItem;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Document.class, riskItem);
    }

    public static DocumentBuilder newBuilder() {
        return (DocumentBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
