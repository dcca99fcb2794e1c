/*
 * Builds OnboardingBundle messages by editing one held instance. Every mutator calls copyOnWrite
 * first, so the builder works on its own mutable copy, then delegates to the static helper on
 * OnboardingBundle that changes the field. Message setters also mark presence in bitField0_, and
 * list methods append to or replace repeated fields. Getters read the current instance, returning
 * defaults for unset messages and read-only views for lists.
 */
package app.account;

import java.util.Collections;
import java.util.List;

public final class OnboardingBundleBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<OnboardingBundle, OnboardingBundleBuilder> {
  public OnboardingBundleBuilder(final OnboardingBundle instance) {
    super(instance);
  }

  /**
   * Returns SubscriptionList's default instance, not null, when no survey results were set.
   */
  public final SubscriptionList getSurveyResults() {
    return ((OnboardingBundle) this.instance).getSurveyResults();
  }

  public final UserPreferences getUserPreferences() {
    return ((OnboardingBundle) this.instance).getUserPreferences();
  }

  /**
   * Sets presence bit 0x8; if setUser (0x1) and setSurveyResults (0x4) are also called, bitField0_
   * becomes 0xD.
   */
  public final void setInvitationResponse(final InviteLink inviteLink$Builder) {
    this.copyOnWrite();
    OnboardingBundle.setInvitationResponse((OnboardingBundle) this.instance, inviteLink$Builder);
  }

  public final void setSurveyResults(final SubscriptionList subscriptionList$Builder) {
    this.copyOnWrite();
    OnboardingBundle.setSurveyResults((OnboardingBundle) this.instance, subscriptionList$Builder);
  }

  public final void setUser(final UserProfile userProfile$Builder) {
    this.copyOnWrite();
    OnboardingBundle.setUser((OnboardingBundle) this.instance, userProfile$Builder);
  }

  public final void setUserPreferences(final UserPreferences userPreferences$Builder) {
    this.copyOnWrite();
    OnboardingBundle.setUserPreferences((OnboardingBundle) this.instance, userPreferences$Builder);
  }

  /**
   * Appends after existing entries and keeps duplicates. The helper first swaps an unmodifiable
   * list, such as the shared empty default, for a mutable copy, so the other repeated fields that
   * started from the same empty list are not touched.
   */
  public final void addAllEvaluationByCategories(final Iterable arrayList) {
    this.copyOnWrite();
    OnboardingBundle.addAllEvaluationByCategories((OnboardingBundle) this.instance, arrayList);
  }

  public final void addAllEvaluationByItems(final Iterable arrayList) {
    this.copyOnWrite();
    OnboardingBundle.addAllEvaluationByItems((OnboardingBundle) this.instance, arrayList);
  }

  public final void addAllHealthDocumentsByCategories(final Iterable arrayList) {
    this.copyOnWrite();
    OnboardingBundle.addAllHealthDocumentsByCategories((OnboardingBundle) this.instance, arrayList);
  }

  public final void addAllHealthInsightsByCategories(final Iterable arrayList) {
    this.copyOnWrite();
    OnboardingBundle.addAllHealthInsightsByCategories((OnboardingBundle) this.instance, arrayList);
  }

  public final void addAllLongevityPlanByCategories(final Iterable arrayList) {
    this.copyOnWrite();
    OnboardingBundle.addAllLongevityPlanByCategories((OnboardingBundle) this.instance, arrayList);
  }

  /**
   * Replaces the list with a fresh empty one rather than emptying it in place, so a view returned
   * earlier by the list getter still shows the old entries.
   */
  public final void clearEvaluationByCategories() {
    this.copyOnWrite();
    OnboardingBundle.clearEvaluationByCategories((OnboardingBundle) this.instance);
  }

  public final void clearEvaluationByItems() {
    this.copyOnWrite();
    OnboardingBundle.clearEvaluationByItems((OnboardingBundle) this.instance);
  }

  public final void clearHealthDocumentsByCategories() {
    this.copyOnWrite();
    OnboardingBundle.clearHealthDocumentsByCategories((OnboardingBundle) this.instance);
  }

  public final void clearHealthInsightsByCategories() {
    this.copyOnWrite();
    OnboardingBundle.clearHealthInsightsByCategories((OnboardingBundle) this.instance);
  }

  public final void clearLongevityPlanByCategories() {
    this.copyOnWrite();
    OnboardingBundle.clearLongevityPlanByCategories((OnboardingBundle) this.instance);
  }

  /**
   * Wraps whatever list the instance holds at this moment, so callers cannot modify the message
   * through it.
   */
  public final List getEvaluationByCategoriesList() {
    return Collections.unmodifiableList(((OnboardingBundle) this.instance).getEvaluationByCategoriesList());
  }

  public final List getEvaluationByItemsList() {
    return Collections.unmodifiableList(((OnboardingBundle) this.instance).getEvaluationByItemsList());
  }

  public final List getHealthDocumentsByCategoriesList() {
    return Collections.unmodifiableList(((OnboardingBundle) this.instance).getHealthDocumentsByCategoriesList());
  }

  public final List getHealthInsightsByCategoriesList() {
    return Collections.unmodifiableList(((OnboardingBundle) this.instance).getHealthInsightsByCategoriesList());
  }

  public final List getLongevityPlanByCategoriesList() {
    return Collections.unmodifiableList(((OnboardingBundle) this.instance).getLongevityPlanByCategoriesList());
  }
}
