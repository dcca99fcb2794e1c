/*
 * Builds a lookup from ShareApp ordinal to switch case number once, when the class loads. The
 * array is sized to the number of ShareApp constants.
 */
package app.review;

/**
 * Maps ShareApp constants to the case numbers of a switch over them.
 */
public abstract class ShareTypeMapping {
    public static final int[] $SwitchMap$app$review$ShareApp;

    static {
        int[] is = new int[ShareApp.values().length];
        try {
            ShareAppCompanion companion = ShareApp.Companion;
            // Each write pairs a fixed ordinal with a case number. For example, ordinal 5 maps to
            // case 2 and ordinal 0 maps to case 3. Any slot that is not written stays 0.
            is[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ShareAppCompanion companion = ShareApp.Companion;
            is[5] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ShareAppCompanion companion = ShareApp.Companion;
            is[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ShareAppCompanion companion = ShareApp.Companion;
            is[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ShareAppCompanion companion = ShareApp.Companion;
            is[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ShareAppCompanion companion = ShareApp.Companion;
            is[2] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ShareAppCompanion companion = ShareApp.Companion;
            is[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ShareAppCompanion companion = ShareApp.Companion;
            is[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$review$ShareApp = is;
    }
}
