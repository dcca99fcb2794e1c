/*
 * Keeps observable state for a progress value that runs between 0 and 1 over a counted number of
 * iterations. advance is called with each frame time in nanoseconds. It moves progress by the
 * elapsed time scaled by config duration and velocity, counts crossings of either end as finished
 * iterations, and returns false once the limit is passed. Position changes go through setOffset,
 * which stores the exact progress and a possibly frame-snapped offset. getValue reports that
 * offset.
 */
package app.player;

import A.w0_2;
import Z.E_2;
import Z.S_2;
import Z.U0_2;
import Z.h0_2;
import app.codec.CodecConfig;

public final class SliderState implements U0_2 {
   public final h0_2 playing;
   public final h0_2 index;
   public final h0_2 count;
   public final h0_2 muted;
   public final h0_2 target;
   public final h0_2 speed;
   public final h0_2 smooth;
   public final E_2 velocity;
   public final h0_2 config;
   public final h0_2 progress;
   public final h0_2 offset;
   public final h0_2 lastFrameTime;
   public final w0_2 mutex;
   public final E_2 maxOffset;

   public SliderState() {
      super();
      Boolean off = Boolean.FALSE;
      S_2 policy = S_2.C;
      this.playing = Z.q_2.M(off, policy);
      // index and count start at 1, and advance treats index as the number of the current
      // iteration.
      Integer one = 1;
      this.index = Z.q_2.M(one, policy);
      this.count = Z.q_2.M(one, policy);
      this.muted = Z.q_2.M(off, policy);
      this.target = Z.q_2.M(null, policy);
      this.speed = Z.q_2.M(1.0F, policy);
      this.smooth = Z.q_2.M(off, policy);
      // velocity and maxOffset are derived values computed by ProgressGestureLambda in modes 1 and
      // 0. The mode 2 result is not stored.
      this.velocity = Z.q_2.D(new ProgressGestureLambda(1, this));
      this.config = Z.q_2.M(null, policy);
      Float zero = 0.0F;
      this.progress = Z.q_2.M(zero, policy);
      this.offset = Z.q_2.M(zero, policy);
      // Long.MIN_VALUE marks that no frame has been seen yet.
      this.lastFrameTime = Z.q_2.M(Long.MIN_VALUE, policy);
      this.maxOffset = Z.q_2.D(new ProgressGestureLambda(0, this));
      Z.q_2.D(new ProgressGestureLambda(2, this));
      this.mutex = new w0_2();
   }

   // Advances the progress by the time since the last frame; returns false once the last iteration is done.
   public static final boolean advance(SliderState state, int iterations, long frameNanos) {
      CodecConfig config = (CodecConfig) state.config.getValue();
      boolean running = true;
      // With no config, the call changes nothing and reports that it is still running.
      if (config != null) {
         h0_2 lastFrameTime = state.lastFrameTime;
         // The first frame after the marker counts as zero elapsed time, so a reset does not cause
         // a jump.
         long elapsed = ((Number) lastFrameTime.getValue()).longValue() == Long.MIN_VALUE ? 0L
               : frameNanos - ((Number) lastFrameTime.getValue()).longValue();
         lastFrameTime.setValue(frameNanos);
         // Elapsed nanoseconds become whole milliseconds, which are divided by the config duration
         // to give the share of one pass covered by this frame.
         float step = elapsed / 1000000 / config.duration();
         E_2 velocity = state.velocity;
         float delta = ((Number) velocity.getValue()).floatValue() * step;
         float direction = ((Number) velocity.getValue()).floatValue();
         h0_2 progress = state.progress;
         float overshoot;
         // overshoot is how far the new position passes 0 when moving backward, or 1 when moving
         // forward. A negative value means the position stays inside.
         if (direction < 0.0F) {
            overshoot = 0.0F - (((Number) progress.getValue()).floatValue() + delta);
         } else {
            overshoot = ((Number) progress.getValue()).floatValue() + delta - 1.0F;
         }

         if (overshoot < 0.0F) {
            // progress goes through z9.b_2.m with bounds 0 and 1 before delta is added.
            state.setOffset(z9.b_2.m(((Number) progress.getValue()).floatValue(), 0.0F, 1.0F) + delta);
         } else {
            // Each whole unit of overshoot is an extra full pass, and the crossing itself counts
            // one more. For example, forward from progress 0.9 with delta 0.3 gives overshoot 0.2,
            // wraps 0 and passed 1. An overshoot of exactly 0 also counts as a crossing.
            int wraps = (int) (overshoot / 1.0F);
            int passed = wraps + 1;
            // Going past the limit pins offset at maxOffset and index at the limit, and the call
            // returns false. For example, index 3 with limit 3 and passed 1 ends the run.
            if (state.getIndex() + passed > iterations) {
               state.setOffset(state.getMaxOffset());
               state.setIndex(iterations);
               running = false;
            } else {
               state.setIndex(state.getIndex() + passed);
               // The leftover fraction restarts the pass from 0 going forward, or from 1 going
               // backward. In the example, index 1 becomes 2 and the offset becomes 0.2.
               float remainder = overshoot - wraps * 1.0F;
               state.setOffset(((Number) velocity.getValue()).floatValue() < 0.0F ? 1.0F - remainder : 0.0F + remainder);
            }
         }
      }

      return running;
   }

   public static final void setPlaying(SliderState state, boolean playing) {
      state.playing.setValue(playing);
   }

   public final float getMaxOffset() {
      return ((Number) this.maxOffset.getValue()).floatValue();
   }

   public final int getIndex() {
      return ((Number) this.index.getValue()).intValue();
   }

   public final void setIndex(int value) {
      this.index.setValue(value);
   }

   @Override
   public final Object getValue() {
      return ((Number) this.offset.getValue()).floatValue();
   }

   public final void setOffset(float value) {
      // progress keeps the exact value so that advance continues from it, while offset may be
      // snapped down to a frame step.
      this.progress.setValue(value);
      if ((Boolean) this.smooth.getValue()) {
         CodecConfig config = (CodecConfig) this.config.getValue();
         if (config != null) {
            // snap to whole frame steps
            value -= value % (1 / config.frameCount);
         }
      }

      this.offset.setValue(value);
   }
}
