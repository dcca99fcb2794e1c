/*
 * Builds Document messages: each setter calls copyOnWrite before delegating to Document's static
 * setter, so edits never touch the default instance or a message already built from this builder.
 */
package app.account;

public final class DocumentBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Document, DocumentBuilder> {

    /**
     * A null str throws NullPointerException in Document.setComments, as it does in setName,
     * setTags and setType.
     */
    public final void setComments(String str) {
        copyOnWrite();
        Document.setComments((Document) this.instance, str);
    }

    public final void setId(int i) {
        copyOnWrite();
        Document.setId((Document) this.instance, i);
    }

    public final void setName(String str) {
        copyOnWrite();
        Document.setName((Document) this.instance, str);
    }

    public final void setSize(long j) {
        copyOnWrite();
        Document.setSize((Document) this.instance, j);
    }

    public final void setTags(String str) {
        copyOnWrite();
        Document.setTags((Document) this.instance, str);
    }

    public final void setType(String str) {
        copyOnWrite();
        Document.setType((Document) this.instance, str);
    }

    public DocumentBuilder(Document generatedBase) {
        super(generatedBase);
    }

}
