package app.flags;

import app.account.OnboardingBundle;
import app.account.OnboardingBundleBuilder;
import app.account.Subscription;
import app.account.SubscriptionBuilder;
import app.account.UserProfile;
import app.account.UserProfileBuilder;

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
 * Suspend transform that returns a copy of an OnboardingBundle whose user is rebuilt from the
 * captured LocalUser; other bundle fields are kept.
 */
public final class ClientConfigBuilder extends SuspendLambda implements Function2 {

    public final LocalUser config;

    public ClientConfigBuilder(LocalUser localUser, Continuation continuation) {
        super(2, continuation);
        this.config = localUser;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming bundle arrives as obj and is kept in result for invokeSuspend to read.
        ClientConfigBuilder this_create = new ClientConfigBuilder(this.config, continuation);
        this_create.result = obj;
        return this_create;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always runs in one step without suspending, so the built bundle is returned directly.
        return ((ClientConfigBuilder) create((OnboardingBundle) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        OnboardingBundle onboardingBundle = (OnboardingBundle) this.result;
        Object obj5 = onboardingBundle.toBuilder();
        OnboardingBundleBuilder builder = (OnboardingBundleBuilder) obj5;
        LocalUser it = config;
        Object userBuilderObj = UserProfile.newBuilder();
        UserProfileBuilder userBuilder = (UserProfileBuilder) userBuilderObj;
        LocalUser it2 = it;
        Integer age = it2.age;
        // A missing age is sent as -1, since the builder takes a primitive int.
        int ageInt = age != null ? age : -1;
        userBuilder.setAge(ageInt);
        userBuilder.setCreatedAt(it2.createdAt);
        String email = it2.email;
        // Nullable strings become empty strings throughout, since the builders take non-null
        // values.
        userBuilder.setEmail(email != null ? email : "");
        userBuilder.setEmailVerified(it2.emailVerified);
        String extId = it2.externalId;
        userBuilder.setExternalId(extId != null ? extId : "");
        String gender = it2.gender;
        userBuilder.setGender(gender != null ? gender : "");
        userBuilder.setId(it2.id);
        userBuilder.setLastVerificationType(it2.lastVerificationType);
        userBuilder.setLatestVersion(it2.latestVersion);
        String phone = it2.phone;
        userBuilder.setPhone(phone != null ? phone : "");
        userBuilder.setPhoneVerified(it2.phoneVerified);
        String productId = it2.productId;
        userBuilder.setProductId(productId != null ? productId : "");
        String race = it2.race;
        userBuilder.setRace(race != null ? race : "");
        String status = it2.status;
        userBuilder.setStatus(status != null ? status : "");
        userBuilder.setTzOffset(it2.tzOffset);
        userBuilder.setUpdatedAt(it2.updatedAt);
        userBuilder.setUserType(it2.userType);
        userBuilder.setUuid(it2.uuid);
        // Every allowed category id maps to true
        Iterable allowedCat = (Iterable) it2.allowedCategories;
        // Presizes the map from the collection size, falling back to 10 when the size is unknown;
        // a duplicate id keeps one entry.
        int collectionSizeOrDefault =
                CollectionsKt.collectionSizeOrDefault(allowedCat, 10);
        int capacity = MapsKt.mapCapacity(collectionSizeOrDefault);
        Map map =
                new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object obj6 : allowedCat) {
            map.put(obj6, Boolean.TRUE);
        }
        userBuilder.putAllAllowedCategories((Map) map);
        // subscription is dereferenced without a check, so a null subscription throws here.
        ProductDetails subscription = it2.subscription;
        Object subObj = Subscription.newBuilder();
        SubscriptionBuilder builder6 = (SubscriptionBuilder) subObj;
        ProductDetails sub = subscription;
        // productId is passed through as is, unlike the other subscription strings.
        builder6.setProductId(sub.productId);
        builder6.setActive(sub.active);
        String periodType = sub.periodType;
        builder6.setPeriodType(periodType != null ? periodType : "");
        String lastPw = sub.lastPaywallAt;
        builder6.setLastPaywallAt(lastPw != null ? lastPw : "");
        builder6.setShowPaywall(sub.showPaywall);
        String unsub = sub.unsubscribedAt;
        builder6.setUnsubscribedAt(unsub != null ? unsub : "");
        userBuilder.setSubscription((Subscription) builder6.build());
        // firstName is passed without an empty-string fallback.
        userBuilder.setFirstName(it2.firstName);
        userBuilder.setReviewPrompt(it2.reviewPrompt);
        builder.setUser((UserProfile) userBuilder.build());
        return (OnboardingBundle) builder.build();
    }
}
