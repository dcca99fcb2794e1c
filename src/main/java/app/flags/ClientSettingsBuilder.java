package app.flags;

import app.account.OnboardingBundle;
import app.account.OnboardingBundleBuilder;
import app.account.CampaignContext;
import app.account.CampaignContextBuilder;
import app.account.PreferencesBuilder;
import app.account.UserPreferences;

import collections.CollectionsKt;
import collections.MapsKt;

import coroutines.Continuation;

import functions.Function2;

import internal.SuspendLambda;

import intrinsics.CoroutineSingletons;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import results.ResultKt;

/**
 * Suspend transform that returns a copy of an OnboardingBundle whose user preferences are rebuilt
 * from the captured OnboardingDetails.
 */
public final class ClientSettingsBuilder extends SuspendLambda implements Function2 {

    public final OnboardingDetails settings;

    public ClientSettingsBuilder(OnboardingDetails userPrefs, Continuation continuation) {
        super(2, continuation);
        this.settings = userPrefs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming bundle is kept in result for invokeSuspend to read.
        ClientSettingsBuilder this_create = new ClientSettingsBuilder(this.settings, continuation);
        this_create.result = obj;
        return this_create;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs in one step without suspending and returns the built bundle.
        return ((ClientSettingsBuilder) create((OnboardingBundle)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        OnboardingBundle onboardingBundle = (OnboardingBundle) this.result;
        Object obj11 = onboardingBundle.toBuilder();
        OnboardingBundleBuilder builder = (OnboardingBundleBuilder) obj11;
        Object userPrefObj = UserPreferences.newBuilder();
        PreferencesBuilder preferencesBuilder = (PreferencesBuilder) userPrefObj;
        OnboardingDetails prefs = settings;
        // Every entry id maps to true
        Iterable entries = (Iterable) prefs.entries;
        int collectionSizeOrDefault =
                CollectionsKt.collectionSizeOrDefault((Iterable) entries, 10);
        int capacity = MapsKt.mapCapacity(collectionSizeOrDefault);
        Map map =
                new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj2 : entries) {
            map.put(obj2, Boolean.TRUE);
        }
        preferencesBuilder.putAllEntries((Map) map);
        preferencesBuilder.setVersion(prefs.version);
        // token and locale are passed as is, with no empty-string fallback.
        preferencesBuilder.setToken(prefs.token);
        preferencesBuilder.setNotificationsEnabled(prefs.notificationsEnabled);
        preferencesBuilder.setLocale(prefs.locale);
        // address is dereferenced without a check, so a null address throws here.
        AddressDetails address = prefs.address;
        Object obj2 = CampaignContext.newBuilder();
        CampaignContextBuilder builder4 = (CampaignContextBuilder) obj2;
        AddressDetails addr = address;
        builder4.setLanguage(addr.language);
        builder4.setUserId(addr.userId);
        builder4.setPartnerAppCampaignId(addr.partnerAppCampaignId);
        preferencesBuilder.setContext((CampaignContext) builder4.build());
        preferencesBuilder.setEnabled(prefs.enabled);
        String theme = prefs.theme;
        // Only theme gets an empty-string fallback among these string fields.
        preferencesBuilder.setTheme(theme != null ? theme : "");
        builder.setUserPreferences((UserPreferences) preferencesBuilder.build());

        return (OnboardingBundle) builder.build();
    }
}
