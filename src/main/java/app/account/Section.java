package app.account;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Section extends GeneratedMessageLite<Section, SectionBuilder> {
    public static final int ACTIONS_FIELD_NUMBER = 1;
    public static final int COMPLETED_LABEL_FIELD_NUMBER = 7;
    private static final Section DEFAULT_INSTANCE;
    public static final int HAS_COMPLETED_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 3;
    public static final int IMAGE_ID_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 5;
    private static volatile Parser<Section> PARSER = null;
    public static final int SORT_ORDER_FIELD_NUMBER = 6;
    private boolean hasCompleted_;
    private int sortOrder_;
    private Internal.ProtobufList<Achievement> actions_ = emptyProtobufList();
    private String id_ = "";
    private String imageId_ = "";
    private String name_ = "";
    private String completedLabel_ = "";

    static {
        Section section = new Section();
        DEFAULT_INSTANCE = section;
        GeneratedMessageLite.registerDefaultInstance(Section.class, section);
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
                Object[] os = {"actions_", Achievement.class, "hasCompleted_", "id_", "imageId_", "name_", "sortOrder_", "completedLabel_"};
                Section section = DEFAULT_INSTANCE;
                return newMessageInfo(section, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u001b\u0002\u0007\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208", os);
            case 3:
                return new Section();
            case 4:
                return new SectionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Section> parser = PARSER;
                if (parser == null) {
                    synchronized (Section.class) {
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

    public static void setCompletedLabel(Section section, String str) {
        section.getClass();
        str.getClass();
        section.completedLabel_ = str;
    }

    public static void setHasCompleted(Section section, boolean z) {
        section.hasCompleted_ = z;
    }

    public static void setId(Section section, String str) {
        section.getClass();
        str.getClass();
        section.id_ = str;
    }

    public static void setImageId(Section section, String str) {
        section.getClass();
        str.getClass();
        section.imageId_ = str;
    }

    public static void setName(Section section, String str) {
        section.getClass();
        str.getClass();
        section.name_ = str;
    }

    public static void setSortOrder(Section section, int i) {
        section.sortOrder_ = i;
    }

    public static SectionBuilder newBuilder() {
        return (SectionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Replaces the list with a mutable copy before adding
    public static void addAllActions(Section section, Iterable arrayList) {
        Internal.ProtobufList<Achievement> actions = section.actions_;
        if (!actions.isModifiable()) {
            section.actions_ = GeneratedMessageLite.mutableCopy(actions);
        }
        com.google.protobuf.AbstractMessageLite.addAll(arrayList, section.actions_);
    }

    public final Internal.ProtobufList<Achievement> getActions() {
        return this.actions_;
    }

    public final String getCompletedLabel() {
        return this.completedLabel_;
    }

    public final boolean isHasCompleted() {
        return this.hasCompleted_;
    }

    public final String getId() {
        return this.id_;
    }

    public final String getImageId() {
        return this.imageId_;
    }

    public final String getName() {
        return this.name_;
    }

    public final int getSortOrder() {
        return this.sortOrder_;
    }
}
