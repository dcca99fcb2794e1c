package app.account;

import com.google.protobuf.A_2;
import com.google.protobuf.y_2;

import java.util.LinkedHashMap;

public final class UserProfileBuilder extends y_2 {
    public final void setReviewPrompt(boolean value) {
        j();
        UserProfile.setReviewPrompt((UserProfile) this.instance, value);
    }

    public final void setStatus(String str) {
        j();
        UserProfile.setStatus((UserProfile) this.instance, str);
    }

    public final void setSubscription(Subscription subscription) {
        j();
        UserProfile.setSubscription((UserProfile) this.instance, subscription);
    }

    public final void setTzOffset(int i) {
        j();
        UserProfile.setTzOffset((UserProfile) this.instance, i);
    }

    public final void setUpdatedAt(String str) {
        j();
        UserProfile.setUpdatedAt((UserProfile) this.instance, str);
    }

    public final void setUserType(String str) {
        j();
        UserProfile.setUserType((UserProfile) this.instance, str);
    }

    public final void setUuid(String str) {
        j();
        UserProfile.setUuid((UserProfile) this.instance, str);
    }

    public final void putAllAllowedCategories(LinkedHashMap linkedHashMap) {
        j();
        UserProfile.ensureAllowedCategoriesMutable((UserProfile) this.instance).putAll(linkedHashMap);
    }

    public final void setAge(int i) {
        j();
        UserProfile.setAge((UserProfile) this.instance, i);
    }

    public final void setCreatedAt(String str) {
        j();
        UserProfile.setCreatedAt((UserProfile) this.instance, str);
    }

    public final void setEmail(String str) {
        j();
        UserProfile.setEmail((UserProfile) this.instance, str);
    }

    public final void setEmailVerified(boolean value) {
        j();
        UserProfile.setEmailVerified((UserProfile) this.instance, value);
    }

    public final void setExternalId(String str) {
        j();
        UserProfile.setExternalId((UserProfile) this.instance, str);
    }

    public final void setFirstName(String str) {
        j();
        UserProfile.setFirstName((UserProfile) this.instance, str);
    }

    public final void setGender(String str) {
        j();
        UserProfile.setGender((UserProfile) this.instance, str);
    }

    public final void setId(int i) {
        j();
        UserProfile.setId((UserProfile) this.instance, i);
    }

    public final void setLastVerificationType(String str) {
        j();
        UserProfile.setLastVerificationType((UserProfile) this.instance, str);
    }

    public final void setLatestVersion(String str) {
        j();
        UserProfile.setLatestVersion((UserProfile) this.instance, str);
    }

    public final void setPhone(String str) {
        j();
        UserProfile.setPhone((UserProfile) this.instance, str);
    }

    public final void setPhoneVerified(boolean value) {
        j();
        UserProfile.setPhoneVerified((UserProfile) this.instance, value);
    }

    public final void setProductId(String str) {
        j();
        UserProfile.setProductId((UserProfile) this.instance, str);
    }

    public final void setRace(String str) {
        j();
        UserProfile.setRace((UserProfile) this.instance, str);
    }

    public UserProfileBuilder(A_2 defaultInstance) {
        super(defaultInstance);
    }
}
