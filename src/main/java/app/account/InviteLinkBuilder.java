/*
 * Sets the string fields of an InviteLink under construction, each through copyOnWrite() and then
 * the matching static setter on InviteLink.
 */
package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class InviteLinkBuilder extends GeneratedMessageLite.Builder<InviteLink, InviteLinkBuilder> {
    public InviteLinkBuilder(InviteLink message) {
        super(message);
    }

    public final void setChannel(String value) {
        // Copies first when the instance was already handed out by build(), so that message stays
        // unchanged.
        copyOnWrite();
        // Every InviteLink setter throws NullPointerException on null, so pass an empty string to
        // return a field to its default.
        InviteLink.setChannel((InviteLink) this.instance, value);
    }

    public final void setCreationSource(String value) {
        copyOnWrite();
        InviteLink.setCreationSource((InviteLink) this.instance, value);
    }

    public final void setId(String value) {
        copyOnWrite();
        InviteLink.setId((InviteLink) this.instance, value);
    }

    public final void setInviteCode(String value) {
        copyOnWrite();
        InviteLink.setInviteCode((InviteLink) this.instance, value);
    }

    public final void setReferringLink(String value) {
        copyOnWrite();
        InviteLink.setReferringLink((InviteLink) this.instance, value);
    }

    public final void setShareCard(String value) {
        copyOnWrite();
        InviteLink.setShareCard((InviteLink) this.instance, value);
    }

    public final void setType(String value) {
        copyOnWrite();
        InviteLink.setType((InviteLink) this.instance, value);
    }
}
