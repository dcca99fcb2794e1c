package app.account;

import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public final class OnboardingBundle extends com.google.protobuf.GeneratedMessageLite<OnboardingBundle, OnboardingBundleBuilder> {
  public static final int EVALUATION_BY_CATEGORIES_FIELD_NUMBER = 11;
  public static final int EVALUATION_BY_ITEMS_FIELD_NUMBER = 10;
  public static final int HEALTH_DOCUMENTS_BY_CATEGORIES_FIELD_NUMBER = 8;
  public static final int HEALTH_INSIGHTS_BY_CATEGORIES_FIELD_NUMBER = 7;
  public static final int INVITATION_RESPONSE_FIELD_NUMBER = 6;
  public static final int LONGEVITY_PLAN_BY_CATEGORIES_FIELD_NUMBER = 9;
  private static volatile Parser<OnboardingBundle> PARSER;
  public static final int RECOMMENDATIONS_FIELD_NUMBER = 5;
  public static final int SUGGESTED_HABITS_FIELD_NUMBER = 4;
  public static final int SURVEY_RESULTS_FIELD_NUMBER = 3;
  public static final int USER_FIELD_NUMBER = 1;
  public static final int USER_PREFERENCES_FIELD_NUMBER = 2;
  private static final OnboardingBundle DEFAULT_INSTANCE = new OnboardingBundle();
  private int bitField0_;
  private InviteLink invitationResponse_;
  private SubscriptionList surveyResults_;
  private UserPreferences userPreferences_;
  private UserProfile user_;
  private com.google.protobuf.Internal.ProtobufList belbeNia_ = emptyProtobufList();
  private com.google.protobuf.Internal.ProtobufList recommendations_ = belbeNia_;
  private com.google.protobuf.Internal.ProtobufList healthInsightsByCategories_ =
      recommendations_;
  private com.google.protobuf.Internal.ProtobufList healthDocumentsByCategories_ =
      recommendations_;
  private com.google.protobuf.Internal.ProtobufList longevityPlanByCategories_ =
      recommendations_;
  private com.google.protobuf.Internal.ProtobufList evaluationByItems_ = recommendations_;
  private com.google.protobuf.Internal.ProtobufList evaluationByCategories_ =
      recommendations_;

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(OnboardingBundle.class, DEFAULT_INSTANCE);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T {
    throw (T)paramThrowable;
  }

  public static void addAllEvaluationByCategories(OnboardingBundle paramOnboardingBundle, Iterable paramArrayList) {
    com.google.protobuf.Internal.ProtobufList evaluationByCategories = paramOnboardingBundle.evaluationByCategories_;
    if (!evaluationByCategories.isModifiable()) {
      paramOnboardingBundle.evaluationByCategories_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(evaluationByCategories);
    }
    com.google.protobuf.AbstractMessageLite.addAll(paramArrayList, paramOnboardingBundle.evaluationByCategories_);
  }

  public static void addAllEvaluationByItems(OnboardingBundle paramOnboardingBundle, Iterable paramArrayList) {
    com.google.protobuf.Internal.ProtobufList evaluationByItems = paramOnboardingBundle.evaluationByItems_;
    if (!evaluationByItems.isModifiable()) {
      paramOnboardingBundle.evaluationByItems_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(evaluationByItems);
    }
    com.google.protobuf.AbstractMessageLite.addAll(paramArrayList, paramOnboardingBundle.evaluationByItems_);
  }

  public static void addAllHealthDocumentsByCategories(OnboardingBundle paramOnboardingBundle, Iterable paramArrayList) {
    com.google.protobuf.Internal.ProtobufList healthDocumentsByCategories = paramOnboardingBundle.healthDocumentsByCategories_;
    if (!healthDocumentsByCategories.isModifiable()) {
      paramOnboardingBundle.healthDocumentsByCategories_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(healthDocumentsByCategories);
    }
    com.google.protobuf.AbstractMessageLite.addAll(paramArrayList, paramOnboardingBundle.healthDocumentsByCategories_);
  }

  public static void addAllHealthInsightsByCategories(OnboardingBundle paramOnboardingBundle, Iterable paramArrayList) {
    com.google.protobuf.Internal.ProtobufList healthInsightsByCategories = paramOnboardingBundle.healthInsightsByCategories_;
    if (!healthInsightsByCategories.isModifiable()) {
      paramOnboardingBundle.healthInsightsByCategories_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(healthInsightsByCategories);
    }
    com.google.protobuf.AbstractMessageLite.addAll(paramArrayList, paramOnboardingBundle.healthInsightsByCategories_);
  }

  public static void addAllLongevityPlanByCategories(OnboardingBundle paramOnboardingBundle, Iterable paramArrayList) {
    com.google.protobuf.Internal.ProtobufList longevityPlanByCategories = paramOnboardingBundle.longevityPlanByCategories_;
    if (!longevityPlanByCategories.isModifiable()) {
      paramOnboardingBundle.longevityPlanByCategories_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(longevityPlanByCategories);
    }
    com.google.protobuf.AbstractMessageLite.addAll(paramArrayList, paramOnboardingBundle.longevityPlanByCategories_);
  }

  public static void clearEvaluationByCategories(OnboardingBundle paramOnboardingBundle) {
    paramOnboardingBundle.getClass();
    paramOnboardingBundle.evaluationByCategories_ = emptyProtobufList();
  }

  public static void clearEvaluationByItems(OnboardingBundle paramOnboardingBundle) {
    paramOnboardingBundle.getClass();
    paramOnboardingBundle.evaluationByItems_ = emptyProtobufList();
  }

  public static void clearHealthDocumentsByCategories(OnboardingBundle paramOnboardingBundle) {
    paramOnboardingBundle.getClass();
    paramOnboardingBundle.healthDocumentsByCategories_ = emptyProtobufList();
  }

  public static void clearHealthInsightsByCategories(OnboardingBundle paramOnboardingBundle) {
    paramOnboardingBundle.getClass();
    paramOnboardingBundle.healthInsightsByCategories_ = emptyProtobufList();
  }

  public static void clearLongevityPlanByCategories(OnboardingBundle paramOnboardingBundle) {
    paramOnboardingBundle.getClass();
    paramOnboardingBundle.longevityPlanByCategories_ = emptyProtobufList();
  }

  public static OnboardingBundle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setInvitationResponse(OnboardingBundle paramOnboardingBundle, InviteLink paramInviteLink) {
    paramOnboardingBundle.getClass();
    paramOnboardingBundle.invitationResponse_ = paramInviteLink;
    paramOnboardingBundle.bitField0_ |= 0x8;
  }

  public static void setSurveyResults(OnboardingBundle paramOnboardingBundle, SubscriptionList paramSubscriptionList) {
    paramOnboardingBundle.getClass();
    paramOnboardingBundle.surveyResults_ = paramSubscriptionList;
    paramOnboardingBundle.bitField0_ |= 0x4;
  }

  public static void setUser(OnboardingBundle paramOnboardingBundle, UserProfile paramUserProfile) {
    paramOnboardingBundle.getClass();
    paramOnboardingBundle.user_ = paramUserProfile;
    paramOnboardingBundle.bitField0_ |= 0x1;
  }

  public static void setUserPreferences(OnboardingBundle paramOnboardingBundle, UserPreferences paramUserPreferences) {
    paramOnboardingBundle.getClass();
    paramOnboardingBundle.userPreferences_ = paramUserPreferences;
    paramOnboardingBundle.bitField0_ |= 0x2;
  }

  public final List getEvaluationByCategoriesList() {
    return evaluationByCategories_;
  }

  public final List getEvaluationByItemsList() {
    return evaluationByItems_;
  }

  public final List getHealthDocumentsByCategoriesList() {
    return healthDocumentsByCategories_;
  }

  public final List getHealthInsightsByCategoriesList() {
    return healthInsightsByCategories_;
  }

  public final InviteLink getInvitationResponse() {
    InviteLink invitationResponse = this.invitationResponse_;
    return invitationResponse == null ? InviteLink.getDefaultInstance() : invitationResponse;
  }

  public final List getLongevityPlanByCategoriesList() {
    return longevityPlanByCategories_;
  }

  public final com.google.protobuf.Internal.ProtobufList getRecommendations() {
    return recommendations_;
  }

  public final com.google.protobuf.Internal.ProtobufList getBelbeNia() {
    return belbeNia_;
  }

  public final SubscriptionList getSurveyResults() {
    SubscriptionList surveyResults = this.surveyResults_;
    return surveyResults == null ? SubscriptionList.getDefaultInstance() : surveyResults;
  }

  public final UserProfile getUser() {
    UserProfile user = this.user_;
    return user == null ? UserProfile.getDefaultInstance() : user;
  }

  public final UserPreferences getUserPreferences() {
    UserPreferences userPreferences = this.userPreferences_;
    return userPreferences == null ? UserPreferences.getDefaultInstance() : userPreferences;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    Object localObject = null;
    switch (method.ordinal()) {
      case 0:
        byte b = 1;
        return b;
      case 1:
        break;
      case 2:
        Object[] objects = new Object[19];
        objects[0] = "bitField0_";
        objects[1] = "user_";
        objects[2] = "userPreferences_";
        objects[3] = "surveyResults_";
        objects[4] = "belbeNia_";
        objects[5] = ActivityEntry.class;
        objects[6] = "recommendations_";
        objects[7] = RecommendationProto.class;
        objects[8] = "invitationResponse_";
        objects[9] = "healthInsightsByCategories_";
        objects[10] = InsightGroup.class;
        objects[11] = "healthDocumentsByCategories_";
        objects[12] = Section2.class;
        objects[13] = "longevityPlanByCategories_";
        objects[14] = Section.class;
        objects[15] = "evaluationByItems_";
        objects[16] = RiskCategory.class;
        objects[17] = "evaluationByCategories_";
        objects[18] = ItemGroup.class;
        localObject = newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0007\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u001b\u0005\u001b\u0006\u1009\u0003\u0007\u001b\b\u001b\t\u001b\n\u001b\u000b\u001b", objects);
        break;
      case 3:
        localObject = new OnboardingBundle();
        break;
      case 4:
        localObject = new OnboardingBundleBuilder(DEFAULT_INSTANCE);
        break;
      case 5:
        localObject = DEFAULT_INSTANCE;
        break;
      case 6:
        Parser<OnboardingBundle> parser = PARSER;
        if (parser == null) {
          synchronized (OnboardingBundle.class) {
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
    return localObject;
  }

  public static OnboardingBundle parseFrom(final FileInputStream input) {
    try {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }
}
