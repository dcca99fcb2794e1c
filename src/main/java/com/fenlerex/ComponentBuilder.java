/*
 * The retained component between AppComponent and each activity's component. It keeps a reference
 * to the app component and one lazily created retained lifecycle, and it builds ComponentBuilder2
 * instances that share both. Call activity(...) before build(), since build() passes whatever
 * activity was stored, or null if none was.
 */
package com.fenlerex;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ComponentBuilder implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    public final ComponentBuilder self = this;

    public final AppComponent appComponent;

    /**
     * DoubleCheck over ProviderFactory, so every getActivityRetainedLifecycle call on this
     * component returns the same RetainedLifecycleImpl, created on first use.
     */
    public final Provider provider;

    public ComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.provider = DoubleCheck.provider(new ProviderFactory());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provider.get();
    }

    /** The activity's component (ComponentBuilder2) for the activity it is built with. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build() makes a new activity component; ComponentBuilder.this ties it to
                // this retained component rather than to the anonymous builder.
                return new ComponentBuilder2(appComponent, ComponentBuilder.this, activity);
            }
        };
    }
}
