/*
 * The per-activity component, holding the app component, the retained component it came from and
 * the activity. It injects MainActivity from the app's cached bindings plus two objects made on
 * each injection. It hands the view-model machinery the keys and a view-model component builder
 * from ViewModels, both tied to the same app and retained components.
 */
package com.fenlerex;

import android.app.Activity;
import android.content.Context;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Map;

public final class ComponentBuilder2 implements AppScope, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {

    /**
     * The shared application graph, the source of every cached helper that this component injects.
     */
    public final AppComponent appComponent;
    public final ComponentBuilder scopedComponent;
    /**
     * The activity this component was built for; it is null if the builder's activity(...) was
     * never called.
     */
    public final Activity activity;

    public ComponentBuilder2(AppComponent appComponent, ComponentBuilder activityCImpl, Activity activity) {
        this.appComponent = appComponent;
        this.scopedComponent = activityCImpl;
        this.activity = activity;
    }

    /** The view models' keys (Hilt's getViewModelKeys). */
    public final Map<String, Boolean> a() {
        // The expected size only presizes the builder; it does not limit or check the number of
        // entries.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(38);
        Boolean value = Boolean.TRUE;
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("com.fenlerex.w", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        builder.put("", value);
        // buildKeepingLast tolerates repeated keys by keeping the last value for each, where
        // build() would throw IllegalArgumentException, so the map holds one entry per distinct
        // key.
        Map<String, Boolean> keys = builder.buildKeepingLast();
        return keys;
    }

    /** MainActivity's fields, from the application's bindings (the helpers) and the activity. */
    @Override
    public void injectMainActivity(MainActivity component) {
        // hapticHelper and deeplinkHelper are raw providers, so their results are cast; a
        // different bound type fails here with ClassCastException.
        component.hapticHelper = (haptics.HapticHelper) appComponent.hapticHelper.get();
        component.analyticsHelper = appComponent.analyticsHelper.get();
        component.deeplinkHelper = (deeplink.BranchInitializer) appComponent.deeplinkHelper.get();
        component.remoteConfigHelper = appComponent.remoteConfigHelper.get();
        component.paywallHelper = appComponent.paywallHelper.get();
        component.notificationsHelper = appComponent.notificationsHelper.get();
        // ratingHelper and consentHelper are created on every injection rather than cached; the
        // rating helper takes the application context and the consent helper takes the activity.
        Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module);
        component.ratingHelper = new rating.RatingHelper(appContext);
        component.consentHelper = new consent.ConsentHelper(activity);
    }

    /** Hilt's view-model factory over the view-model component (ViewModels over DependencyContainer). */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both arguments come from ViewModels, and the builder is made over the app and retained
        // components held here.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModels.keys(), ViewModels.builder(appComponent, scopedComponent));
    }

    /** The view models the view-model component builds (hiltViewModel's keys). */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return ViewModels.keys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return ViewModels.builder(appComponent, scopedComponent);
    }
}
