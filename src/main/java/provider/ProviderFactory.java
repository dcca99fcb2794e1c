/*
 * Builds a fresh default value for the kind given at construction each time invoke runs;
 * ProviderHolder uses kind 0 as the default of its static composition local. Kinds 0 to 19 each
 * map to one value. Any other kind, negatives included, gives a new OnboardingFlow. The results
 * include no-op service objects, snapshot states, Unit, an empty string, a Float, theme defaults
 * and a serializer.
 */
package provider;

import analytics3.NoOpAnalytics;

import app.onboarding.OnboardingFlow;

import app.stub.NoOpSdkHandler;

import app.network.resources.V1;

import app.ui.colors.CardState;
import app.ui.colors.FenleRexV2Colors;
import app.ui.effect.EmptyBarColorizer;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextStyle;

import cards.CardShapes;

import config.ConfigProvider;

import graphics.ColorConstants;

import haptics.HapticHelper;

import io.ktor.resources.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import preferences.PreferenceProvider;

import java.lang.annotation.Annotation;

/**
 * Creates the default value that belongs to each kind.
 */
public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
     Unit unit = Unit.INSTANCE;
     switch(kind){
         case 0:
             return new NoOpTransformer();
         case 1:
             return new NoOpSdkHandler();
         case 2:
             // These snapshot states use structural equality, so writing an equal value does not
             // count as a change. Kind 2 starts true, and kinds 7 and 8 start false.
             return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
         case 3:
             // Kinds 3, 11 and 12 return the shared Unit instance rather than a new object.
             return unit;
         case 4:
             // Each call gives a separate int state starting at 0.
             return SnapshotIntStateKt.mutableIntStateOf(0);
         case 5:
             return new ConfigProvider();
         case 6:
             return new PreferenceProvider();
         case 7:
             return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
         case 8:
             return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
         case 9:
             return new EmptyBarColorizer();
         case 10:
             // The default value is an empty string.
             return "";
         case 11:
             return unit;
         case 12:
             return unit;
         case 13:
             // Returned as a boxed Float.
             return 0.75F;
         case 14: {
             // Every color argument gets the same unspecified color constant.
             long color = ColorConstants.unspecified;
             return new FenleRexV2Colors(color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color);
         }
         case 15:
             return new CardState(7, 0L, 0L);
         case 16: {
             TextStyle shape = TextStyle.Companion.getDefault();
             // All seven text style slots share the default TextStyle.
             return new CardShapes(shape, shape, shape, shape, shape, shape, shape);
         }
         case 17:
             return new NoOpAnalytics();
         case 18:
             return new HapticHelper();
         case 19: {
             V1 instance = V1.INSTANCE;
             // getAnnotation returns null when V1 carries no Resource annotation, so the array
             // would then hold a single null.
             Annotation[] annotations = {V1.class.getAnnotation(Resource.class)};
             return new ObjectSerializer("com.fenlerex.core.network.Resources.V1", instance, annotations);
         }
         // Any kind outside 0 to 19 reaches this branch.
         default:
             return new OnboardingFlow();
     }
    }
}
