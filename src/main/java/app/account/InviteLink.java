package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class InviteLink extends GeneratedMessageLite<InviteLink, InviteLinkBuilder> {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    public static final int CREATION_SOURCE_FIELD_NUMBER = 2;
    private static final InviteLink DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 3;
    public static final int INVITE_CODE_FIELD_NUMBER = 4;
    private static volatile Parser<InviteLink> PARSER = null;
    public static final int REFERRING_LINK_FIELD_NUMBER = 5;
    public static final int SHARE_CARD_FIELD_NUMBER = 6;
    public static final int TYPE_FIELD_NUMBER = 7;
    private String channel_ = "";
    private String creationSource_ = "";
    private String id_ = "";
    private String inviteCode_ = "";
    private String referringLink_ = "";
    private String shareCard_ = "";
    private String type_ = "";

    static {
        InviteLink inviteLink = new InviteLink();
        DEFAULT_INSTANCE = inviteLink;
        GeneratedMessageLite.registerDefaultInstance(InviteLink.class, inviteLink);
    }

    // Serves the protobuf runtime's method requests by index
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] os = {"channel_", "creationSource_", "id_", "inviteCode_", "referringLink_", "shareCard_", "type_"};
                InviteLink inviteLink = DEFAULT_INSTANCE;
                return newMessageInfo(inviteLink, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208", os);
            case 3:
                return new InviteLink();
            case 4:
                return new InviteLinkBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<InviteLink> parser = PARSER;
                if (parser == null) {
                    synchronized (InviteLink.class) {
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

    public static InviteLink getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static InviteLinkBuilder newBuilder() {
        return (InviteLinkBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setChannel(InviteLink inviteLink, String str) {
        inviteLink.getClass();
        str.getClass();
        inviteLink.channel_ = str;
    }

    public final String getChannel() {
        return this.channel_;
    }

    public final String getCreationSource() {
        return this.creationSource_;
    }

    public final String getId() {
        return this.id_;
    }

    public final String getInviteCode() {
        return this.inviteCode_;
    }

    public final String getReferringLink() {
        return this.referringLink_;
    }

    public final String getShareCard() {
        return this.shareCard_;
    }

    public final String getType() {
        return this.type_;
    }

    public static void setCreationSource(InviteLink inviteLink, String str) {
        inviteLink.getClass();
        str.getClass();
        inviteLink.creationSource_ = str;
    }

    public static void setId(InviteLink inviteLink, String str) {
        inviteLink.getClass();
        str.getClass();
        inviteLink.id_ = str;
    }

    public static void setInviteCode(InviteLink inviteLink, String str) {
        inviteLink.getClass();
        str.getClass();
        inviteLink.inviteCode_ = str;
    }

    public static void setReferringLink(InviteLink inviteLink, String str) {
        inviteLink.getClass();
        str.getClass();
        inviteLink.referringLink_ = str;
    }

    public static void setShareCard(InviteLink inviteLink, String str) {
        inviteLink.getClass();
        str.getClass();
        inviteLink.shareCard_ = str;
    }

    public static void setType(InviteLink inviteLink, String str) {
        inviteLink.getClass();
        str.getClass();
        inviteLink.type_ = str;
    }
}
