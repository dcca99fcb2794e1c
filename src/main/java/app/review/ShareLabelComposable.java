/*
 * Composable content that draws the icon resource given to the constructor. It is sized from
 * Dimens.dp(40), tinted with ColorSpec.DEFAULT, and has no content description.
 */
package app.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import common.SharedUtils;
import icons.IconComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import style.ColorSpec;
import theme.Dimens;
import ui.Alignment2;
import ui.layout.SizeModifiers;
import ui.painter.PainterResources;

public final class ShareLabelComposable implements Function2 {

    public final int iconRes;


    public ShareLabelComposable(int i) {
        this.iconRes = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as ShareIconComposable: changed-mask low bits of 2 plus a skipping
        // composer keep the last output. Otherwise the icon is emitted again with this instance's
        // iconRes.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.skipToGroupEnd();
        } else {
            IconComposables.Icon(PainterResources.painterResource(this.iconRes, composer, 0), null, SharedUtils.withColor(SizeModifiers.size(Alignment2.Companion, Dimens.dp(40, composer, 6)), ColorSpec.DEFAULT), null, null, 0.0f, null, composer, 48, 120);
        }
        return Unit.INSTANCE;
    }
}
