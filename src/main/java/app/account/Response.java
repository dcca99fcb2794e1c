package app.account;

public final class Response extends com.google.protobuf.GeneratedMessageLite<Response, NoteBuilder> {
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;

    public final int getId() {
        return this.id_;
    }

    public static void setId(Response response, int i) {
        response.id_ = i;
    }

    public static final int ORDER_FIELD_NUMBER = 3;
    private int order_;

    public final int getOrder() {
        return this.order_;
    }

    public static void setOrder(Response response, int i) {
        response.order_ = i;
    }

    public static final int TEXT_FIELD_NUMBER = 2;
    private String text_ = "";

    public final String getText() {
        return this.text_;
    }

    public static void setText(Response response, String str) {
        response.getClass();
        str.getClass();
        response.text_ = str;
    }

    private static final Response DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Response> PARSER;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0004",
                        new Object[]{"id_", "text_", "order_"});
            case 3:
                return new Response();
            case 4:
                return new NoteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<Response> parserVar = PARSER;
                if (parserVar == null) {
                    synchronized (Response.class) {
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
        Response response = new Response();
        DEFAULT_INSTANCE = response;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Response.class, response);
    }

    public static NoteBuilder newBuilder() {
        return (NoteBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
