/*
 * A two-argument callback whose kind picks one of two bodies, both taking a composer and an int of
 * flags. When the low two bits of the flags equal 2 and the composer's G() is true, either body
 * calls U() and returns at once. Any kind other than 0 wraps a new kind-0 lambda for the same
 * activity and passes it to H7.d_2.e. Kind 0 reads an app context, stores an InitSuspendLambda for
 * it, passes that lambda to Z.q_2.f, and calls RecommendationContent.content with the activity.
 */
package com.fenlerex;

import Yd.A_2;

import Z.V0_2;

public final class ContentLambda implements ne.e_2 {

    public final R7.a_2 activity;
    public final int kind;

    public ContentLambda(R7.a_2 activityState, int i) {
        this.kind = i;
        this.activity = activityState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Z.l composer = (Z.l) obj;
                int intValue = ((Number) obj2).intValue() & 3;
                A_2 unit = A_2.a;
                if (intValue == 2) {
                    Z.p_2 composerImpl = (Z.p_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return unit;
                    }
                }
                V0_2 localAppContext = N6.c_2.a;
                Z.p_2 composerImpl = (Z.p_2) composer;
                final u8.b_2 appContext2 = (u8.b_2) composerImpl.m(localAppContext);
                composerImpl.a0(882418672);
                boolean g = composerImpl.g(appContext2);
                Object initObj = composerImpl.P();
                // A new InitSuspendLambda is made and stored only when g(appContext2) is true or
                // the stored slot equals Z.k_2.a; otherwise the stored one is reused.
                if (g || initObj == Z.k_2.a) {
                    initObj = new InitSuspendLambda(appContext2, null);
                    composerImpl.m0(initObj);
                }
                final ne.e_2 effect = (ne.e_2) initObj;
                composerImpl.t(false);
                Z.q_2.f(unit, effect, composerImpl, 6);
                RecommendationContent.content(this.activity, null, null, null, null, composerImpl, 0, 30);
                return unit;
            default:
                Z.l composer2 = (Z.l) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Z.p_2 composerImpl2 = (Z.p_2) composer2;
                    if (composerImpl2.G()) {
                        composerImpl2.U();
                        return A_2.a;
                    }
                }
                // The inner lambda is created with kind 0, so this outer call leads to the kind-0
                // body for the same activity.
                H7.d_2.e(h0.g_2.b(composer2, 578851423, new ContentLambda(this.activity, 0)), composer2, 6);
                return A_2.a;
        }
    }
}
