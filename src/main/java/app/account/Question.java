package app.account;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Question extends GeneratedMessageLite<Question, QuestionBuilder> {
    public static final int ID_FIELD_NUMBER = 10;
    public static final int INPUT_TYPE_FIELD_NUMBER = 8;
    public static final int KEY_NAME_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int ORDER_FIELD_NUMBER = 2;
    private static volatile Parser<Question> PARSER;
    public static final int QUESTION_ID_FIELD_NUMBER = 9;
    public static final int RESPONSES_FIELD_NUMBER = 7;
    public static final int SOURCE_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 6;
    public static final int VALUE_FIELD_NUMBER = 4;
    private static final Question DEFAULT_INSTANCE = new Question();
    private int order_;
    private int questionId_;
    private String name_ = "";
    private String keyName_ = "";
    private String value_ = "";
    private String source_ = "";
    private String type_ = "";
    private Internal.ProtobufList<Response> responses_ = emptyProtobufList();
    private String inputType_ = "";
    private String id_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Question.class, DEFAULT_INSTANCE);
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
                Object[] os = {"name_", "order_", "keyName_", "value_", "source_", "type_", "responses_", Response.class, "inputType_", "questionId_", "id_"};
                Question question = DEFAULT_INSTANCE;
                return newMessageInfo(question, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0001\u0000\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u001b\b\u0208\t\u0004\n\u0208", os);
            case 3:
                return new Question();
            case 4:
                return new QuestionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Question> parser = PARSER;
                if (parser == null) {
                    synchronized (Question.class) {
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

    public static QuestionBuilder newBuilder() {
        return (QuestionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setId(Question question, String str) {
        question.getClass();
        str.getClass();
        question.id_ = str;
    }

    public static void setInputType(Question question, String str) {
        question.getClass();
        str.getClass();
        question.inputType_ = str;
    }

    public static void setKeyName(Question question, String str) {
        question.getClass();
        question.keyName_ = str;
    }

    public static void setName(Question question, String str) {
        question.getClass();
        str.getClass();
        question.name_ = str;
    }

    public static void setOrder(Question question, int i) {
        question.order_ = i;
    }

    public static void setQuestionId(Question question, int i) {
        question.questionId_ = i;
    }

    public static void setSource(Question question, String str) {
        question.getClass();
        str.getClass();
        question.source_ = str;
    }

    public static void setType(Question question, String str) {
        question.getClass();
        str.getClass();
        question.type_ = str;
    }

    public static void setValue(Question question, String str) {
        question.getClass();
        question.value_ = str;
    }

    // Replaces the list with a mutable copy before adding
    public static void addAllResponses(Question question, Iterable arrayList) {
        Internal.ProtobufList<Response> responses = question.responses_;
        if (!responses.isModifiable()) {
            question.responses_ = GeneratedMessageLite.mutableCopy(responses);
        }
        com.google.protobuf.AbstractMessageLite.addAll(arrayList, question.responses_);
    }

    public final String getId() {
        return this.id_;
    }

    public final String getInputType() {
        return this.inputType_;
    }

    public final String getKeyName() {
        return this.keyName_;
    }

    public final String getName() {
        return this.name_;
    }

    public final int getOrder() {
        return this.order_;
    }

    public final int getQuestionId() {
        return this.questionId_;
    }

    public final Internal.ProtobufList<Response> getResponses() {
        return this.responses_;
    }

    public final String getSource() {
        return this.source_;
    }

    public final String getType() {
        return this.type_;
    }

    public final String getValue() {
        return this.value_;
    }
}
