package app.ui.colors;

import provider.ProviderFactory;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ResourceColorPalette {
    public static final ProvidableCompositionLocal paletteTheme;
    public static final ColorPalette resourcePalette;

    static {
        // Each resource is resolved once, at class initialization. The argument order does not
        // follow ascending id order, so reordering ids changes which font fills which palette
        // slot.
        resourcePalette = new ColorPalette(ColorPalette.font(2131296260), ColorPalette.font(2131296261), ColorPalette.font(2131296265), ColorPalette.font(2131296266), ColorPalette.font(2131296263), ColorPalette.font(2131296264), ColorPalette.font(2131296262));
        paletteTheme = CompositionLocalKt.staticCompositionLocalOf(new ProviderFactory(16));
    }
}
