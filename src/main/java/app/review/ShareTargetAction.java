/*
 * Passes a fixed ShareTarget to callback: kind 0 gives SocialShareTarget.Instagram, kind 1 gives
 * SocialShareTarget.WhatsApp, and any other kind gives NativeShareTarget.INSTANCE. These are the
 * same objects as ShareTarget.Stories, Message and Feed.
 */
package app.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShareTargetAction implements Function0 {

    public final int kind;

    public final Function1 callback;


    public ShareTargetAction(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SocialShareTarget socialAppInstagram = SocialShareTarget.Instagram;
                this.callback.invoke(socialAppInstagram);
                return Unit.INSTANCE;
            case 1:
                SocialShareTarget socialAppWhatsApp = SocialShareTarget.WhatsApp;
                this.callback.invoke(socialAppWhatsApp);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, including negative values, falls through to the native
            // target.
            default:
                NativeShareTarget nativeShareTarget = NativeShareTarget.INSTANCE;
                this.callback.invoke(nativeShareTarget);
                return Unit.INSTANCE;
        }
    }
}
