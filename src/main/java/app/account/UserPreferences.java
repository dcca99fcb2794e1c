package app.account;

import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.Map;

public final class UserPreferences extends com.google.protobuf.GeneratedMessageLite<UserPreferences, PreferencesBuilder> {
  public static final int FACE_AGING_SKIPPED_FIELD_NUMBER = 7;
  public static final int FACE_AGING_URI_FIELD_NUMBER = 8;
  public static final int LAST_QUESTION_ID_LEFT_WITH_FIELD_NUMBER = 2;
  public static final int LONGEVITY_PLAN_CATEGORY_NAME_SELECTED_FIELD_NUMBER = 5;
  public static final int ONBOARDING_CHECKPOINT_NAME_FIELD_NUMBER = 3;
  private static volatile Parser<UserPreferences> PARSER;
  public static final int QUESTION_ANSWERED_IDS_FIELD_NUMBER = 1;
  public static final int STEPLER_DATA_FIELD_NUMBER = 6;
  public static final int USER_LOGGED_FIELD_NUMBER = 4;
  private static final UserPreferences DEFAULT_INSTANCE = new UserPreferences();
  private int bitField0_;
  private boolean talmeRenSkipped_;
  private int lastQuestionIdLeftWith_;
  private CampaignContext steplerData_;
  private boolean userLogged_;
  private MapFieldLite<Integer, Boolean> questionAnsweredIds_ =
      MapFieldLite.emptyMapField();
  private String onboardingCheckpointName_ = "";
  private String longevityPlanCategoryNameSelected_ = "";
  private String talmeRenUri_ = "";

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(UserPreferences.class, DEFAULT_INSTANCE);
  }

  public static MapFieldLite<Integer, Boolean> ensureQuestionAnsweredIdsMutable(final UserPreferences instance) {
    MapFieldLite<Integer, Boolean> localProtoMap = instance.questionAnsweredIds_;
    if (!localProtoMap.isMutable()) {
      instance.questionAnsweredIds_ = localProtoMap.mutableCopy();
    }
    return instance.questionAnsweredIds_;
  }

  public static UserPreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PreferencesBuilder newBuilder() {
    return (PreferencesBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setTalmeRenSkipped(UserPreferences paramUserPreferences, boolean paramBoolean) {
    paramUserPreferences.talmeRenSkipped_ = paramBoolean;
  }

  public static void setTalmeRenUri(UserPreferences paramUserPreferences, String paramString) {
    paramUserPreferences.getClass();
    paramUserPreferences.talmeRenUri_ = paramString;
  }

  public static void setLastQuestionIdLeftWith(UserPreferences paramUserPreferences, int paramInt) {
    paramUserPreferences.lastQuestionIdLeftWith_ = paramInt;
  }

  public static void setLongevityPlanCategoryNameSelected(UserPreferences paramUserPreferences, String paramString) {
    paramUserPreferences.getClass();
    paramString.getClass();
    paramUserPreferences.longevityPlanCategoryNameSelected_ = paramString;
  }

  public static void setOnboardingCheckpointName(UserPreferences paramUserPreferences, String paramString) {
    paramUserPreferences.getClass();
    paramString.getClass();
    paramUserPreferences.onboardingCheckpointName_ = paramString;
  }

  public static void setSteplerData(UserPreferences paramUserPreferences, CampaignContext paramCampaignContext) {
    paramUserPreferences.getClass();
    paramCampaignContext.getClass();
    paramUserPreferences.steplerData_ = paramCampaignContext;
    paramUserPreferences.bitField0_ |= 0x1;
  }

  public static void setUserLogged(UserPreferences paramUserPreferences, boolean paramBoolean) {
    paramUserPreferences.userLogged_ = paramBoolean;
  }

  public final boolean getTalmeRenSkipped() {
    return talmeRenSkipped_;
  }

  public final String getTalmeRenUri() {
    return talmeRenUri_;
  }

  public final int getLastQuestionIdLeftWith() {
    return lastQuestionIdLeftWith_;
  }

  public final String getLongevityPlanCategoryNameSelected() {
    return longevityPlanCategoryNameSelected_;
  }

  public final String getOnboardingCheckpointName() {
    return onboardingCheckpointName_;
  }

  public final Map<Integer, Boolean> getQuestionAnsweredIdsMap() {
    return Collections.unmodifiableMap(questionAnsweredIds_);
  }

  public final CampaignContext getSteplerData() {
    CampaignContext steplerData = this.steplerData_;
    return steplerData == null ? CampaignContext.getDefaultInstance() : steplerData;
  }

  public final boolean getUserLogged() {
    return userLogged_;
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
        Object[] objects = new Object[10];
        objects[0] = "bitField0_";
        objects[1] = "questionAnsweredIds_";
        objects[2] = ProtoDefaults.defaults;
        objects[3] = "lastQuestionIdLeftWith_";
        objects[4] = "onboardingCheckpointName_";
        objects[5] = "userLogged_";
        objects[6] = "longevityPlanCategoryNameSelected_";
        objects[7] = "steplerData_";
        objects[8] = "talmeRenSkipped_";
        objects[9] = "talmeRenUri_";
        localObject = newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0001\u0001\b\b\u0001\u0000\u0000\u00012\u0002\u0004\u0003\u0208\u0004\u0007\u0005\u0208\u0006\u1009\u0000\u0007\u0007\b\u0208", objects);
        break;
      case 3:
        localObject = new UserPreferences();
        break;
      case 4:
        localObject = new PreferencesBuilder(DEFAULT_INSTANCE);
        break;
      case 5:
        localObject = DEFAULT_INSTANCE;
        break;
      case 6:
        Parser<UserPreferences> parser = PARSER;
        if (parser == null) {
          synchronized (UserPreferences.class) {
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
}
