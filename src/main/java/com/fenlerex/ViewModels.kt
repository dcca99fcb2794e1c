package com.fenlerex

import analytics3.AnalyticsHelper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account2.AccountViewModel
import app.account3.EmailViewModel
import app.account3.PhoneViewModel
import app.dispatch2.BitmapStore
import app.remote.RemoteDataSource
import app.repository.AccountService
import app.repository.CalneTecHolder
import app.repository.HealthDocumentService
import app.repository.LongevityPlanService
import app.repository.MultiTypeHolder
import app.repository.QuestionRepositoryHolder
import app.repository.QuestionRepositoryProvider
import app.survey.SurveyQuestions
import app.sync2.SyncStore
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dispatch.SyncPlanSource
import documentstore.DocumentRepository
import insights.InsightSource
import io.ktor.client.HttpClient
import java.io.File
import app.billing.jobs.SyncContext
import app.repository.InvitationService
import app.repository.PageSource
import app.repository.UserActionService
import app.time.TimeZoneProvider
import app.utility.AppUtility
import app.viewmodel.MainViewModel
import app.profile.SettingsViewModel
import app.profile.ProfileViewModel
import app.profile.DisclaimerViewModel
import app.profile.RaceViewModel
import app.profile.NotificationsViewModel
import app.createaccount.CreateAccountViewModel
import app.conversion.ConversionViewModel
import app.services.ConversionService
import app.guide.ui.RecommendationViewModel
import app.repository.RecommendationHolder
import recommendations.RecommendationProvider
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import deeplink.BranchInitializer
import javax.inject.Provider
import session.state.ComponentState

/**
 * Hilt's view-model component for a screen's saved state, written plainly: each view model is
 * built as DependencyProvider builds it (its index there in the comment). DependencyContainer and
 * DependencyProvider themselves stay out (see the README); the view models here are those whose
 * dependencies compile.
 */
@Suppress("UNCHECKED_CAST")
class ViewModels(val appComponent: AppComponent, val savedStateHandle: SavedStateHandle) :
    ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    private fun actions(selector: Int) = UserActionService(appComponent.syncContext.get() as SyncContext, selector)

    // DependencyProvider 30
    private fun mainViewModel() = with(appComponent) {
        MainViewModel(
            analyticsHelper.get() as AnalyticsHelper, appUtility.get() as AppUtility, deeplinkHelper.get() as BranchInitializer,
            actions(1), actions(3), createLabelHelper(), actions(4), TimeZoneProvider(), PageSource(actions(4)),
            notificationsHelper.get(), actions(9), remoteConfigHelper.get(),
            InvitationService(componentState.get() as ComponentState, 2), actions(13), actions(13), appUtility.get() as AppUtility,
        )
    }

    private val context get() = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)
    private val remote get() = RemoteDataSource({ appComponent.client.get() as HttpClient }, 1)
    private val questions get() = SurveyQuestions(remote)
    private val appUtility get() = appComponent.appUtility.get() as AppUtility

    /** The log-in view models' user role (the first commit's `BitmapStore`, DependencyContainer.createHealthProfileFetcher). */
    private fun accounts(kind: Int) =
        AccountService(appComponent.syncContext.get() as SyncContext, TimeZoneProvider(), MultiTypeHolder(QuestionRepositoryProvider(questions, 2), 1), kind)

    // DependencyProvider 17 (its plan roles as DependencyContainer builds them)
    private fun accountViewModel(): AccountViewModel {
        val planStore = appComponent.syncStore.get() as SyncStore
        val plans = SyncPlanSource(planStore, PageSource(actions(7)))
        val documents = DocumentRepository(remote, File(context.cacheDir, "documents"))
        val insights = InsightSource(remote)
        return AccountViewModel(
            savedStateHandle, appUtility, appComponent.analyticsHelper.get() as AnalyticsHelper, actions(0), actions(6),
            HealthDocumentService(documents, 3), CalneTecHolder(insights, 0), plans, QuestionRepositoryHolder(questions), actions(0),
            HealthDocumentService(documents, 4), CalneTecHolder(insights, 1), LongevityPlanService(planStore, plans),
            QuestionRepositoryProvider(questions, 3), actions(10), BitmapStore(7),
        )
    }

    private val providers: Map<Class<*>, () -> ViewModel> = mapOf(
        MainViewModel::class.java to ::mainViewModel,
        SettingsViewModel::class.java to { SettingsViewModel(savedStateHandle) }, // DependencyProvider 11
        AccountViewModel::class.java to ::accountViewModel,
        EmailViewModel::class.java to { EmailViewModel(accounts(1), appUtility, accounts(1)) }, // DependencyProvider 19
        PhoneViewModel::class.java to { PhoneViewModel(accounts(1), appUtility) }, // DependencyProvider 20
        // The onboarding's questions: DependencyContainer's createPlanRefresher (12) and createPlanSettings (19).
        ProfileViewModel::class.java to { ProfileViewModel(savedStateHandle, actions(12), actions(19), analytics) }, // DependencyProvider 0
        DisclaimerViewModel::class.java to { DisclaimerViewModel(actions(12), actions(19), analytics) }, // DependencyProvider 13
        RaceViewModel::class.java to { RaceViewModel(actions(12), actions(19), analytics) }, // DependencyProvider 27
        NotificationsViewModel::class.java to { NotificationsViewModel(appComponent.notificationsHelper.get()) }, // DependencyProvider 14
        CreateAccountViewModel::class.java to { CreateAccountViewModel(accounts(1), appUtility) },
        ConversionViewModel::class.java to ::conversionViewModel,
        RecommendationViewModel::class.java to { // DependencyProvider 28
            val source = RecommendationProvider(appComponent.client.get() as HttpClient)
            RecommendationViewModel(savedStateHandle, RecommendationHolder(source, 0), RecommendationHolder(source, 1), analytics)
        },
    )

    // DependencyProvider 36 (the account service's selector 1; its invitations over the app's pending invite)
    private fun conversionViewModel(): ConversionViewModel {
        val accounts = accounts(1)
        val service = ConversionService(accounts, appUtility)
        val invitations = InvitationService(appComponent.componentState.get() as ComponentState, 0)
        return ConversionViewModel(
            savedStateHandle, appUtility, service, accounts, invitations, MultiTypeHolder(invitations, 0), analytics,
            MultiTypeHolder(actions(0), 4), service,
        )
    }

    private val analytics get() = appComponent.analyticsHelper.get() as AnalyticsHelper

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        providers.mapValues { (_, create) -> Provider { create() } }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        /** The view models this component builds (Hilt's key set). */
        @JvmStatic
        fun keys(appComponent: AppComponent): Map<Class<*>, Boolean> =
            ViewModels(appComponent, SavedStateHandle()).providers.mapValues { true }

        /** Hilt's builder of this component. */
        @JvmStatic
        fun builder(appComponent: AppComponent): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            private var handle = SavedStateHandle()
            override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = ViewModels(appComponent, handle)
        }
    }
}
