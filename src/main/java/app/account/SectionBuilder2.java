/*
 * Builds Section2 messages; each method calls copyOnWrite, then the Section2 static method of the
 * same name.
 */
package app.account;

public final class SectionBuilder2 extends com.google.protobuf.GeneratedMessageLite.Builder<Section2, SectionBuilder2> {

    /**
     * Appends after documents already present; Section2 first copies its list into a modifiable
     * one when the current list cannot be modified.
     */
    public final void addAllDocuments(Iterable<? extends Document> documentArray) {
        copyOnWrite();
        Section2.addAllDocuments((Section2) this.instance, documentArray);
    }

    public final void setId(int i) {
        copyOnWrite();
        Section2.setId((Section2) this.instance, i);
    }

    public final void setName(String str) {
        copyOnWrite();
        Section2.setName((Section2) this.instance, str);
    }

    public final void setSortOrder(int i) {
        copyOnWrite();
        Section2.setSortOrder((Section2) this.instance, i);
    }

    public final void setType(String str) {
        copyOnWrite();
        Section2.setType((Section2) this.instance, str);
    }


    public SectionBuilder2(Section2 generatedBase) {
        super(generatedBase);
    }

}
