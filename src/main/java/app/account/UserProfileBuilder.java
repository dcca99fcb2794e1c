/*
 * Builder for UserProfile: each setter calls copyOnWrite, then the matching static setter on
 * UserProfile, so the wrapped message is copied away from the shared default or an already built
 * message before its first change. Scalar and string setters overwrite one field; setSubscription
 * also marks the subscription present, and putAllAllowedCategories merges into the category map.
 */
package app.account;

import java.util.Map;

public final class UserProfileBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<UserProfile, UserProfileBuilder> {
    public final void setReviewPrompt(boolean value) {
        copyOnWrite();
        UserProfile.setReviewPrompt((UserProfile) this.instance, value);
    }

    public final void setStatus(String str) {
        copyOnWrite();
        UserProfile.setStatus((UserProfile) this.instance, str);
    }

    public final void setSubscription(Subscription subscription) {
        copyOnWrite();
        // UserProfile.setSubscription also sets bit 1 of bitField0_, recording presence; until a
        // subscription is set, getSubscription returns Subscription's default instance instead of
        // null.
        UserProfile.setSubscription((UserProfile) this.instance, subscription);
    }

    public final void setTzOffset(int i) {
        copyOnWrite();
        UserProfile.setTzOffset((UserProfile) this.instance, i);
    }

    public final void setUpdatedAt(String str) {
        copyOnWrite();
        UserProfile.setUpdatedAt((UserProfile) this.instance, str);
    }

    public final void setUserType(String str) {
        copyOnWrite();
        UserProfile.setUserType((UserProfile) this.instance, str);
    }

    public final void setUuid(String str) {
        copyOnWrite();
        UserProfile.setUuid((UserProfile) this.instance, str);
    }

    public final void putAllAllowedCategories(Map linkedHashMap) {
        copyOnWrite();
        // Merges rather than replaces: matching keys take the new Boolean and others are kept,
        // e.g. {a=true} plus {a=false, b=true} gives {a=false, b=true}.
        // ensureAllowedCategoriesMutable swaps in a writable copy while the map is still the
        // shared immutable one, and copyOnWrite must run first so that copy lands in this
        // builder's own instance.
        UserProfile.ensureAllowedCategoriesMutable((UserProfile) this.instance).putAll(linkedHashMap);
    }

    public final void setAge(int i) {
        copyOnWrite();
        UserProfile.setAge((UserProfile) this.instance, i);
    }

    public final void setCreatedAt(String str) {
        copyOnWrite();
        // setCreatedAt, like setFirstName, setLastVerificationType, setLatestVersion,
        // setUpdatedAt, setUserType and setUuid, throws NullPointerException on a null string
        // before storing it.
        UserProfile.setCreatedAt((UserProfile) this.instance, str);
    }

    public final void setEmail(String str) {
        copyOnWrite();
        UserProfile.setEmail((UserProfile) this.instance, str);
    }

    public final void setEmailVerified(boolean value) {
        copyOnWrite();
        UserProfile.setEmailVerified((UserProfile) this.instance, value);
    }

    public final void setExternalId(String str) {
        copyOnWrite();
        UserProfile.setExternalId((UserProfile) this.instance, str);
    }

    public final void setFirstName(String str) {
        copyOnWrite();
        UserProfile.setFirstName((UserProfile) this.instance, str);
    }

    public final void setGender(String str) {
        copyOnWrite();
        UserProfile.setGender((UserProfile) this.instance, str);
    }

    public final void setId(int i) {
        copyOnWrite();
        UserProfile.setId((UserProfile) this.instance, i);
    }

    public final void setLastVerificationType(String str) {
        copyOnWrite();
        UserProfile.setLastVerificationType((UserProfile) this.instance, str);
    }

    public final void setLatestVersion(String str) {
        copyOnWrite();
        UserProfile.setLatestVersion((UserProfile) this.instance, str);
    }

    public final void setPhone(String str) {
        copyOnWrite();
        UserProfile.setPhone((UserProfile) this.instance, str);
    }

    public final void setPhoneVerified(boolean value) {
        copyOnWrite();
        UserProfile.setPhoneVerified((UserProfile) this.instance, value);
    }

    public final void setProductId(String str) {
        copyOnWrite();
        UserProfile.setProductId((UserProfile) this.instance, str);
    }

    public final void setRace(String str) {
        copyOnWrite();
        UserProfile.setRace((UserProfile) this.instance, str);
    }

    /**
     * Wraps the shared default instance, so a fresh builder starts from default field values.
     */
    public UserProfileBuilder(UserProfile defaultInstance) {
        super(defaultInstance);
    }
}
