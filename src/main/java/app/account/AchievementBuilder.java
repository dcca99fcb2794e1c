package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class AchievementBuilder extends GeneratedMessageLite.Builder {
    public AchievementBuilder(GeneratedMessageLite message) {
        super(message);
    }

    public final void setAdded(boolean value) {
        j();
        Achievement.setAdded((Achievement) this.instance, value);
    }

    public final void setCompleted(boolean value) {
        j();
        Achievement.setCompleted((Achievement) this.instance, value);
    }

    public final void setCompletedAt(String value) {
        j();
        Achievement.setCompletedAt((Achievement) this.instance, value);
    }

    public final void setDescription(String value) {
        j();
        Achievement.setDescription((Achievement) this.instance, value);
    }

    public final void setExperimental(boolean value) {
        j();
        Achievement.setExperimental((Achievement) this.instance, value);
    }

    public final void setId(int value) {
        j();
        Achievement.setId((Achievement) this.instance, value);
    }

    public final void setName(String value) {
        j();
        Achievement.setName((Achievement) this.instance, value);
    }

    public final void setSubcategoryName(String value) {
        j();
        Achievement.setSubcategoryName((Achievement) this.instance, value);
    }

    public final void setYearsCompensation(float value) {
        j();
        Achievement.setYearsCompensation((Achievement) this.instance, value);
    }
}
