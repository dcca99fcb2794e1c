/*
 * Builds Question messages: every setter, and addAllResponses, first calls copyOnWrite so the
 * instance it changes is this builder's own copy, then passes that instance to Question's static
 * method of the same name.
 */
package app.account;

public final class QuestionBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Question, QuestionBuilder> {

    /**
     * Responses are built with NoteBuilder, the builder type that Response uses.
     */
    public final void addAllResponses(Iterable<? extends Response> responseArray) {
        copyOnWrite();
        Question.addAllResponses((Question) this.instance, responseArray);
    }

    public final void setId(String str) {
        copyOnWrite();
        Question.setId((Question) this.instance, str);
    }

    public final void setInputType(String str) {
        copyOnWrite();
        Question.setInputType((Question) this.instance, str);
    }

    public final void setKeyName(String str) {
        copyOnWrite();
        Question.setKeyName((Question) this.instance, str);
    }

    public final void setName(String str) {
        copyOnWrite();
        Question.setName((Question) this.instance, str);
    }

    public final void setOrder(int i) {
        copyOnWrite();
        Question.setOrder((Question) this.instance, i);
    }

    /**
     * setQuestionId takes an int whereas setId takes a String, so the two are not interchangeable.
     */
    public final void setQuestionId(int i) {
        copyOnWrite();
        Question.setQuestionId((Question) this.instance, i);
    }

    public final void setSource(String str) {
        copyOnWrite();
        Question.setSource((Question) this.instance, str);
    }

    public final void setType(String str) {
        copyOnWrite();
        Question.setType((Question) this.instance, str);
    }

    public final void setValue(String str) {
        copyOnWrite();
        Question.setValue((Question) this.instance, str);
    }


    /**
     * Takes the message that copyOnWrite will copy before the first setter changes it.
     */
    public QuestionBuilder(Question generatedBase) {
        super(generatedBase);
    }

}
