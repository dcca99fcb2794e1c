/*
 * Sets fields on an Achievement under construction: each setter calls copyOnWrite() and then
 * passes the working instance to the matching static setter on Achievement, which writes the
 * field. Setters return void, so calls cannot be chained.
 */
package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class AchievementBuilder extends GeneratedMessageLite.Builder<Achievement, AchievementBuilder> {
    public AchievementBuilder(Achievement message) {
        super(message);
    }

    public final void setAdded(boolean value) {
        // Has to run before the write, so a message already returned by build() is copied rather
        // than changed.
        copyOnWrite();
        Achievement.setAdded((Achievement) this.instance, value);
    }

    public final void setCompleted(boolean value) {
        copyOnWrite();
        Achievement.setCompleted((Achievement) this.instance, value);
    }

    public final void setCompletedAt(String value) {
        copyOnWrite();
        Achievement.setCompletedAt((Achievement) this.instance, value);
    }

    public final void setDescription(String value) {
        copyOnWrite();
        // A null value throws NullPointerException from the check inside
        // Achievement.setDescription; setName and setSubcategoryName behave the same way.
        Achievement.setDescription((Achievement) this.instance, value);
    }

    public final void setExperimental(boolean value) {
        copyOnWrite();
        Achievement.setExperimental((Achievement) this.instance, value);
    }

    public final void setId(int value) {
        copyOnWrite();
        Achievement.setId((Achievement) this.instance, value);
    }

    public final void setName(String value) {
        copyOnWrite();
        Achievement.setName((Achievement) this.instance, value);
    }

    public final void setSubcategoryName(String value) {
        copyOnWrite();
        Achievement.setSubcategoryName((Achievement) this.instance, value);
    }

    public final void setYearsCompensation(float value) {
        copyOnWrite();
        Achievement.setYearsCompensation((Achievement) this.instance, value);
    }
}
