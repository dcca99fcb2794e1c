/*
 * Builds ScoreResult messages. Each setter first calls copyOnWrite, so the shared default instance
 * is never changed, and then writes through ScoreResult's static setters. The getters read the
 * message being built.
 */
package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class ScoreResultBuilder extends GeneratedMessageLite.Builder<ScoreResult, ScoreResultBuilder> {
    public ScoreResultBuilder(ScoreResult message) {
        super(message);
    }

    public final int getId() {
        return this.instance.getId();
    }

    public final void setId(int value) {
        copyOnWrite();
        ScoreResult.setId(this.instance, value);
    }

    public final String getCategory() {
        return this.instance.getCategory();
    }

    /**
     * The value goes to ScoreResult.setCategory, whose getClass call throws on null before the
     * field changes.
     */
    public final void setCategory(String value) {
        copyOnWrite();
        ScoreResult.setCategory(this.instance, value);
    }

    public final float getYears() {
        return this.instance.getYears();
    }

    public final void setYears(float value) {
        copyOnWrite();
        ScoreResult.setYears(this.instance, value);
    }
}
