package app.account;

import java.util.ArrayList;

public final class InsightGroupBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {

    public final void addAllInsights(ArrayList<Question> questionArray) {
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


    public InsightGroupBuilder(com.google.protobuf.GeneratedMessageLite generatedBase) {
        super(generatedBase);
    }

}
