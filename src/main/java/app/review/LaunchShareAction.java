/*
 * The constructor captures a scope, a target app, the screen state, a context, a rendered Picture,
 * two strings, an analytics helper, a request code and two MutableState holders. invoke hands all
 * of them to a new PlanUpdateCoroutine launched in that scope. invoke returns Unit as soon as the
 * launch is made, so the share work and any state updates happen later inside the coroutine.
 */
package app.review;

import analytics3.AnalyticsHelper;
import android.content.Context;
import android.graphics.Picture;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchShareAction implements Function0 {

    public final CoroutineScope scope;
    public final ShareApp shareTarget;
    public final ShareSurveyResultsScreenState repo;
    public final Context context;
    public final Picture picture;
    public final String title;
    public final AnalyticsHelper launcher;
    public final String subject;
    public final int requestCode;
    public final MutableState pending;
    public final MutableState result;

    public LaunchShareAction(CoroutineScope coroutineScope,
                      ShareApp shareApp,
                      ShareSurveyResultsScreenState shareSurveyResultsScreenState,
                      Context context,
                      Picture picture,
                      String str,
                      AnalyticsHelper analyticsHelper,
                      String str2,
                      int i,
                      MutableState mutableState,
                      MutableState mutableState2) {
        this.scope = coroutineScope;
        this.shareTarget = shareApp;
        this.repo = shareSurveyResultsScreenState;
        this.context = context;
        this.picture = picture;
        this.title = str;
        this.launcher = analyticsHelper;
        this.subject = str2;
        this.requestCode = i;
        this.pending = mutableState;
        this.result = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The local names are swapped relative to the fields: mutableState here is the result
        // field and mutableState2 is pending. The coroutine still receives pending before result.
        MutableState mutableState = this.result;
        ShareApp shareApp = this.shareTarget;
        ShareSurveyResultsScreenState shareSurveyResultsScreenState = this.repo;
        Context context = this.context;
        Picture picture = this.picture;
        String str = this.title;
        AnalyticsHelper analyticsHelper = this.launcher;
        String str2 = this.subject;
        int i = this.requestCode;
        MutableState mutableState2 = this.pending;
        PlanUpdateCoroutine planUpdateCoroutineLambda2 =
                new PlanUpdateCoroutine(shareApp, shareSurveyResultsScreenState, context, picture, str, analyticsHelper, str2, i, mutableState2, mutableState, null);
        CoroutineScope coroutineScope = this.scope;
        // A new coroutine starts on every invoke. Nothing here blocks a second launch while an
        // earlier one is still running.
        CoroutineLauncher.launch(coroutineScope, null, null, planUpdateCoroutineLambda2, 3);
        return Unit.INSTANCE;
    }
}
