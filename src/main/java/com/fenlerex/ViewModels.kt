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
import androidx.datastore.core.DataStore
import app.account.OnboardingBundle
import app.chat.screen.ChatViewModel
import app.checklist.ui.PlanDetailViewModel
import app.analytics.UserClient
import app.dispatch2.DataHolder
import app.documents2.DocumentListViewModel
import app.documents2.DocumentViewModel
import app.documents2.InsightsViewModel
import app.evaluation.LongevityPlanViewModel
import app.evaluation.ReportCardRepository
import app.paywall.PaywallHelper
import app.paywall2.PaywallViewModel
import app.paywall2.SummaryViewModel
import app.profile.ContinueState
import app.profile.NavigationState
import app.profile.ProfileViewModel2
import app.repository.MessageLikeService
import app.socket.ChatSocketClient
import cache.ChatRemoteSource
import com.fenlerex.core.database.FenleRexDatabase
import data.PreferencesStore
import interactor.QuestionInteractor
import kotlinx.coroutines.Dispatchers
import app.purchases.coroutines.MessageRepository
import survey2.SurveyViewModel
import talmeren.TalmeRenInputViewModel
import ui.observers.UiState
import user.UserOptions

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
        NotificationsViewModel::class.java to { NotificationsViewModel(appComponent.notificationsHelper.get()) }, // DependencyProvider 26
        ContinueState::class.java to { ContinueState(actions(12)) }, // DependencyProvider 14
        NavigationState::class.java to { NavigationState(actions(12), actions(15)) }, // DependencyProvider 37
        ProfileViewModel2::class.java to ::firstNameViewModel,
        // DependencyProvider 11 (the default dispatcher the DI reads from IoDispatchers, which no file holds)
        TalmeRenInputViewModel::class.java to {
            TalmeRenInputViewModel(savedStateHandle, actions(16), appUtility, actions(12), actions(7), actions(17), Dispatchers.Default)
        },
        // DependencyProvider 3 (its message repository over the app's chat socket)
        ChatViewModel::class.java to {
            val messages = MessageRepository(ChatRemoteSource(appComponent.chatSocketClient.get() as ChatSocketClient, Dispatchers.IO), Dispatchers.IO)
            ChatViewModel(MessageLikeService(messages, 3), MessageLikeService(messages, 2), MessageLikeService(messages, 0),
                MessageLikeService(messages, 5), MessageLikeService(messages, 4), MessageLikeService(messages, 1))
        },
        // The survey's view model as written from its callers (README: P16), not yet DependencyProvider 35's thirteen roles
        SurveyViewModel::class.java to { SurveyViewModel(savedStateHandle, remote, (appComponent.database.get() as FenleRexDatabase).getDao()) },
        // The evaluation report (README: its view model is written from its callers; the user from the user repository)
        UiState::class.java to {
            val reports = ReportCardRepository(network.remote.RemoteDataSource(appComponent.client.get() as HttpClient))
            UiState(reports, (appComponent.syncContext.get() as SyncContext).userFlow, savedStateHandle.get<Boolean>("showBack") ?: false)
        },
        LongevityPlanViewModel::class.java to {
            LongevityPlanViewModel(LongevityPlanService(planStore, plans), plans, PreferencesStore(appComponent.store.get() as DataStore<OnboardingBundle>),
                (appComponent.syncContext.get() as SyncContext).userFlow)
        },
        // DependencyProvider 33 (its status tracker's source, selector 8)
        SummaryViewModel::class.java to { SummaryViewModel(savedStateHandle, plans, actions(8), actions(12), paywallHelper) },
        // DependencyProvider 18
        PaywallViewModel::class.java to {
            PaywallViewModel(actions(8), MultiTypeHolder(QuestionRepositoryHolder(questions)), LongevityPlanService(planStore, plans), plans, paywallHelper)
        },
        // DependencyProvider 25 (DependencyContainer's createLongevityPlanViewModel and createPlanLoader)
        PlanDetailViewModel::class.java to {
            PlanDetailViewModel(savedStateHandle, DataHolder(planStore, LongevityPlanService(planStore, plans)),
                BitmapStore(planStore, UserClient(planStore, plans, UserOptions(15))), MultiTypeHolder(planStore))
        },
        DocumentListViewModel::class.java to { // DependencyProvider 24
            DocumentListViewModel(HealthDocumentService(documents, 5), HealthDocumentService(documents, 2), HealthDocumentService(documents, 4), HealthDocumentService(documents, 3))
        },
        DocumentViewModel::class.java to { // DependencyProvider 8
            DocumentViewModel(savedStateHandle, HealthDocumentService(documents, 1), HealthDocumentService(documents, 0), HealthDocumentService(documents, 4))
        },
        InsightsViewModel::class.java to { // DependencyProvider 34
            val insights = InsightSource(remote)
            InsightsViewModel(CalneTecHolder(insights, 0), CalneTecHolder(insights, 2), CalneTecHolder(insights, 1))
        },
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
    private val paywallHelper get() = appComponent.paywallHelper.get() as PaywallHelper
    private val planStore get() = appComponent.syncStore.get() as SyncStore

    /** DependencyContainer's createPlanRepositoryClient: the stored plan, its status source selector 7. */
    private val plans get() = SyncPlanSource(planStore, PageSource(actions(7)))
    private val documents get() = DocumentRepository(remote, File(context.cacheDir, "documents"))

    /**
     * DependencyContainer's createPlanCacheRefresher, which no file holds: its callers read the user
     * repository of a UserActionService (the first name reads the saved age through it), so it is one
     * (the next selector after the container's 7, 8, 12, 17 and 19).
     */
    private fun planCacheRefresher() = actions(20)

    // DependencyProvider 12 (the interactor's four fields set after construction)
    private fun firstNameViewModel(): ProfileViewModel2 {
        val interactor = QuestionInteractor().apply {
            questionRepository = questions; userActionService = actions(11)
            typeHolder = MultiTypeHolder(QuestionRepositoryProvider(questions, 2), 1); cacheRefresher = planCacheRefresher()
        }
        return ProfileViewModel2(actions(19), interactor, QuestionRepositoryProvider(questions, 2), planCacheRefresher(),
            appComponent.remoteConfigHelper.get(), actions(17), actions(7))
    }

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
