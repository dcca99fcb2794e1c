package app.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;
import content.PainterFactory;
import content.Painters;
import icons.IconComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.Alignment2;
import ui.painter.PainterResources;

/**
 * Composable drawing the share icon resource.
 */
public final class ShareIconComposable implements Function2 {

    public static final ShareIconComposable INSTANCE = new ShareIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the flags show no parameter changed and the composer can skip, the previous output
        // is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.skipToGroupEnd();
        } else {
            Painter resource2 = PainterResources.painterResource(2131231098, composer, 0);
            PainterFactory defaultFactory = Painters.DEFAULT;
            IconComposables.Icon(resource2, null, Alignment2.Companion, null, defaultFactory, 0.0f, null, composer, 25008, 104);
        }
        return Unit.INSTANCE;
    }
}
