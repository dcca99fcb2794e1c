/*
 * On resume, stores the incoming result, sets a flag in sessionSelected, and calls G_2.f again
 * with itself as the last argument.
 */
package app.player;

import com.launchdarkly.sdk.android.G_2;
import de.e_2;
import fe.c_2;

public final class ResultContinuation extends c_2 {
   public Object dispatcher;
   public Object result;
   public Object key;
   public int sessionSelected;
   public String scope;
   public String manager;

   public ResultContinuation(e_2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the continuation as resumed before re-entering the suspending call
      this.sessionSelected |= Integer.MIN_VALUE;
      return G_2.f(null, null, null, null, null, null, this);
   }
}
