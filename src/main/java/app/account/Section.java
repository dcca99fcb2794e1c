package app.account;

import com.google.protobuf.G_2;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.a_2;
import com.google.protobuf.b_2;
import com.google.protobuf.f0_2;
import com.google.protobuf.g0_2;

import java.util.ArrayList;

public final class Section extends GeneratedMessageLite {
    public static final int ACTIONS_FIELD_NUMBER = 1;
    public static final int COMPLETED_LABEL_FIELD_NUMBER = 7;
    private static final Section DEFAULT_INSTANCE;
    public static final int HAS_COMPLETED_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 3;
    public static final int IMAGE_ID_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 5;
    private static volatile Parser PARSER = null;
    public static final int SORT_ORDER_FIELD_NUMBER = 6;
    private boolean hasCompleted_;
    private int sortOrder_;
    private G_2 actions_ = f0_2.C;
    private String id_ = "";
    private String imageId_ = "";
    private String name_ = "";
    private String completedLabel_ = "";

    static {
        Section section = new Section();
        DEFAULT_INSTANCE = section;
        GeneratedMessageLite.v(Section.class, section);
    }

    // Serves the protobuf runtime's method requests by index
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object m(int c) {
        switch (enums.EnumOrdinals.ordinal(c)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] os = {"actions_", Achievement.class, "hasCompleted_", "", "imageId_", "name_", "sortOrder_", "completedLabel_"};
                Section section = DEFAULT_INSTANCE;
                return new g0_2(section, "", os);
            case 3:
                return new Section();
            case 4:
                return new SectionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Section.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.z_2(0);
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
        return (SectionBuilder) DEFAULT_INSTANCE.l();
    }

    // Replaces the list with a mutable copy before adding
    public static void addAllActions(Section section, ArrayList arrayList) {
        G_2 actions = section.actions_;
        if (!((b_2) actions).z) {
            section.actions_ = GeneratedMessageLite.t(actions);
        }
        a_2.g(arrayList, section.actions_);
    }

    public final G_2 getActions() {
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
