/*
 * Stateless composable content that draws one drawable resource as an Image. The image is scaled
 * with ContentScale.Fit, has no content description, and is shared through the INSTANCE singleton.
 */
package app.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ShareIconComposable implements Function2 {

    public static final ShareIconComposable INSTANCE = new ShareIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed mask equal 2 and the composer is skipping,
        // skipToGroupEnd keeps the previous output instead of emitting the image again.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.skipToGroupEnd();
        } else {
            Painter resource2 = PainterResources_androidKt.painterResource(2131231098, composer, 0);
            ContentScale defaultFactory = ContentScale.Companion.getFit();
            ImageKt.Image(resource2, null, Modifier.Companion, null, defaultFactory, 0.0f, null, composer, 25008, 104);
        }
        return Unit.INSTANCE;
    }
}
