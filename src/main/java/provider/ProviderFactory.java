package provider;

import analytics3.NoOpAnalytics;

import app.navigation.login.UiHelpers;

import app.onboarding.OnboardingFlow;

import app.stub.NoOpSdkHandler;

import app.ui.effect.EffectLocals;
import app.ui.effect.EmptyBarColorizer;

import app.ui.layout.LayoutDefaults;

import app.ui.metrics.MetricsDefaults;

import cards.CardColors;
import cards.CardShapes;
import cards.CardState;

import config.ConfigProvider;

import haptics.HapticHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import network.ApiVersion;
import network.ResourceType;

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
             // Kinds 2, 7 and 8 build the same kind of holder; only 2 starts from TRUE, while 7
             // and 8 start from FALSE.
             return Z.q_2.M(Boolean.TRUE, Z.S_2.C);
         case 3: {
             // Reading the constant initializes its class.
             int value = LayoutDefaults.DEFAULT_VALUE;
             return unit;
         }
         case 4:
             return UiHelpers.create(0);
         case 5:
             return new ConfigProvider();
         case 6:
             return new PreferenceProvider();
         case 7:
             return Z.q_2.M(Boolean.FALSE, Z.S_2.C);
         case 8:
             return Z.q_2.M(Boolean.FALSE, Z.S_2.C);
         case 9:
             return new EmptyBarColorizer();
         case 10: {
             // Reads the local only to initialize its class; the default value is an empty string.
             Z.V0_2 local = EffectLocals.CURRENT;
             return "";
         }
         case 11: {
             int value = MetricsDefaults.DEFAULT_VALUE;
             return unit;
         }
         case 12:
             return unit;
         case 13:
             return 0.75F;
         case 14: {
             long color = s0.p_2.g;
             // Every one of the 25 color slots receives the same color value.
             return new CardColors(color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color);
         }
         case 15:
             return new CardState(7, 0L, 0L);
         case 16: {
             U0.m shape = U0.p_2.z;
             // All seven shape slots share one shape.
             return new CardShapes(shape, shape, shape, shape, shape, shape, shape);
         }
         case 17:
             return new NoOpAnalytics();
         case 18:
             return new HapticHelper();
         case 19: {
             ApiVersion instance = ApiVersion.INSTANCE;
             Annotation[] annotations = {new ResourceType("v1")};
             return new ObjectSerializer("com.fenlerex.core.network.Resources.V1", instance, annotations);
         }
         // Any kind not listed here, including negative values, falls through to the onboarding
         // flow.
         default:
             return new OnboardingFlow();
     }
    }
}
