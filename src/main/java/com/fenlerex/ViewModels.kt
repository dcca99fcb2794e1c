/*
 * Supplies Hilt's view-model map for one screen: the container's own providers plus three built
 * here from app-component bindings. Each lookup runs the matching lambda, so every request gets a
 * new view model wired to this component's saved-state handle. The companion lists the classes
 * Hilt may ask for and builds the component from a handle, using an empty handle when none is
 * given.
 */
package com.fenlerex

import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account.OnboardingBundle
import app.billing.jobs.SyncContext
import app.createaccount.CreateAccountViewModel
import app.evaluation.LongevityPlanViewModel
import app.evaluation.ReportCardRepository
import app.repository.LongevityPlanService
import app.sync2.SyncStore
import app.utility.AppUtility
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import data.PreferencesStore
import dispatch.SyncPlanSource
import io.ktor.client.HttpClient
import javax.inject.Provider
import providers.ProviderMap
import ui.observers.UiState

/**
 * Hilt's view-model component for a screen's saved state: the first commit's DependencyContainer
 * (its 38 DependencyProviders) builds the view models, and this adds the three that the DI names
 * nowhere (the evaluation report's `UiState`, the evaluation's `LongevityPlanViewModel` and
 * `CreateAccountViewModel`), built over the same container's roles.
 */
class ViewModels(val appComponent: AppComponent, componentBuilder: ComponentBuilder, val savedStateHandle: SavedStateHandle) :
    ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * One container per component, sharing this component's saved-state handle, so the container's
     * view models and the three below read the same route arguments.
     */
    val container = DependencyContainer(appComponent, componentBuilder, savedStateHandle)

    /**
     * Getters rather than fields: each read goes back to the app component's provider and casts
     * its untyped result.
     */
    private val planStore get() = appComponent.syncStore.get() as SyncStore
    private val userFlow get() = (appComponent.syncContext.get() as SyncContext).userFlow

    /**
     * Lambdas, not instances, so nothing is built until Hilt asks for that class.
     */
    private val providers: Map<Class<*>, () -> ViewModel> = mapOf(
        // The evaluation report (README: its view model is written from its callers; the user from the user repository)
        UiState::class.java to {
            // A new report repository over the app's HTTP client each time the report's view model
            // is built.
            val reports = ReportCardRepository(network.remote.RemoteDataSource(appComponent.client.get() as HttpClient))
            // Reads the showBack route argument; when the route carries none, the report gets
            // false.
            UiState(reports, userFlow, savedStateHandle.get<Boolean>("showBack") ?: false)
        },
        // The plan store's service over the container's plan client (createPlanSync's roles)
        LongevityPlanViewModel::class.java to {
            // One plan client is passed to both the service and the view model, so both go through
            // the same source.
            val plans: SyncPlanSource = container.createPlanRepositoryClient()
            // The cast assumes the app component's store binding holds a DataStore of
            // OnboardingBundle; any other type throws here.
            LongevityPlanViewModel(LongevityPlanService(planStore, plans), plans, PreferencesStore(appComponent.store.get() as DataStore<OnboardingBundle>), userFlow)
        },
        // The log-in's account service (DependencyContainer.createHealthProfileFetcher)
        CreateAccountViewModel::class.java to {
            // The account service comes from the container's own factory, so it matches the one
            // the container's view models use.
            CreateAccountViewModel(DependencyContainer.createHealthProfileFetcher(container), appComponent.appUtility.get() as AppUtility)
        },
    )

    /**
     * Map plus lets the right side win, so a class present in both maps resolves to the entry
     * built here; each Provider runs its lambda anew on every get.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        container.hiltViewModelMap + providers.mapValues { (_, create) -> Provider { create() } }

    /**
     * No assisted view models, so every assisted lookup finds nothing.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * keys marks each listed class true; a class in both lists collapses to one entry in
     * associateWith.
     */
    companion object {
        /** The view models this component builds (Hilt's key set): the DI's and the three above. */
        @JvmStatic
        fun keys(): Map<Class<*>, Boolean> =
            (ProviderMap.classes.values + listOf(UiState::class.java, LongevityPlanViewModel::class.java, CreateAccountViewModel::class.java))
                .associateWith { true }

        /** Hilt's builder of this component. */
        @JvmStatic
        fun builder(appComponent: AppComponent, componentBuilder: ComponentBuilder): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            // Starts as an empty handle, so a builder never given one still builds a component,
            // whose showBack then reads false.
            private var handle = SavedStateHandle()
            // apply returns the builder itself, keeping the chained calls working.
            override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
            // The lifecycle is accepted and dropped; nothing here reads it.
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            // Each build makes a new component and with it a new container.
            override fun build(): ViewModelComponent = ViewModels(appComponent, componentBuilder, handle)
        }
    }
}
