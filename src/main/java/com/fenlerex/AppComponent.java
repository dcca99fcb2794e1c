/*
 * The application-wide dependency graph. Each binding is a Provider built over a ComponentFactory
 * that holds this component and a binding id. Most are wrapped in DoubleCheck.provider, so the
 * first get() builds the instance and later calls return the same one. The constructor fetches
 * only one binding eagerly, the token store through createHelper. createHelper and
 * createLabelHelper build new, uncached objects from cached bindings. retainedComponentBuilder
 * hands out retained components that keep a reference to this one.
 */
package com.fenlerex;

import androidx.datastore.core.DataStore;
import app.analytics.UserClient;
import app.repository.MultiTypeHolder;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import session.state.ComponentState;

public final class AppComponent implements AppComponent2, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * Source of the application context; ComponentBuilder2 reads it through provideContext when
     * injecting MainActivity.
     */
    public final ApplicationContextModule module;
    public final AppComponent self = this;

    /**
     * Untyped Provider fields hand back Object, so callers cast the result, as ComponentBuilder2
     * does for hapticHelper and deeplinkHelper.
     */
    public final Provider appUtility;
    public final Provider clientSource;
    public final Provider<app.flags2.TalmeRenJob> remoteConfigHelper;
    public final Provider trackingClient;
    public final Provider<analytics3.AnalyticsHelper> analyticsHelper;
    public final Provider scope;
    public final Provider store;
    public final Provider tokenStore;
    public final Provider interceptor;
    public final Provider json;
    public final Provider client;
    public final Provider componentState;
    public final Provider launcher;
    public final Provider anonymousClient;
    public final Provider authorizedClient;
    public final Provider<app.onboarding3.NotificationsHelper> notificationsHelper;
    public final Provider<app.billing.jobs.SyncContext> syncContext;
    public final Provider purchaseController;
    public final Provider<app.paywall.PaywallHelper> paywallHelper;
    public final Provider hapticHelper;
    public final Provider deeplinkHelper;
    public final Provider database;
    // Bindings 21, 23 and 27-32 are named as the view-model component (DependencyProvider) reads them: it
    // asks for them in that order (30, the question holder, is built over 21 as ProviderFactory.kt builds it).
    public final Provider questionRepository;
    public final Provider chatClient;
    public final Provider chatSocketClient;
    public final Provider messageRepository;
    public final Provider<app.sync2.SyncStore> syncStore;
    public final Provider healthDocumentRepository;
    public final Provider evaluationSource;
    public final Provider insightSource;

    public final Provider questionRepositoryHolder;
    public final Provider recommendationSource;
    public final Provider categoryRepository;

    public AppComponent(ApplicationContextModule module) {
        this.module = module;
        // Each factory receives this before the constructor finishes, so a get() made during
        // construction can only use fields already assigned above it.
        appUtility = DoubleCheck.provider((Provider) new ComponentFactory(this, 2));
        clientSource = DoubleCheck.provider((Provider) new ComponentFactory(this, 1));
        remoteConfigHelper = DoubleCheck.provider((Provider) new ComponentFactory(this, 0));
        trackingClient = DoubleCheck.provider((Provider) new ComponentFactory(this, 6));
        analyticsHelper = DoubleCheck.provider((Provider) new ComponentFactory(this, 5));
        scope = DoubleCheck.provider((Provider) new ComponentFactory(this, 9));
        store = DoubleCheck.provider((Provider) new ComponentFactory(this, 8));
        tokenStore = DoubleCheck.provider((Provider) new ComponentFactory(this, 11));
        interceptor = DoubleCheck.provider((Provider) new ComponentFactory(this, 12));
        json = DoubleCheck.provider((Provider) new ComponentFactory(this, 13));
        // client is not wrapped in DoubleCheck. createHelper() runs here and calls
        // tokenStore.get(), which is why tokenStore must be assigned first; that call also creates
        // the token store instance eagerly.
        client = new SessionClient(new ComponentFactory(this, 10), createHelper());
        componentState = DoubleCheck.provider((Provider) new ComponentFactory(this, 7));
        launcher = DoubleCheck.provider((Provider) new ComponentFactory(this, 14));
        anonymousClient = DoubleCheck.provider((Provider) new ComponentFactory(this, 16));
        authorizedClient = DoubleCheck.provider((Provider) new ComponentFactory(this, 17));
        notificationsHelper = DoubleCheck.provider((Provider) new ComponentFactory(this, 18));
        syncContext = DoubleCheck.provider((Provider) new ComponentFactory(this, 15));
        purchaseController = DoubleCheck.provider((Provider) new ComponentFactory(this, 4));
        paywallHelper = DoubleCheck.provider((Provider) new ComponentFactory(this, 3));
        hapticHelper = DoubleCheck.provider((Provider) new ComponentFactory(this, 19));
        deeplinkHelper = DoubleCheck.provider((Provider) new ComponentFactory(this, 20));
        database = DoubleCheck.provider((Provider) new ComponentFactory(this, 22));
        questionRepository = DoubleCheck.provider((Provider) new ComponentFactory(this, 21));
        chatClient = DoubleCheck.provider((Provider) new ComponentFactory(this, 25));
        chatSocketClient = DoubleCheck.provider((Provider) new ComponentFactory(this, 24));
        messageRepository = DoubleCheck.provider((Provider) new ComponentFactory(this, 23));
        syncStore = DoubleCheck.provider((Provider) new ComponentFactory(this, 26));
        healthDocumentRepository = DoubleCheck.provider((Provider) new ComponentFactory(this, 27));
        evaluationSource = DoubleCheck.provider((Provider) new ComponentFactory(this, 28));
        insightSource = DoubleCheck.provider((Provider) new ComponentFactory(this, 29));
        questionRepositoryHolder = DoubleCheck.provider((Provider) new ComponentFactory(this, 30));
        recommendationSource = DoubleCheck.provider((Provider) new ComponentFactory(this, 31));
        categoryRepository = DoubleCheck.provider((Provider) new ComponentFactory(this, 32));
    }

    /**
     * Builds a new UserClient on each call over the cached token store, which must be a DataStore
     * or the cast throws ClassCastException.
     */
    public final UserClient createHelper() {
        return new UserClient((DataStore) this.tokenStore.get(), 17);
    }

    /**
     * Returns a new MultiTypeHolder on each call, wrapping a new InvitationService over the single
     * cached ComponentState.
     */
    public final MultiTypeHolder createLabelHelper() {
        return new MultiTypeHolder(new app.repository.InvitationService((ComponentState) componentState.get(), 1), 0);
    }

    /** Hilt's activity-retained component (ComponentBuilder), for the activity's component manager. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder. The saved-state holder it is given is ignored, and each
        // build() creates a separate ComponentBuilder over this same AppComponent.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ComponentBuilder(AppComponent.this);
            }
        };
    }
}
