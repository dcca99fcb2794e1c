/*
 * Builder for UserPreferences: each setter calls copyOnWrite, then a static setter on
 * UserPreferences, and the map methods act on the map returned by
 * ensureQuestionAnsweredIdsMutable. Setters return void, so calls cannot be chained.
 */
package app.account;

import java.util.Collections;
import java.util.Map;

public final class PreferencesBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<UserPreferences, PreferencesBuilder> {
    public final void clearEntries() {
        // copyOnWrite must run first so that clearing never changes a message already built from
        // this builder.
        copyOnWrite();
        UserPreferences.ensureQuestionAnsweredIdsMutable((UserPreferences) this.instance).clear();
    }

    public final Map getEntries() {
        // Reads the current instance without copying; the view rejects writes, so changes go
        // through putAllEntries or clearEntries.
        return Collections.unmodifiableMap(((UserPreferences) this.instance).getQuestionAnsweredIdsMap());
    }

    public final void putAllEntries(Map linkedHashMap) {
        copyOnWrite();
        UserPreferences.ensureQuestionAnsweredIdsMutable((UserPreferences) this.instance).putAll(linkedHashMap);
    }

    /**
     * The value lands in whatever field the called UserPreferences setter writes, not one matching
     * this method's name; likewise setVersion passes its int to setLastQuestionIdLeftWith.
     */
    public final void setEnabled(boolean value) {
        copyOnWrite();
        UserPreferences.setTalmeRenSkipped((UserPreferences) this.instance, value);
    }

    public final void setTheme(String str) {
        copyOnWrite();
        UserPreferences.setTalmeRenUri((UserPreferences) this.instance, str);
    }

    public final void setVersion(int i) {
        copyOnWrite();
        UserPreferences.setLastQuestionIdLeftWith((UserPreferences) this.instance, i);
    }

    public final void setLocale(String str) {
        copyOnWrite();
        UserPreferences.setLongevityPlanCategoryNameSelected((UserPreferences) this.instance, str);
    }

    public final void setToken(String str) {
        copyOnWrite();
        UserPreferences.setOnboardingCheckpointName((UserPreferences) this.instance, str);
    }

    public final void setContext(CampaignContext campaignContext) {
        copyOnWrite();
        UserPreferences.setSteplerData((UserPreferences) this.instance, campaignContext);
    }

    public final void setNotificationsEnabled(boolean value) {
        copyOnWrite();
        UserPreferences.setUserLogged((UserPreferences) this.instance, value);
    }

    public PreferencesBuilder(UserPreferences defaultInstance) {
        super(defaultInstance);
    }
}
