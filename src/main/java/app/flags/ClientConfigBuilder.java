/*
 * Coroutine step that rewrites an OnboardingBundle so its user section mirrors a LocalUser. create
 * stores the incoming bundle in result, and invoke runs invokeSuspend on that copy. invokeSuspend
 * returns the rebuilt bundle directly, without suspending. toBuilder carries over the rest of the
 * bundle, so only the user is replaced.
 */
package app.flags;

import app.account.OnboardingBundle;
import app.account.OnboardingBundleBuilder;
import app.account.Subscription;
import app.account.SubscriptionBuilder;
import app.account.UserProfile;
import app.account.UserProfileBuilder;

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

public final class ClientConfigBuilder extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocalUser config;

    public ClientConfigBuilder(LocalUser localUser, Continuation continuation) {
        super(2, continuation);
        this.config = localUser;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClientConfigBuilder this_create = new ClientConfigBuilder(this.config, continuation);
        // The bundle arrives through this field, not through invokeSuspend's argument, which only
        // carries a Unit or a failure.
        this_create.result = obj;
        return this_create;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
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
        Integer age = it2.getAge();
        // A missing age becomes -1. Below, each nullable string gets an empty-string fallback,
        // while the remaining getters are passed on exactly as returned.
        int ageInt = age != null ? age : -1;
        userBuilder.setAge(ageInt);
        userBuilder.setCreatedAt(it2.getCreatedAt());
        String email = it2.getEmail();
        userBuilder.setEmail(email != null ? email : "");
        userBuilder.setEmailVerified(it2.getEmailVerified());
        String extId = it2.getExternalId();
        userBuilder.setExternalId(extId != null ? extId : "");
        String gender = it2.getGender();
        userBuilder.setGender(gender != null ? gender : "");
        userBuilder.setId(it2.getId());
        userBuilder.setLastVerificationType(it2.getLastVerificationType());
        userBuilder.setLatestVersion(it2.getLatestVersion());
        String phone = it2.getPhone();
        userBuilder.setPhone(phone != null ? phone : "");
        userBuilder.setPhoneVerified(it2.getPhoneVerified());
        String productId = it2.getProductId();
        userBuilder.setProductId(productId != null ? productId : "");
        String race = it2.getRace();
        userBuilder.setRace(race != null ? race : "");
        String status = it2.getStatus();
        userBuilder.setStatus(status != null ? status : "");
        userBuilder.setTzOffset(it2.getTzOffset());
        userBuilder.setUpdatedAt(it2.getUpdatedAt());
        userBuilder.setUserType(it2.getUserType());
        userBuilder.setUuid(it2.getUuid());
        // Every allowed category id maps to true
        Iterable allowedCat = (Iterable) it2.getAllowedCategories();
        // collectionSizeOrDefault gives the real size for a Collection, or 10 otherwise.
        // mapCapacity scales that by the load factor, and the result is raised to at least 16. For
        // example, 3 ids give 5, so 16 is used, while 20 ids give 20/0.75+1, which is 27. Repeated
        // ids collapse to one key, and LinkedHashMap keeps first-seen order.
        int collectionSizeOrDefault =
                CollectionsKt.collectionSizeOrDefault(allowedCat, 10);
        int capacity = MapsKt.mapCapacity(collectionSizeOrDefault);
        Map map =
                new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object obj6 : allowedCat) {
            map.put(obj6, Boolean.TRUE);
        }
        userBuilder.putAllAllowedCategories((Map) map);
        // getSubscription is dereferenced at once, so it must be non-null. Its productId is copied
        // with no empty-string fallback, unlike the three nullable subscription strings.
        ProductDetails subscription = it2.getSubscription();
        Object subObj = Subscription.newBuilder();
        SubscriptionBuilder builder6 = (SubscriptionBuilder) subObj;
        ProductDetails sub = subscription;
        builder6.setProductId(sub.getProductId());
        builder6.setActive(sub.getActive());
        String periodType = sub.getPeriodType();
        builder6.setPeriodType(periodType != null ? periodType : "");
        String lastPw = sub.getLastPaywallAt();
        builder6.setLastPaywallAt(lastPw != null ? lastPw : "");
        builder6.setShowPaywall(sub.getShowPaywall());
        String unsub = sub.getUnsubscribedAt();
        builder6.setUnsubscribedAt(unsub != null ? unsub : "");
        userBuilder.setSubscription((Subscription) builder6.build());
        userBuilder.setFirstName(it2.getFirstName());
        userBuilder.setReviewPrompt(it2.getReviewPrompt());
        // firstName and reviewPrompt are set last. The finished profile then becomes the bundle's
        // user, and the bundle is built.
        builder.setUser((UserProfile) userBuilder.build());
        return (OnboardingBundle) builder.build();
    }
}
