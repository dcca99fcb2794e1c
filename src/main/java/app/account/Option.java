package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Option extends GeneratedMessageLite<Option, options.OptionBuilder> {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int ITEM_NAME_FIELD_NUMBER = 2;
    private static final Option DEFAULT_INSTANCE;
    private static volatile Parser<Option> PARSER = null;
    public static final int PROMPT_ID_FIELD_NUMBER = 3;
    public static final int SORT_ORDER_FIELD_NUMBER = 4;
    private int id_;
    private String itemName_ = "";
    private int promptId_;
    private int sortOrder_;

    static {
        Option option = new Option();
        DEFAULT_INSTANCE = option;
        GeneratedMessageLite.registerDefaultInstance(Option.class, option);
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
                Object[] objArr = {"id_", "itemName_", "promptId_", "sortOrder_"};
                Option option = DEFAULT_INSTANCE;
                return newMessageInfo(option, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0004\u0004\u0004", objArr);
            case 3:
                return new Option();
            case 4:
                return new options.OptionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Option> parser = PARSER;
                if (parser == null) {
                    synchronized (Option.class) {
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

    public final String getItemName() {
        return this.itemName_;
    }

    public final int getPromptId() {
        return this.promptId_;
    }

    public final int getSortOrder() {
        return this.sortOrder_;
    }

    public final int getId() {
        return this.id_;
    }
}
