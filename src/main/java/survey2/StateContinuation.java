/*
 * Continuation that keeps the suspended state of SurveyViewModel.logSelectedAnswer, along with the
 * view model it was created for.
 */
package survey2;

import de.Continuation;
import fe.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public SurveyQuestion question;
    public int count;
    public int flags;
    public SurveyViewModel page;
    public int result;
    public Object state;
    public final SurveyViewModel viewModel;

    public StateContinuation(SurveyViewModel receiver, Continuation continuation) {
        this.viewModel = receiver;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // On resume, logSelectedAnswer is called again with null, 0, 0 and this continuation, and
        // state holds the value it was resumed with.
        this.state = value;
        // Sign bit marks this continuation as resumed
        this.flags |= Integer.MIN_VALUE;
        return SurveyViewModel.logSelectedAnswer(this.viewModel, null, 0, 0, this);
    }
}
