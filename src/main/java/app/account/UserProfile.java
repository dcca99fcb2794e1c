package app.account;

import com.google.protobuf.MapFieldLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.Map;

public final class UserProfile extends GeneratedMessageLite<UserProfile, UserProfileBuilder> {
    public static final int AGE_FIELD_NUMBER = 1;
    public static final int ALLOWED_CATEGORIES_FIELD_NUMBER = 20;
    public static final int CREATED_AT_FIELD_NUMBER = 2;
    public static final int EMAIL_FIELD_NUMBER = 3;
    public static final int EMAIL_VERIFIED_FIELD_NUMBER = 4;
    public static final int EXTERNAL_ID_FIELD_NUMBER = 5;
    public static final int FIRST_NAME_FIELD_NUMBER = 22;
    public static final int GENDER_FIELD_NUMBER = 6;
    public static final int ID_FIELD_NUMBER = 7;
    public static final int LAST_VERIFICATION_TYPE_FIELD_NUMBER = 8;
    public static final int LATEST_VERSION_FIELD_NUMBER = 9;
    private static volatile Parser<UserProfile> PARSER = null;
    public static final int PHONE_FIELD_NUMBER = 10;
    public static final int PHONE_VERIFIED_FIELD_NUMBER = 11;
    public static final int PRODUCT_CONFIG_FIELD_NUMBER = 12;
    public static final int PRODUCT_ID_FIELD_NUMBER = 13;
    public static final int RACE_FIELD_NUMBER = 14;
    public static final int REVIEW_PROMPT_FIELD_NUMBER = 23;
    public static final int STATUS_FIELD_NUMBER = 15;
    public static final int SUBSCRIPTION_FIELD_NUMBER = 21;
    public static final int TZ_OFFSET_FIELD_NUMBER = 16;
    public static final int UPDATED_AT_FIELD_NUMBER = 17;
    public static final int USER_TYPE_FIELD_NUMBER = 18;
    public static final int UUID_FIELD_NUMBER = 19;
    private int age_;
    private int bitField0_;
    private boolean emailVerified_;
    private int id_;
    private boolean phoneVerified_;
    private boolean reviewPrompt_;
    private Subscription subscription_;
    private int tzOffset_;
    private static final UserProfile DEFAULT_INSTANCE = new UserProfile();
    private MapFieldLite<String, Boolean> allowedCategories_ = MapFieldLite.emptyMapField();
    private String createdAt_ = "";
    private String email_ = "";
    private String externalId_ = "";
    private String gender_ = "";
    private String lastVerificationType_ = "";
    private String latestVersion_ = "";
    private String phone_ = "";
    private String productConfig_ = "";
    private String productId_ = "";
    private String race_ = "";
    private String status_ = "";
    private String updatedAt_ = "";
    private String userType_ = "";
    private String uuid_ = "";
    private String firstName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(UserProfile.class, DEFAULT_INSTANCE);
    }

    public static void setAge(UserProfile userProfile, int i) {
        userProfile.age_ = i;
    }

    public static void setCreatedAt(UserProfile userProfile, String str) {
        userProfile.getClass();
        str.getClass();
        userProfile.createdAt_ = str;
    }

    public static void setEmail(UserProfile userProfile, String str) {
        userProfile.getClass();
        userProfile.email_ = str;
    }

    public static void setEmailVerified(UserProfile userProfile, boolean value) {
        userProfile.emailVerified_ = value;
    }

    public static void setExternalId(UserProfile userProfile, String str) {
        userProfile.getClass();
        userProfile.externalId_ = str;
    }

    public static void setFirstName(UserProfile userProfile, String str) {
        userProfile.getClass();
        str.getClass();
        userProfile.firstName_ = str;
    }

    public static void setGender(UserProfile userProfile, String str) {
        userProfile.getClass();
        userProfile.gender_ = str;
    }

    public static void setId(UserProfile userProfile, int i) {
        userProfile.id_ = i;
    }

    public static void setLastVerificationType(UserProfile userProfile, String str) {
        userProfile.getClass();
        str.getClass();
        userProfile.lastVerificationType_ = str;
    }

    public static void setLatestVersion(UserProfile userProfile, String str) {
        userProfile.getClass();
        str.getClass();
        userProfile.latestVersion_ = str;
    }

    public static void setPhone(UserProfile userProfile, String str) {
        userProfile.getClass();
        userProfile.phone_ = str;
    }

    public static void setPhoneVerified(UserProfile userProfile, boolean value) {
        userProfile.phoneVerified_ = value;
    }

    public static void setProductId(UserProfile userProfile, String str) {
        userProfile.getClass();
        userProfile.productId_ = str;
    }

    public static void setRace(UserProfile userProfile, String str) {
        userProfile.getClass();
        userProfile.race_ = str;
    }

    public static void setReviewPrompt(UserProfile userProfile, boolean value) {
        userProfile.reviewPrompt_ = value;
    }

    public static void setStatus(UserProfile userProfile, String str) {
        userProfile.getClass();
        userProfile.status_ = str;
    }

    public static void setSubscription(UserProfile userProfile, Subscription subscription) {
        userProfile.getClass();
        userProfile.subscription_ = subscription;
        userProfile.bitField0_ |= 1;
    }

    public static void setTzOffset(UserProfile userProfile, int i) {
        userProfile.tzOffset_ = i;
    }

    public static void setUpdatedAt(UserProfile userProfile, String str) {
        userProfile.getClass();
        str.getClass();
        userProfile.updatedAt_ = str;
    }

    public static void setUserType(UserProfile userProfile, String str) {
        userProfile.getClass();
        str.getClass();
        userProfile.userType_ = str;
    }

    public static void setUuid(UserProfile userProfile, String str) {
        userProfile.getClass();
        str.getClass();
        userProfile.uuid_ = str;
    }

    public static UserProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserProfileBuilder newBuilder() {
        return (UserProfileBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Replaces the shared immutable map with a writable copy before the first write.
    public static MapFieldLite<String, Boolean> ensureAllowedCategoriesMutable(UserProfile userProfile) {
        MapFieldLite<String, Boolean> allowedCategories = userProfile.allowedCategories_;
        if (!allowedCategories.isMutable()) {
            userProfile.allowedCategories_ = allowedCategories.mutableCopy();
        }
        return userProfile.allowedCategories_;
    }

    public final int getAge() {
        return this.age_;
    }

    public final Map<String, Boolean> getAllowedCategoriesMap() {
        return Collections.unmodifiableMap(this.allowedCategories_);
    }

    public final String getCreatedAt() {
        return this.createdAt_;
    }

    public final String getEmail() {
        return this.email_;
    }

    public final boolean getEmailVerified() {
        return this.emailVerified_;
    }

    public final String getExternalId() {
        return this.externalId_;
    }

    public final String getFirstName() {
        return this.firstName_;
    }

    public final String getGender() {
        return this.gender_;
    }

    public final int getId() {
        return this.id_;
    }

    public final String getLastVerificationType() {
        return this.lastVerificationType_;
    }

    public final String getLatestVersion() {
        return this.latestVersion_;
    }

    public final String getPhone() {
        return this.phone_;
    }

    public final boolean getPhoneVerified() {
        return this.phoneVerified_;
    }

    public final String getProductId() {
        return this.productId_;
    }

    public final String getRace() {
        return this.race_;
    }

    public final boolean getReviewPrompt() {
        return this.reviewPrompt_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "age_", "createdAt_", "email_", "emailVerified_", "externalId_", "gender_", "id_", "lastVerificationType_", "latestVersion_", "phone_", "phoneVerified_", "productConfig_", "productId_", "race_", "status_", "tzOffset_", "updatedAt_", "userType_", "uuid_", "allowedCategories_", CategoryMapDefaults.defaultEntry, "subscription_", "firstName_", "reviewPrompt_"};
                UserProfile userProfile = DEFAULT_INSTANCE;
                return newMessageInfo(userProfile, "\u0000\u0017\u0000\u0001\u0001\u0017\u0017\u0001\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0007\u0005\u0208\u0006\u0208\u0007\u0004\b\u0208\t\u0208\n\u0208\u000b\u0007\f\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010\u0004\u0011\u0208\u0012\u0208\u0013\u0208\u00142\u0015\u1009\u0000\u0016\u0208\u0017\u0007", objArr);
            case 3:
                return new UserProfile();
            case 4:
                return new UserProfileBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<UserProfile> parser = PARSER;
                if (parser == null) {
                    synchronized (UserProfile.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getStatus() {
        return this.status_;
    }

    public final Subscription getSubscription() {
        Subscription subscription = this.subscription_;
        return subscription == null ? Subscription.getDefaultInstance() : subscription;
    }

    public final int getTzOffset() {
        return this.tzOffset_;
    }

    public final String getUpdatedAt() {
        return this.updatedAt_;
    }

    public final String getUserType() {
        return this.userType_;
    }

    public final String getUuid() {
        return this.uuid_;
    }
}
