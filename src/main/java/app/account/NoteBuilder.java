/*
 * Builds Response messages; each setter calls copyOnWrite, then Response's static setter.
 */
package app.account;

public final class NoteBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Response, NoteBuilder> {

    public final void setId(int i) {
        copyOnWrite();
        Response.setId((Response) this.instance, i);
    }

    public final void setOrder(int i) {
        copyOnWrite();
        Response.setOrder((Response) this.instance, i);
    }

    /**
     * Response.setText throws NullPointerException on null, while setId and setOrder accept any
     * int.
     */
    public final void setText(String str) {
        copyOnWrite();
        Response.setText((Response) this.instance, str);
    }


    public NoteBuilder(Response generatedBase) {
        super(generatedBase);
    }

}
