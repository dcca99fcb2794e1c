/*
 * Builder for CampaignContext: each setter forces a private copy of the wrapped message, then
 * calls the message's static setter, which throws on a null string.
 */
package app.account;

public final class CampaignContextBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<CampaignContext, CampaignContextBuilder> {
    public final void setLanguage(String str) {
        copyOnWrite();
        CampaignContext.setLanguage((CampaignContext) this.instance, str);
    }

    public final void setPartnerAppCampaignId(String str) {
        copyOnWrite();
        CampaignContext.setPartnerAppCampaignId((CampaignContext) this.instance, str);
    }

    public final void setUserId(String str) {
        copyOnWrite();
        CampaignContext.setUserId((CampaignContext) this.instance, str);
    }

    /**
     * Wraps the shared default instance, which the first setter copies before any write.
     */
    public CampaignContextBuilder(CampaignContext defaultInstance) {
        super(defaultInstance);
    }
}
