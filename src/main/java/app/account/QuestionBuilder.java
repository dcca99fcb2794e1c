package app.account;

import java.util.ArrayList;

public final class QuestionBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {

    public final void addAllEntries(ArrayList<Response> responseArray) {
        copyOnWrite();
        Question.addAllResponses((Question) this.instance, responseArray);
    }

    public final void setKey(String str) {
        copyOnWrite();
        Question.setId((Question) this.instance, str);
    }

    public final void setValue(String str) {
        copyOnWrite();
        Question.setInputType((Question) this.instance, str);
    }

    public final void setLabel(String str) {
        copyOnWrite();
        Question.setKeyName((Question) this.instance, str);
    }

    public final void setNote(String str) {
        copyOnWrite();
        Question.setName((Question) this.instance, str);
    }

    public final void setCount(int i) {
        copyOnWrite();
        Question.setOrder((Question) this.instance, i);
    }

    public final void setRank(int i) {
        copyOnWrite();
        Question.setQuestionId((Question) this.instance, i);
    }

    public final void setSource(String str) {
        copyOnWrite();
        Question.setSource((Question) this.instance, str);
    }

    public final void setCode(String str) {
        copyOnWrite();
        Question.setType((Question) this.instance, str);
    }

    public final void setUnit(String str) {
        copyOnWrite();
        Question.setValue((Question) this.instance, str);
    }


    public QuestionBuilder(com.google.protobuf.GeneratedMessageLite generatedBase) {
        super(generatedBase);
    }

}
