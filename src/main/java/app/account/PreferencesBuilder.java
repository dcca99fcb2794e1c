package app.account;

import com.google.protobuf.A_2;
import com.google.protobuf.y_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreferencesBuilder extends y_2 {
    public final void clearEntries() {
        j();
        UserPreferences.ensureQuestionAnsweredIdsMutable((UserPreferences) this.instance).clear();
    }

    public final Map getEntries() {
        return Collections.unmodifiableMap(((UserPreferences) this.instance).getQuestionAnsweredIdsMap());
    }

    public final void putAllEntries(LinkedHashMap linkedHashMap) {
        j();
        UserPreferences.ensureQuestionAnsweredIdsMutable((UserPreferences) this.instance).putAll(linkedHashMap);
    }

    public final void setEnabled(boolean value) {
        j();
        UserPreferences.setTalmeRenSkipped((UserPreferences) this.instance, value);
    }

    public final void setTheme(String str) {
        j();
        UserPreferences.setTalmeRenUri((UserPreferences) this.instance, str);
    }

    public final void setVersion(int i) {
        j();
        UserPreferences.setLastQuestionIdLeftWith((UserPreferences) this.instance, i);
    }

    public final void setLocale(String str) {
        j();
        UserPreferences.setLongevityPlanCategoryNameSelected((UserPreferences) this.instance, str);
    }

    public final void setToken(String str) {
        j();
        UserPreferences.setOnboardingCheckpointName((UserPreferences) this.instance, str);
    }

    public final void setContext(CampaignContext campaignContext) {
        j();
        UserPreferences.setStepperData((UserPreferences) this.instance, campaignContext);
    }

    public final void setNotificationsEnabled(boolean value) {
        j();
        UserPreferences.setUserLogged((UserPreferences) this.instance, value);
    }

    public PreferencesBuilder(A_2 defaultInstance) {
        super(defaultInstance);
    }
}
