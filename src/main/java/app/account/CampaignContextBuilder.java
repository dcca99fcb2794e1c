package app.account;

import com.google.protobuf.A_2;
import com.google.protobuf.y_2;

public final class CampaignContextBuilder extends y_2 {
    public final void setLanguage(String str) {
        j();
        CampaignContext.setLanguage((CampaignContext) this.instance, str);
    }

    public final void setPartnerAppCampaignId(String str) {
        j();
        CampaignContext.setPartnerAppCampaignId((CampaignContext) this.instance, str);
    }

    public final void setUserId(String str) {
        j();
        CampaignContext.setUserId((CampaignContext) this.instance, str);
    }

    public CampaignContextBuilder(A_2 defaultInstance) {
        super(defaultInstance);
    }
}
