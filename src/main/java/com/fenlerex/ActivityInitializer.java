/*
 * Runs one of two setup actions on its target when a(Context) is called, chosen by kind. Kind 0
 * fills a MainActivity's helper fields from the app component, reached through the activity's
 * component. Any other kind runs the target's appcompat delegate calls around the saved-state
 * registry key "androidx:appcompat".
 */
package com.fenlerex;

import android.app.Activity;
import android.content.Context;

public final class ActivityInitializer implements g.b_2 {

    public final e.m target;
    public final int kind;

    public ActivityInitializer(e.m component, int i) {
        this.kind = i;
        this.target = component;
    }

    @Override
    public final void a(Context context) {
        switch (this.kind) {
            case 0:
                MainActivity component = (MainActivity) this.target;
                // The flag is set before any field is filled, so a second call does nothing even
                // if the first one threw partway through.
                if (!component.injected) {
                    component.injected = true;
                    // component.a() must return the activity's ComponentBuilder2, or the cast
                    // throws ClassCastException.
                    ComponentBuilder2 activityCImpl = (ComponentBuilder2) (AppScope) component.a();
                    AppComponent appComponent = activityCImpl.appComponent;
                    component.hapticHelper = (m6.a_2) appComponent.hapticHelper.get();
                    component.analyticsHelper = (l5.o_2) appComponent.analyticsHelper.get();
                    component.deeplinkHelper = (f6.e_2) appComponent.deeplinkHelper.get();
                    component.remoteConfigHelper = (H6.g_2) appComponent.remoteConfigHelper.get();
                    component.paywallHelper = (E6.c_2) appComponent.paywallHelper.get();
                    component.notificationsHelper = (y6.e_2) appComponent.notificationsHelper.get();
                    // The rating helper gets the application context from the module, after
                    // z9.b_2.g has been called with it; the consent helper gets the activity
                    // itself.
                    Context appContext = appComponent.module.z;
                    z9.b_2.g(appContext);
                    component.ratingHelper = new J6.a_2(appContext);
                    Activity activity = activityCImpl.activity;
                    component.consentHelper = new z6.b_2(activity);
                    return;
                }
                return;
            default:
                k.i_2 appCompatActivity2 = (k.i_2) this.target;
                k.m appCompatDelegate = appCompatActivity2.getDelegate();
                appCompatDelegate.i();
                appCompatActivity2.getSavedStateRegistry().a("androidx:appcompat");
                appCompatDelegate.m();
                return;
        }
    }
}
