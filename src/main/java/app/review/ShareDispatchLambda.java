/*
 * Looks up the ShareApp for channel in sharePanel's current value. If an app is found, it either
 * waits on a HalfSecondDelay job whose completion drives a StateSetter on pending, or sets pending
 * to false at once. A null lookup result leaves pending unchanged.
 */
package app.review;

import androidx.compose.runtime.MutableState;
import app.checklist.ui.StateSetter;
import categories.CategoryNames;
import collections.CollectionUtils;
import common.SharedUtils;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import state.CacheEntry;

public final class ShareDispatchLambda extends SuspendLambda implements Function2 {

    public final CategoryNames channel;

    public final MutableState isEnabled;

    public final ShareSurveyResultsScreenState prefs;

    public final CacheEntry sharePanel;

    public final MutableState pending;

    public final CoroutineScope scope;

    /**
     * The parameter order differs from the field order: isEnabled is the first MutableState and
     * pending is the second.
     */
    public ShareDispatchLambda(CategoryNames
                                categoryNames, ShareSurveyResultsScreenState shareSurveyResultsScreenState, CoroutineScope coroutineScope, CacheEntry
                                entry, MutableState mutableState, MutableState mutableState2,
                        Continuation continuation) {
        super(2, continuation);
        this.channel = categoryNames;
        this.prefs = shareSurveyResultsScreenState;
        this.scope = coroutineScope;
        this.sharePanel = entry;
        this.isEnabled = mutableState;
        this.pending = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareDispatchLambda(this.channel,
                this.prefs,
                this.scope,
                this.sharePanel,
                this.isEnabled,
                this.pending,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the sibling lambdas, this returns invokeSuspend's result instead of a fixed Unit.
        // The body still returns Unit whenever it completes.
        return ((ShareDispatchLambda) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUtils.throwOnFailure(obj);
        ShareApp app = (ShareApp) CollectionUtils.getOrNull(ResultComponents.currentValue(this.sharePanel),
                this.channel);
        Unit unit = Unit.INSTANCE;
        if (app != null) {
            ShareApp app2 = ShareApp.JoggerGuy;
            MutableState mutableState = this.pending;
            // The delayed path needs all three: app is JoggerGuy, prefs.showReviewPrompt is true,
            // and isEnabled holds true. isEnabled is read only when the first two pass, and then
            // it must hold a non-null Boolean. For example, JoggerGuy with showReviewPrompt true
            // but isEnabled false sets pending to false.
            if (app == app2 && this.prefs.showReviewPrompt && ((Boolean) this.isEnabled.getValue()).booleanValue()) {
                HalfSecondDelay halfSecondDelayLambda2 = new HalfSecondDelay(2, null);
                // pending is not written here. It goes to a StateSetter that is registered on the
                // delay job's completion.
                CoroutineLauncher.launch(this.scope, null, null, halfSecondDelayLambda2, 3).invokeOnCompletion(new StateSetter(mutableState, 3));
            } else {
                mutableState.setValue(Boolean.FALSE);
            }
        }
        return unit;
    }
}
