/*
 * Coroutine step that replaces the user-preferences section of an OnboardingBundle with one built
 * from OnboardingDetails. create stores the input bundle in result. invokeSuspend copies that
 * bundle with toBuilder, assembles the preferences and a nested CampaignContext, and returns the
 * built bundle without suspending.
 */
package app.flags;

import app.account.OnboardingBundle;
import app.account.OnboardingBundleBuilder;
import app.account.CampaignContext;
import app.account.CampaignContextBuilder;
import app.account.PreferencesBuilder;
import app.account.UserPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ClientSettingsBuilder extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OnboardingDetails settings;

    public ClientSettingsBuilder(OnboardingDetails userPrefs, Continuation continuation) {
        super(2, continuation);
        this.settings = userPrefs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClientSettingsBuilder this_create = new ClientSettingsBuilder(this.settings, continuation);
        this_create.result = obj;
        return this_create;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClientSettingsBuilder) create((OnboardingBundle)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        OnboardingBundle onboardingBundle = (OnboardingBundle) this.result;
        // toBuilder keeps every other section of the bundle unchanged.
        Object obj11 = onboardingBundle.toBuilder();
        OnboardingBundleBuilder builder = (OnboardingBundleBuilder) obj11;
        Object userPrefObj = UserPreferences.newBuilder();
        PreferencesBuilder preferencesBuilder = (PreferencesBuilder) userPrefObj;
        OnboardingDetails prefs = settings;
        // Every answered question id maps to true
        Iterable entries = (Iterable) prefs.getQuestionAnsweredIds();
        int collectionSizeOrDefault =
                CollectionsKt.collectionSizeOrDefault((Iterable) entries, 10);
        // Capacity follows the same rule: the size comes from collectionSizeOrDefault (10 if the
        // input is not a Collection), is scaled by mapCapacity, and is floored at 16. So 4 ids
        // give 4/0.75+1 = 6, and 16 is used. Duplicate ids keep a single entry.
        int capacity = MapsKt.mapCapacity(collectionSizeOrDefault);
        Map map =
                new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj2 : entries) {
            map.put(obj2, Boolean.TRUE);
        }
        preferencesBuilder.putAllEntries((Map) map);
        // The names differ between the two sides. The last question id becomes version, the
        // checkpoint name becomes token, userLogged becomes notificationsEnabled, and the selected
        // category name becomes locale.
        preferencesBuilder.setVersion(prefs.getLastQuestionIdLeftWith());
        // The checkpoint and category names are passed as is, with no empty-string fallback.
        preferencesBuilder.setToken(prefs.getOnboardingCheckpointName());
        preferencesBuilder.setNotificationsEnabled(prefs.getUserLogged());
        preferencesBuilder.setLocale(prefs.getLongevityPlanCategoryNameSelected());
        // getAddressDetails must be non-null, since it is read at once. Its language, user id and
        // campaign id are copied into the context with no fallbacks.
        AddressDetails address = prefs.getAddressDetails();
        Object obj2 = CampaignContext.newBuilder();
        CampaignContextBuilder builder4 = (CampaignContextBuilder) obj2;
        AddressDetails addr = address;
        builder4.setLanguage(addr.getLanguage());
        builder4.setUserId(addr.getUserId());
        builder4.setPartnerAppCampaignId(addr.getPartnerAppCampaignId());
        preferencesBuilder.setContext((CampaignContext) builder4.build());
        // talmeRenSkipped feeds the enabled flag. The finished preferences then replace those in
        // the bundle copy.
        preferencesBuilder.setEnabled(prefs.getTalmeRenSkipped());
        String theme = prefs.getTalmeRenUri();
        // Only the talmeRen uri gets an empty-string fallback among these string fields.
        preferencesBuilder.setTheme(theme != null ? theme : "");
        builder.setUserPreferences((UserPreferences) preferencesBuilder.build());

        return (OnboardingBundle) builder.build();
    }
}
