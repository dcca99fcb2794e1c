/*
 * Paint whose behavior depends on kind. Kind 0 forces alpha into 0 to 255 and ignores
 * setTextLocales; any other kind passes both calls to Paint unchanged.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

/**
 * Paint that, for kind 0, clamps alpha to 0..255 and ignores text locales.
 */
public final class ClampedPaint extends Paint{
    public final int kind;

   public ClampedPaint(){
       super();
       kind = 0;
   }

    /**
     * The only constructor that sets kind freely; setting goes to Paint as its flags.
     */
    public ClampedPaint(int setting, int arg) {
        super(setting);
        kind = arg;
    }

    /**
     * Turns on anti-aliasing and installs a PorterDuffXfermode for the given mode, with kind 0.
     */
    public ClampedPaint(PorterDuff.Mode mode) {
       super(ANTI_ALIAS_FLAG);
       kind = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    private void applyLocales(LocaleList locales){

    }

    @Override
    public void setAlpha(int alpha) {
        switch (kind) {
            case 0: {
                // Example: 300 becomes 255, -5 becomes 0, and 128 passes through as is.
                super.setAlpha(Math.max(0, Math.min(255, alpha)));
                return;
            }
            default:
                super.setAlpha(alpha);
                return;
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        switch (kind) {
            case 0:
                break;
            default:
                super.setTextLocales(locales);
                break;
        }
    }
}
