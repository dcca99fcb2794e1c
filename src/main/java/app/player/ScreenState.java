/*
 * Exposes a nullable selected CodecConfig as this object's value, next to a previous selection and
 * a job handle. Four derived values are computed by ChapterContentState in modes 0 to 3, and only
 * the mode 0 and 3 results are kept in fields.
 */
package app.player;

import app.codec.CodecConfig;
import Z.E_2;
import Z.S_2;
import Z.U0_2;
import Z.h0_2;

public final class ScreenState implements U0_2 {
   public final Ae.s job;
   public final h0_2 selected;
   public final h0_2 lastSelected;
   public final E_2 currentStep;
   public final E_2 isLoaded;

   public ScreenState() {
      super();
      this.job = Ae.l.a();
      S_2 policy = S_2.C;
      this.selected = Z.q_2.M(null, policy);
      this.lastSelected = Z.q_2.M(null, policy);
      // The derived values are created after selected and lastSelected are assigned, since each
      // one receives this.
      Z.q_2.D(new ChapterContentState(2, this));
      this.currentStep = Z.q_2.D(new ChapterContentState(0, this));
      Z.q_2.D(new ChapterContentState(1, this));
      this.isLoaded = Z.q_2.D(new ChapterContentState(3, this));
   }

   @Override
   public final Object getValue() {
      return (CodecConfig) this.selected.getValue();
   }
}
