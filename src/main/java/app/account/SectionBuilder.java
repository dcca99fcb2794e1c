package app.account;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;

public final class SectionBuilder extends GeneratedMessageLite.Builder {
    public SectionBuilder(GeneratedMessageLite message) {
        super(message);
    }

    public final void addAllActions(ArrayList arrayList) {
        j();
        Section.addAllActions((Section) this.instance, arrayList);
    }

    public final void setCompletedLabel(String value) {
        j();
        Section.setCompletedLabel((Section) this.instance, value);
    }

    public final void setHasCompleted(boolean value) {
        j();
        Section.setHasCompleted((Section) this.instance, value);
    }

    public final void setId(String value) {
        j();
        Section.setId((Section) this.instance, value);
    }

    public final void setImageId(String value) {
        j();
        Section.setImageId((Section) this.instance, value);
    }

    public final void setName(String value) {
        j();
        Section.setName((Section) this.instance, value);
    }

    public final void setSortOrder(int value) {
        j();
        Section.setSortOrder((Section) this.instance, value);
    }
}
