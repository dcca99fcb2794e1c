package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class CampaignContext extends GeneratedMessageLite<CampaignContext, CampaignContextBuilder> {
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    private static volatile Parser<CampaignContext> PARSER = null;
    public static final int PARTNER_APP_CAMPAIGN_ID_FIELD_NUMBER = 3;
    public static final int USER_ID_FIELD_NUMBER = 2;
    private static final CampaignContext DEFAULT_INSTANCE = new CampaignContext();
    private String language_ = "";
    private String userId_ = "";
    private String partnerAppCampaignId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CampaignContext.class, DEFAULT_INSTANCE);
    }

    public static void setPartnerAppCampaignId(CampaignContext campaignContext, String str) {
        campaignContext.getClass();
        str.getClass();
        campaignContext.partnerAppCampaignId_ = str;
    }

    public static void setUserId(CampaignContext campaignContext, String str) {
        campaignContext.getClass();
        str.getClass();
        campaignContext.userId_ = str;
    }

    public static CampaignContext getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CampaignContextBuilder newBuilder() {
        return (CampaignContextBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLanguage(CampaignContext campaignContext, String str) {
        campaignContext.getClass();
        str.getClass();
        campaignContext.language_ = str;
    }

    public final String getLanguage() {
        return this.language_;
    }

    public final String getPartnerAppCampaignId() {
        return this.partnerAppCampaignId_;
    }

    public final String getUserId() {
        return this.userId_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"language_", "userId_", "partnerAppCampaignId_"};
                CampaignContext campaignContext = DEFAULT_INSTANCE;
                return newMessageInfo(campaignContext, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", objArr);
            case 3:
                return new CampaignContext();
            case 4:
                return new CampaignContextBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CampaignContext> parser = PARSER;
                if (parser == null) {
                    synchronized (CampaignContext.class) {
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
}
