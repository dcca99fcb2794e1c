package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class InviteLinkBuilder extends GeneratedMessageLite.Builder {
    public InviteLinkBuilder(GeneratedMessageLite message) {
        super(message);
    }

    public final void setChannel(String value) {
        j();
        InviteLink.setChannel((InviteLink) this.instance, value);
    }

    public final void setCreationSource(String value) {
        j();
        InviteLink.setCreationSource((InviteLink) this.instance, value);
    }

    public final void setId(String value) {
        j();
        InviteLink.setId((InviteLink) this.instance, value);
    }

    public final void setInviteCode(String value) {
        j();
        InviteLink.setInviteCode((InviteLink) this.instance, value);
    }

    public final void setReferringLink(String value) {
        j();
        InviteLink.setReferringLink((InviteLink) this.instance, value);
    }

    public final void setShareCard(String value) {
        j();
        InviteLink.setShareCard((InviteLink) this.instance, value);
    }

    public final void setType(String value) {
        j();
        InviteLink.setType((InviteLink) this.instance, value);
    }
}
