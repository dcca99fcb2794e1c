/*
 * Sets fields of a Section under construction, guarding each write with copyOnWrite() and
 * delegating to Section's static setters, one of which appends to the repeated actions list.
 */
package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class SectionBuilder extends GeneratedMessageLite.Builder<Section, SectionBuilder> {
    public SectionBuilder(Section message) {
        super(message);
    }

    /**
     * Appends rather than replaces: existing actions stay, and new ones follow in the iterable's
     * order.
     */
    public final void addAllActions(Iterable arrayList) {
        copyOnWrite();
        // When the current list is not modifiable, Section swaps in a mutable copy before adding.
        Section.addAllActions((Section) this.instance, arrayList);
    }

    public final void setCompletedLabel(String value) {
        copyOnWrite();
        Section.setCompletedLabel((Section) this.instance, value);
    }

    public final void setHasCompleted(boolean value) {
        copyOnWrite();
        Section.setHasCompleted((Section) this.instance, value);
    }

    public final void setId(String value) {
        copyOnWrite();
        Section.setId((Section) this.instance, value);
    }

    public final void setImageId(String value) {
        copyOnWrite();
        Section.setImageId((Section) this.instance, value);
    }

    public final void setName(String value) {
        copyOnWrite();
        Section.setName((Section) this.instance, value);
    }

    public final void setSortOrder(int value) {
        copyOnWrite();
        Section.setSortOrder((Section) this.instance, value);
    }
}
