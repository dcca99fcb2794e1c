/*
 * Builds InsightGroup messages, calling copyOnWrite before each delegation to InsightGroup's
 * static setters.
 */
package app.account;

public final class InsightGroupBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<InsightGroup, InsightGroupBuilder> {

    /**
     * Appends to any insights already added rather than replacing them, copying the list first if
     * it cannot be modified.
     */
    public final void addAllInsights(Iterable<? extends Question> questionArray) {
        copyOnWrite();
        InsightGroup.addAllInsights((InsightGroup) this.instance, questionArray);
    }

    public final void setName(String str) {
        copyOnWrite();
        InsightGroup.setName((InsightGroup) this.instance, str);
    }

    public final void setOrder(int i) {
        copyOnWrite();
        InsightGroup.setOrder((InsightGroup) this.instance, i);
    }


    public InsightGroupBuilder(InsightGroup generatedBase) {
        super(generatedBase);
    }

}
