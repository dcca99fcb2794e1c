package app.ui.colors;

import app.dispatch2.ComposeComponentsKt;

import document.ColorConverter;

import provider.ProviderFactory;

import runtime.StaticLocal;

public abstract class ResourceColorPalette {
    public static final StaticLocal paletteTheme;
    public static final ColorPalette resourcePalette;

    static {
        // Each resource is resolved once, at class initialization. The argument order does not
        // follow ascending id order, so reordering ids changes which color fills which palette
        // slot.
        resourcePalette = new ColorPalette(ColorConverter.convert(ComposeComponentsKt.newLazyListState(2131296260)), ColorConverter.convert(ComposeComponentsKt.newLazyListState(2131296261)), ColorConverter.convert(ComposeComponentsKt.newLazyListState(2131296265)), ColorConverter.convert(ComposeComponentsKt.newLazyListState(2131296266)), ColorConverter.convert(ComposeComponentsKt.newLazyListState(2131296263)), ColorConverter.convert(ComposeComponentsKt.newLazyListState(2131296264)), ColorConverter.convert(ComposeComponentsKt.newLazyListState(2131296262)));
        paletteTheme = new StaticLocal(new ProviderFactory(16));
    }
}
