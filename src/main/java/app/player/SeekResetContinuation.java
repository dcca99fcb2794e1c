/*
 * A one-argument suspending block that moves a SliderState to a given config, position and step
 * index, pauses it, and can clear its frame timestamp. invoke builds a fresh copy bound to the
 * supplied completion and runs its body at once. The body never suspends.
 */
package app.player;

import Yd.A_2;
import app.codec.CodecConfig;

public final class SeekResetContinuation extends fe.i_2 implements ne.c_2 {
   public final SliderState state;
   public final CodecConfig value;
   public final float position;
   public final int steps;
   public final boolean reset;

   public SeekResetContinuation(SliderState state, CodecConfig value, float position, int steps, boolean reset, de.e_2 completion) {
      super(1, completion);
      this.state = state;
      this.value = value;
      this.position = position;
      this.steps = steps;
      this.reset = reset;
   }

   @Override
   public final de.e_2 create(de.e_2 completion) {
      return new SeekResetContinuation(this.state, this.value, this.position, this.steps, this.reset, completion);
   }

   @Override
   public final Object invoke(Object p1) {
      SeekResetContinuation continuation = (SeekResetContinuation) this.create((de.e_2) p1);
      A_2 unit = A_2.a;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ee.a_2 suspended = ee.a_2.COROUTINE_SUSPENDED;
      pe.a_2.O(result);
      // config is set before setOffset so that smoothing snaps the position against the new
      // config's frame count.
      this.state.config.setValue(this.value);
      this.state.setOffset(this.position);
      this.state.setIndex(this.steps);
      SliderState.setPlaying(this.state, false);
      if (this.reset) {
         // With the no-frame marker in place, the next advance counts zero elapsed time instead of
         // the gap since the old frame.
         this.state.lastFrameTime.setValue(Long.MIN_VALUE);
      }

      return A_2.a;
   }
}
