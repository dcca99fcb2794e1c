/*
 * Builds an int table once, at class load, sized to the number of StopMode constants. Slot 1 gets
 * case number 1 for Immediately, and every other slot stays zero.
 */
package app.player;

public abstract class ImmediateModeMap {
   public static final int[] $SwitchMap$app$player$StopMode;

   static {
      int[] modes = new int[StopMode.values().length];

      // slot 1 is the switch case for Immediately
      try {
         StopMode mode = StopMode.Immediately;
         modes[1] = 1;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$player$StopMode = modes;
   }
}
