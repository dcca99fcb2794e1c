/*
 * Reports a chosen SocialApp to callback, then passes a SwitchStateAction on flag to
 * ResultComponents.launchCollect along with scope and sharer. Kind 0 picks Instagram and action
 * kind 4; any other kind picks WhatsApp and action kind 5.
 */
package app.review;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import material.StateHolder;

public final class ShareSwitchAction implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final CoroutineScope scope;
    public final StateHolder sharer;
    public final MutableState flag;


    public ShareSwitchAction(int i,
                      CoroutineScope coroutineScope,
                      StateHolder sharer,
                      MutableState mutableState, Function1 function1) {
        this.kind = i;
        this.callback = function1;
        this.scope = coroutineScope;
        this.sharer = sharer;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SocialApp socialAppInstagram = SocialApp.Instagram;
                // callback runs before launchCollect is called, so the app choice is reported
                // first.
                this.callback.invoke(socialAppInstagram);
                // SwitchStateAction kinds 4 and 5 both set flag to false, so either branch clears
                // the flag whenever launchCollect runs that action.
                SwitchStateAction callbackLambda2 = new SwitchStateAction(this.flag, 4);
                StateHolder sharer = this.sharer;
                ResultComponents.launchCollect(this.scope, sharer, callbackLambda2);
                return Unit.INSTANCE;
            default:
                SocialApp socialAppWhatsApp = SocialApp.WhatsApp;
                this.callback.invoke(socialAppWhatsApp);
                SwitchStateAction callbackLambda22 = new SwitchStateAction(this.flag, 5);
                StateHolder sharer2 = this.sharer;
                ResultComponents.launchCollect(this.scope, sharer2, callbackLambda22);
                return Unit.INSTANCE;
        }
    }
}
