/*
 * Acts as a numbered factory: each DependencyProvider instance is bound to one providerId, and
 * every call to get runs the matching branch of a when, assembles the requested object and returns
 * it as Any?. App-wide dependencies are read from AppComponent provider fields and cast to their
 * concrete types. Some branches read them through the component field and others through
 * module.appComponent. Screen-level pieces come from the DependencyContainer, either through its
 * instance methods or through static helpers that take the container as an argument. Many branches
 * wrap one repository several times in small holder classes that differ only by a trailing
 * integer. No state is kept between calls, and each successful call constructs a new object to
 * return.
 */
package com.fenlerex

import account.AccountPresenter
import account.AccountSettings
import accountprofile.AccountProfileViewModel
import app.account2.AccountViewModel
import analytics3.AnalyticsHelper
import app.billing.jobs.SyncContext
import categories.CategoryRepository
import app.chat.screen.ChatViewModel
import app.checklist.ui.PlanDetailViewModel
import clock.SystemClock
import app.account3.EmailViewModel
import app.account3.PhoneViewModel
import app.conversion.ConversionViewModel
import deeplink.BranchInitializer
import app.dispatch2.BitmapStore
import app.dispatch2.DataHolder
import dispatch.DispatchProvider
import dispatch.SuggestionRepository
import dispatchers.IoDispatchers
import app.documents2.DocumentListViewModel
import app.documents2.DocumentViewModel
import app.documents2.InsightsViewModel
import documentstore.DocumentRepository
import evaluation.EvaluationSource
import talmeren.TalmeRenInputViewModel
import flow.FlowFactory
import app.guide.ui.RecommendationViewModel
import app.belbenia.BelbeNiaViewModel
import healthprofile.HealthProfileLoader
import app.health.profile.HealthProfileUiState
import helpers.ViewModelHelper
import inject.InstanceProvider
import insights.InsightSource
import interactor.QuestionInteractor
import app.longevity.StartLongevityPlanScreenUiState
import app.viewmodel.MainViewModel
import messages.MessageRepository
import app.onboarding3.NotificationsHelper
import app.paywall2.DetailViewModel
import app.paywall2.PaywallViewModel
import app.paywall2.ProductViewModel
import app.paywall2.StateHolderModel
import app.paywall2.SummaryViewModel
import common.LongevityPlanArgs
import app.profile.ContinueState
import app.profile.DisclaimerViewModel
import app.profile.NavigationState
import app.profile.NotificationsViewModel
import profile.ProfileDefaults
import app.profile.ProfileViewModel
import app.profile.ProfileViewModel2
import app.profile.RaceViewModel
import app.profile.SettingsViewModel
import app.paywall.PaywallHelper
import questions.QuestionRepository
import recommendations.RecommendationProvider
import ui.observers.NotificationViewModel
import ui.observers.ReminderViewModel
import remoteconfig.RemoteConfigHelper
import app.repository.AccountService
import app.repository.EvaluationHolder
import app.repository.HealthDocumentService
import app.repository.CalneTecHolder
import app.repository.InvitationService
import app.repository.MessageLikeService
import app.repository.MultiTypeHolder
import app.repository.PageSource
import app.repository.QuestionRepositoryHolder
import app.repository.QuestionRepositoryProvider
import app.repository.RecommendationHolder
import app.repository.UserActionService
import app.review.ReviewViewModel
import session.state.ComponentState
import app.async.CreateUserViewModel
import state.StateHolder
import app.sync2.SyncStore
import survey2.SurveyViewModel
import app.analytics.UserClient
import helpers.MathUtils
import app.utility.AppUtility

/**
 * Builds the instance selected by [providerId] from the app component and the screen's dependency container.
 */
class DependencyProvider(
    val component: AppComponent,
    val module: DependencyContainer,
    val providerId: Int,
) : InstanceProvider {
    /**
     * Picks the branch from providerId, which is fixed at construction, so repeated calls on one
     * instance always take the same branch. Inside a branch, dependencies are fetched and built
     * top to bottom in the written order, and the branch returns as soon as its object exists.
     * Because the declared result is Any?, the caller must cast it to the type that belongs to the
     * id it asked for. Each `as X` cast throws if the provider yields another type or null, and
     * that aborts the whole build.
     */
    override fun get(): Any? {
        // Ids 0 through 37 have branches and there is no fallthrough. For example, providerId = 7
        // yields only a SettingsViewModel, while 38 or -1 reaches the else branch and throws an
        // AssertionError carrying that id.
        when (providerId) {
            0 -> {
                // The four constructor arguments come in a fixed order: saved state, the
                // createPlanRefresher result, the createPlanSettings result, then the analytics
                // helper. Branches 13 and 27 reuse the last three in the same order, without the
                // saved state.
                val savedStateHandle = module.savedStateHandle
                val record = DependencyContainer.createPlanRefresher(module)
                val planParams = DependencyContainer.createPlanSettings(module)
                val analyticsHelper = component.analyticsHelper.get() as AnalyticsHelper
                return ProfileViewModel(savedStateHandle, record, planParams, analyticsHelper)
            }
            1 -> {
                val dataRepository = module.createPlanCacheRefresher()
                // This branch reads the question repository through module.appComponent, not
                // through this class's component field. Those are two separate references, and
                // nothing here ties them to the same object.
                val questionRepository = module.appComponent.questionRepository.get() as QuestionRepository
                // QuestionRepositoryProvider objects differ only by their trailing integer. This
                // branch passes 1, while branches 4, 6, 12 and 36 pass 2, branch 17 passes 3, and
                // branch 35 passes 0, 2 and 4. Code copied between branches must keep the number
                // it had.
                val accountDependency = QuestionRepositoryProvider(questionRepository, 1)
                val createPlanParams = DependencyContainer.createPlanRefresher(module)
                val featureFlagProvider = component.remoteConfigHelper.get() as RemoteConfigHelper
                return AccountProfileViewModel(dataRepository, accountDependency, createPlanParams, featureFlagProvider)
            }
            2 -> {
                DependencyContainer.createPlanRefresher(module)
                return ProfileDefaults()
            }
            3 -> {
                val appComponent = module.appComponent
                val messageRepository = appComponent.messageRepository.get() as MessageRepository
                // Six MessageLikeService wrappers are built, each from its own fetch of
                // messageRepository and each with a different integer from 0 to 5. They all have
                // the same type, so the compiler cannot catch a swapped argument. ChatViewModel
                // receives them in the order 3, 2, 0, 5, 4, 1, and that order alone decides which
                // wrapper each parameter gets.
                val pageSource = MessageLikeService(messageRepository, 3)
                val messageRepository2 = appComponent.messageRepository.get() as MessageRepository
                val questionProvider = MessageLikeService(messageRepository2, 2)
                val messageRepository3 = appComponent.messageRepository.get() as MessageRepository
                val reminderService = MessageLikeService(messageRepository3, 0)
                val messageRepository4 = appComponent.messageRepository.get() as MessageRepository
                val fileStorageDependencies = MessageLikeService(messageRepository4, 5)
                val messageRepository5 = appComponent.messageRepository.get() as MessageRepository
                val userProfileRepository = MessageLikeService(messageRepository5, 4)
                val messageRepository6 = appComponent.messageRepository.get() as MessageRepository
                val pushNotificationManager = MessageLikeService(messageRepository6, 1)
                return ChatViewModel(pageSource, questionProvider, reminderService, fileStorageDependencies, userProfileRepository, pushNotificationManager)
            }
            4 -> {
                val createPlanParams = DependencyContainer.createPlanRefresher(module)
                val appComponent2 = module.appComponent
                val syncContext = appComponent2.syncContext.get() as SyncContext
                // A new SystemClock(0) is made for every build. The chain from here to
                // AccountService is a sync context, this clock, a MultiTypeHolder with 1 over a
                // QuestionRepositoryProvider with 2, and a trailing 0. Branch 6 repeats it
                // exactly, and branch 36 repeats it with a trailing 1.
                val systemClock = SystemClock(0)
                val questionRepository2 = appComponent2.questionRepository.get() as QuestionRepository
                val accountDependency2 = QuestionRepositoryProvider(questionRepository2, 2)
                val originalFunction = MultiTypeHolder(accountDependency2, 1)
                // The AccountService constructor takes the sync context first, then the clock,
                // then the holder, then the integer. It is built inside this branch, so it belongs
                // only to the AccountSettings being returned.
                val accountService = AccountService(syncContext, systemClock, originalFunction, 0)
                val appUtility = component.appUtility.get() as AppUtility
                return AccountSettings(createPlanParams, accountService, appUtility)
            }
            5 -> {
                val savedStateHandle2 = module.savedStateHandle
                val createLongevityPlanRepository = module.createPlanRepositoryClient()
                val repository = DependencyContainer.createLongevityPlanViewModel(module)
                val planUseCase = DependencyContainer.createPlanLoader(module)
                val createPlanParams2 = DependencyContainer.createPlanRefresher(module)
                val dependencies = StateHolderModel()
                val createLongevityPlanScreenUiState = LongevityPlanArgs(savedStateHandle2)
                FlowFactory.createState(createLongevityPlanScreenUiState) // CreateLongevityPlanScreenUiState(args) once P18 brings it in
                return dependencies
            }
            6 -> {
                // This branch matches branch 4 dependency for dependency, but it returns an
                // AccountPresenter. The two branches each construct their own AccountService, so
                // an AccountSettings and an AccountPresenter built by separate calls do not share
                // one.
                val planRepository = DependencyContainer.createPlanRefresher(module)
                val appComponent3 = module.appComponent
                val syncContext2 = appComponent3.syncContext.get() as SyncContext
                val systemClock2 = SystemClock(0)
                val questionRepository3 = appComponent3.questionRepository.get() as QuestionRepository
                val accountDependency3 = QuestionRepositoryProvider(questionRepository3, 2)
                val originalFunction2 = MultiTypeHolder(accountDependency3, 1)
                val accountService2 = AccountService(syncContext2, systemClock2, originalFunction2, 0)
                val appUtility2 = component.appUtility.get() as AppUtility
                return AccountPresenter(planRepository, accountService2, appUtility2)
            }
            7 -> {
                val savedStateHandle3 = module.savedStateHandle
                // The only input is the saved state handle. No AppComponent lookup or cast
                // happens, so the result depends only on the container's savedStateHandle.
                return SettingsViewModel(savedStateHandle3)
            }
            8 -> {
                val savedStateHandle4 = module.savedStateHandle
                val appComponent4 = module.appComponent
                val documentRepository = appComponent4.healthDocumentRepository.get() as DocumentRepository
                // Three HealthDocumentService wrappers over separate fetches of
                // healthDocumentRepository are built with 1, 0 and 4. DocumentViewModel takes them
                // in that order after the saved state. The same service class appears with 5, 2, 4
                // and 3 in branch 24, and with 3 and 4 in branch 17.
                val healthDocumentService = HealthDocumentService(documentRepository, 1)
                val healthDocumentRepository = appComponent4.healthDocumentRepository.get() as DocumentRepository
                val copyFrom = HealthDocumentService(healthDocumentRepository, 0)
                val healthDocumentRepository2 = appComponent4.healthDocumentRepository.get() as DocumentRepository
                val experimentApiService = HealthDocumentService(healthDocumentRepository2, 4)
                return DocumentViewModel(savedStateHandle4, healthDocumentService, copyFrom, experimentApiService)
            }
            9 -> {
                val savedStateHandle5 = module.savedStateHandle
                val appComponent5 = module.appComponent
                val evaluationSource = appComponent5.evaluationSource.get() as EvaluationSource
                // Two EvaluationHolder instances are built, with 3 and then 1, and passed in that
                // order. The last argument is the container's createPlanStatusTracker result,
                // which branches 9, 10, 17, 18, 21 and 33 also request.
                val dataRepository2 = EvaluationHolder(evaluationSource, 3)
                val evaluationSource2 = appComponent5.evaluationSource.get() as EvaluationSource
                val evaluationHolder = EvaluationHolder(evaluationSource2, 1)
                val createPlanNotificationScheduler = module.createPlanStatusTracker()
                return NotificationViewModel(savedStateHandle5, dataRepository2, evaluationHolder, createPlanNotificationScheduler)
            }
            10 -> {
                val appComponent6 = module.appComponent
                val evaluationSource3 = appComponent6.evaluationSource.get() as EvaluationSource
                val accountDependency4 = EvaluationHolder(evaluationSource3, 2)
                val createPlanSyncScheduler = module.createPlanSyncTrigger()
                // DataHolder is built from an EvaluationHolder with 2 plus one
                // createPlanSyncTrigger result. The next statement asks the container for a
                // trigger again. Whether DataHolder and ReminderViewModel see the same trigger
                // object therefore depends entirely on createPlanSyncTrigger.
                val dataRepository3 = DataHolder(accountDependency4, createPlanSyncScheduler)
                val createPlanSyncScheduler2 = module.createPlanSyncTrigger()
                val createPlanNotificationScheduler2 = module.createPlanStatusTracker()
                val paywallHelper = component.paywallHelper.get() as PaywallHelper
                return ReminderViewModel(dataRepository3, createPlanSyncScheduler2, createPlanNotificationScheduler2, paywallHelper)
            }
            11 -> {
                val savedStateHandle6 = module.savedStateHandle
                val appComponent7 = module.appComponent
                val syncContext3 = appComponent7.syncContext.get() as SyncContext
                // This UserActionService wraps a fresh syncContext fetch and carries 16. Other
                // branches build their own UserActionService over a new fetch, each with its own
                // integer (0, 1, 2, 3, 4, 5, 6, 9, 10, 11, 13, 14, 15 or 18). Branches 12 and 35
                // both use 11.
                val userActionService = UserActionService(syncContext3, 16)
                val appUtility3 = component.appUtility.get() as AppUtility
                val createPlanParams3 = DependencyContainer.createPlanRefresher(module)
                val createPlanSyncScheduler3 = module.createPlanStatusSource()
                val delegateProvider = module.createPlanRetryPolicy()
                // The default dispatcher is read from IoDispatchers and passed to
                // MathUtils.checkNotNull before the view model is constructed, so that check runs
                // first. Branch 35 repeats this step, and branch 29 repeats it for both
                // defaultDispatcher and ioDispatcher.
                val threadPoolExecutor = IoDispatchers.defaultDispatcher
                MathUtils.checkNotNull(threadPoolExecutor)
                return TalmeRenInputViewModel(savedStateHandle6, userActionService, appUtility3, createPlanParams3, createPlanSyncScheduler3, delegateProvider, threadPoolExecutor)
            }
            12 -> {
                val planParams2 = DependencyContainer.createPlanSettings(module)
                val appComponent8 = module.appComponent
                val repository2 = appComponent8.questionRepository.get() as QuestionRepository
                val syncContext4 = appComponent8.syncContext.get() as SyncContext
                val userActionService2 = UserActionService(syncContext4, 11)
                val questionRepository4 = appComponent8.questionRepository.get() as QuestionRepository
                val accountDependency5 = QuestionRepositoryProvider(questionRepository4, 2)
                val originalFunction3 = MultiTypeHolder(accountDependency5, 1)
                val errorHandler = module.createPlanCacheRefresher()
                // QuestionInteractor is created with no arguments and then filled by assigning
                // four properties. All four are set before it is handed to ProfileViewModel2. A
                // property left unassigned here would reach the view model in whatever state the
                // no-argument constructor leaves it.
                val deps = QuestionInteractor()
                deps.questionRepository = repository2
                deps.userActionService = userActionService2
                deps.typeHolder = originalFunction3
                deps.cacheRefresher = errorHandler
                // A second QuestionRepositoryProvider with 2, built from another repository fetch,
                // and a second createPlanCacheRefresher result are passed straight to the view
                // model. The interactor above keeps its own, separately built, copies.
                val questionRepository5 = appComponent8.questionRepository.get() as QuestionRepository
                val accountDependency6 = QuestionRepositoryProvider(questionRepository5, 2)
                val createPlanCacheRefresher = module.createPlanCacheRefresher()
                val featureFlagProvider3 = component.remoteConfigHelper.get() as RemoteConfigHelper
                val errorHandler2 = module.createPlanRetryPolicy()
                val createPlanSyncStatusSource = module.createPlanStatusSource()
                // Apart from the settings, the interactor and the feature-flag helper, the view
                // model also receives the retry policy and status source that the container
                // creates for this call.
                return ProfileViewModel2(planParams2, deps, accountDependency6, createPlanCacheRefresher, featureFlagProvider3, errorHandler2, createPlanSyncStatusSource)
            }
            13 -> {
                val planParams3 = DependencyContainer.createPlanRefresher(module)
                val param = DependencyContainer.createPlanSettings(module)
                val analyticsHelper2 = component.analyticsHelper.get() as AnalyticsHelper
                // DisclaimerViewModel takes the same refresher, settings and analytics trio as
                // branch 0, without the saved state.
                return DisclaimerViewModel(planParams3, param, analyticsHelper2)
            }
            14 -> {
                val planParams4 = DependencyContainer.createPlanRefresher(module)
                // Only the createPlanRefresher result from the container is needed; no
                // AppComponent lookup or cast happens.
                return ContinueState(planParams4)
            }
            15 -> {
                val appComponent9 = module.appComponent
                val syncContext5 = appComponent9.syncContext.get() as SyncContext
                val systemClock3 = SystemClock(0)
                val syncContext6 = appComponent9.syncContext.get() as SyncContext
                val userActionService3 = UserActionService(syncContext6, 18)
                // UserClient receives two separately fetched sync contexts. One is passed
                // directly, and the other sits inside a UserActionService with 18, which is
                // wrapped again in a MultiTypeHolder with 6.
                val originalFunction4 = MultiTypeHolder(userActionService3, 6)
                val analytics = UserClient(syncContext5, systemClock3, originalFunction4)
                val dataRepository4 = module.createPlanCacheRefresher()
                // The cache refresher is wrapped in a MultiTypeHolder with 7. Elsewhere the same
                // class is built with 1, with 6, or with a single argument and no integer.
                val accountDependency7 = MultiTypeHolder(dataRepository4, 7)
                val appUtility4 = component.appUtility.get() as AppUtility
                val componentState = component.componentState.get() as ComponentState
                // component.multiTypeHolder() is a method call rather than a provider field, so
                // its result is used without a cast. It is called twice in this branch: once for
                // InvitationService and once as a direct constructor argument.
                val multiTypeHolder = component.multiTypeHolder()
                val invitationService = InvitationService(componentState, multiTypeHolder)
                val analyticsHelper3 = component.analyticsHelper.get() as AnalyticsHelper
                val multiTypeHolder2 = component.multiTypeHolder()
                // CreateUserViewModel takes six arguments: the UserClient, the wrapped cache
                // refresher, app utility, the invitation service, analytics, and the second
                // multiTypeHolder() result, in that order.
                return CreateUserViewModel(analytics, accountDependency7, appUtility4, invitationService, analyticsHelper3, multiTypeHolder2)
            }
            16 -> {
                val insightSource = module.appComponent.insightSource.get() as InsightSource
                CalneTecHolder(insightSource, 0)
                val insightSource2 = module.appComponent.insightSource.get() as InsightSource
                CalneTecHolder(insightSource2, 1)
                val healthProfileUiState = HealthProfileLoader()
                FlowFactory.createState(HealthProfileUiState.DEFAULT)
                return healthProfileUiState
            }
            17 -> {
                val savedStateHandle7 = module.savedStateHandle
                val appUtility5 = component.appUtility.get() as AppUtility
                val analyticsHelper = component.analyticsHelper.get() as AnalyticsHelper
                val appComponent10 = module.appComponent
                val syncContext7 = appComponent10.syncContext.get() as SyncContext
                val userActionService4 = UserActionService(syncContext7, 0)
                val syncContext8 = appComponent10.syncContext.get() as SyncContext
                val userActionService5 = UserActionService(syncContext8, 6)
                val healthDocumentRepository3 = appComponent10.healthDocumentRepository.get() as DocumentRepository
                val healthDocumentService2 = HealthDocumentService(healthDocumentRepository3, 3)
                val insightSource3 = appComponent10.insightSource.get() as InsightSource
                val calneTecHolder = CalneTecHolder(insightSource3, 0)
                val createPlanRepositoryClient = module.createPlanRepositoryClient()
                // Here the question repository holder is read from the component field. Branches
                // 18 and 29 read it from module.appComponent and wrap it in a one-argument
                // MultiTypeHolder.
                val questionRepositoryHolder = component.questionRepositoryHolder.get() as QuestionRepositoryHolder
                val createPlanNotificationScheduler3 = module.createPlanStatusTracker()
                val healthDocumentRepository4 = appComponent10.healthDocumentRepository.get() as DocumentRepository
                val healthDocumentService3 = HealthDocumentService(healthDocumentRepository4, 4)
                val insightSource4 = appComponent10.insightSource.get() as InsightSource
                val calneTecHolder2 = CalneTecHolder(insightSource4, 1)
                val createPlanSync = DependencyContainer.createPlanSync(module)
                val questionRepository6 = appComponent10.questionRepository.get() as QuestionRepository
                val questionRepositoryProvider = QuestionRepositoryProvider(questionRepository6, 3)
                val syncContext9 = appComponent10.syncContext.get() as SyncContext
                val userActionService6 = UserActionService(syncContext9, 10)
                val createPlanStatusSource = module.createPlanStatusSource()
                // A PageSource over the container's status source and the retry policy feed a
                // BitmapStore whose first argument is 7. Branches 19 and 36 build the same
                // three-step chain, each with new PageSource and BitmapStore objects.
                val pageSource = PageSource(createPlanStatusSource)
                val errorHandler3 = module.createPlanRetryPolicy()
                val bitmapStore = BitmapStore(7, pageSource, errorHandler3)
                // AccountViewModel takes sixteen arguments, and several share a type: three
                // UserActionService (0, 6, 10), two HealthDocumentService (3, 4) and two
                // CalneTecHolder (0, 1). Their positions alone decide which tagged wrapper each
                // parameter receives.
                return AccountViewModel(savedStateHandle7, appUtility5, analyticsHelper, userActionService4, userActionService5, healthDocumentService2, calneTecHolder, createPlanRepositoryClient, questionRepositoryHolder, createPlanNotificationScheduler3, healthDocumentService3, calneTecHolder2, createPlanSync, questionRepositoryProvider, userActionService6, bitmapStore)
            }
            18 -> {
                val createPlanNotificationScheduler4 = module.createPlanStatusTracker()
                val appComponent12 = module.appComponent
                val questionRepositoryHolder2 = appComponent12.questionRepositoryHolder.get() as QuestionRepositoryHolder
                // MultiTypeHolder is called here with a single argument and no integer, a form
                // also used for SyncStore in branch 25 and for CategoryRepository in branch 32.
                val originalFunction5 = MultiTypeHolder(questionRepositoryHolder2)
                val createPlanSync2 = DependencyContainer.createPlanSync(module)
                val dispatchProvider = module.createPlanRepositoryClient()
                val paywallHelper2 = component.paywallHelper.get() as PaywallHelper
                // PaywallViewModel receives, in order, the status tracker, the wrapped holder, the
                // createPlanSync result, the repository client and the paywall helper.
                return PaywallViewModel(createPlanNotificationScheduler4, originalFunction5, createPlanSync2, dispatchProvider, paywallHelper2)
            }
            19 -> {
                // createHealthProfileFetcher is the static container helper that branches 19, 20
                // and 36 share for their first repository-like input.
                val createPlanRepository = DependencyContainer.createHealthProfileFetcher(module)
                val appUtility6 = component.appUtility.get() as AppUtility
                val createPlanSyncStatusSource2 = module.createPlanStatusSource()
                val pageSource2 = PageSource(createPlanSyncStatusSource2)
                val errorHandler4 = module.createPlanRetryPolicy()
                val bitmapStore2 = BitmapStore(7, pageSource2, errorHandler4)
                // EmailViewModel gets the fetcher, app utility and the BitmapStore chain, while
                // PhoneViewModel in the next branch receives only the first two.
                return EmailViewModel(createPlanRepository, appUtility6, bitmapStore2)
            }
            20 -> {
                val createPlanWorker = DependencyContainer.createHealthProfileFetcher(module)
                val appUtility7 = component.appUtility.get() as AppUtility
                return PhoneViewModel(createPlanWorker, appUtility7)
            }
            21 -> {
                val createPlanNotificationScheduler5 = module.createPlanStatusTracker()
                val createLongevityPlanRepository2 = module.createPlanRepositoryClient()
                val longevityPlanViewModel = DependencyContainer.createLongevityPlanViewModel(module)
                val paywallHelper3 = component.paywallHelper.get() as PaywallHelper
                // ProductViewModel combines three container results (status tracker, repository
                // client and longevity-plan helper) with the paywall helper from the component.
                return ProductViewModel(createPlanNotificationScheduler5, createLongevityPlanRepository2, longevityPlanViewModel, paywallHelper3)
            }
            // These two branches need no dependencies and return a newly constructed object on
            // every call.
            22 -> return RecommendationState()
            23 -> return StateHolder()
            24 -> {
                val appComponent13 = module.appComponent
                val healthDocumentRepository5 = appComponent13.healthDocumentRepository.get() as DocumentRepository
                // Four HealthDocumentService wrappers, with 5, 2, 4 and 3, are each built from a
                // separate repository fetch. DocumentListViewModel takes them in that order.
                val healthDocumentService4 = HealthDocumentService(healthDocumentRepository5, 5)
                val healthDocumentRepository6 = appComponent13.healthDocumentRepository.get() as DocumentRepository
                val experimentApiService2 = HealthDocumentService(healthDocumentRepository6, 2)
                val healthDocumentRepository7 = appComponent13.healthDocumentRepository.get() as DocumentRepository
                val experimentRepository = HealthDocumentService(healthDocumentRepository7, 4)
                val healthDocumentRepository8 = appComponent13.healthDocumentRepository.get() as DocumentRepository
                val categoryPreferenceRepository = HealthDocumentService(healthDocumentRepository8, 3)
                return DocumentListViewModel(healthDocumentService4, experimentApiService2, experimentRepository, categoryPreferenceRepository)
            }
            25 -> {
                val savedStateHandle8 = module.savedStateHandle
                val repository3 = DependencyContainer.createLongevityPlanViewModel(module)
                val loader = DependencyContainer.createPlanLoader(module)
                val appComponent14 = module.appComponent
                val syncStore = appComponent14.syncStore.get() as SyncStore
                // SyncStore is wrapped in a one-argument MultiTypeHolder. The saved state, the
                // createLongevityPlanViewModel result and the plan loader come before it in the
                // constructor.
                val originalFunction6 = MultiTypeHolder(syncStore)
                return PlanDetailViewModel(savedStateHandle8, repository3, loader, originalFunction6)
            }
            26 -> {
                // This is the only input; the same notificationsHelper provider is also read in
                // branches 30 and 35.
                val notificationsHelper = component.notificationsHelper.get() as NotificationsHelper
                return NotificationsViewModel(notificationsHelper)
            }
            27 -> {
                val createPlanRepository2 = DependencyContainer.createPlanRefresher(module)
                val planParams5 = DependencyContainer.createPlanSettings(module)
                val analyticsHelper4 = component.analyticsHelper.get() as AnalyticsHelper
                // RaceViewModel takes the same refresher, settings and analytics trio, in the same
                // order, as branch 13.
                return RaceViewModel(createPlanRepository2, planParams5, analyticsHelper4)
            }
            28 -> {
                val savedStateHandle9 = module.savedStateHandle
                val appComponent15 = module.appComponent
                val recommendationSource = appComponent15.recommendationSource.get() as RecommendationProvider
                // Two RecommendationHolder instances are built, with 0 and then 1, each over its
                // own fetch of recommendationSource. The view model receives them in that order.
                val dataRepository5 = RecommendationHolder(recommendationSource, 0)
                val recommendationSource2 = appComponent15.recommendationSource.get() as RecommendationProvider
                val recommendationHolder = RecommendationHolder(recommendationSource2, 1)
                val analyticsHelper5 = component.analyticsHelper.get() as AnalyticsHelper
                return RecommendationViewModel(savedStateHandle9, dataRepository5, recommendationHolder, analyticsHelper5)
            }
            29 -> {
                val savedStateHandle10 = module.savedStateHandle
                val appUtility8 = component.appUtility.get() as AppUtility
                val appComponent16 = module.appComponent
                val componentState2 = appComponent16.componentState.get() as ComponentState
                // InvitationService is built here with 0, in branch 30 with 2, and in branches 15
                // and 36 with a component.multiTypeHolder() result.
                val invitationService2 = InvitationService(componentState2, 0)
                val syncContext10 = appComponent16.syncContext.get() as SyncContext
                val userActionService7 = UserActionService(syncContext10, 2)
                val evaluationSource4 = appComponent16.evaluationSource.get() as EvaluationSource
                val dataRepository6 = EvaluationHolder(evaluationSource4, 2)
                val createPlanSyncScheduler4 = module.createPlanSyncTrigger()
                // DataHolder is built the same way as in branch 10: an EvaluationHolder with 2
                // plus one createPlanSyncTrigger result. A second trigger is requested separately
                // further down.
                val dataRepository7 = DataHolder(dataRepository6, createPlanSyncScheduler4)
                val syncContext11 = appComponent16.syncContext.get() as SyncContext
                val userActionService8 = UserActionService(syncContext11, 5)
                val questionRepositoryHolder3 = appComponent16.questionRepositoryHolder.get() as QuestionRepositoryHolder
                val originalFunction7 = MultiTypeHolder(questionRepositoryHolder3)
                val dataRepository8 = module.createPlanCacheRefresher()
                val createPlanSyncScheduler5 = module.createPlanSyncTrigger()
                val createPlanSyncStatusSource3 = module.createPlanStatusSource()
                val featureFlagProvider4 = component.remoteConfigHelper.get() as RemoteConfigHelper
                val record2 = DependencyContainer.createPlanRefresher(module)
                val syncContext12 = appComponent16.syncContext.get() as SyncContext
                val userActionService9 = UserActionService(syncContext12, 14)
                val errorHandler5 = module.createPlanRetryPolicy()
                // Both dispatchers are checked with MathUtils.checkNotNull before construction.
                // They are passed as the last two arguments, default first and then io, so
                // swapping them would hand the view model the wrong one.
                val threadPoolExecutor2 = IoDispatchers.defaultDispatcher
                MathUtils.checkNotNull(threadPoolExecutor2)
                val threadPoolExecutor3 = IoDispatchers.ioDispatcher
                MathUtils.checkNotNull(threadPoolExecutor3)
                // ReviewViewModel takes sixteen arguments, including three UserActionService
                // instances (2, 5, 14) that share a type. Their positions decide which tagged
                // wrapper each parameter receives.
                return ReviewViewModel(savedStateHandle10, appUtility8, invitationService2, userActionService7, dataRepository7, userActionService8, originalFunction7, dataRepository8, createPlanSyncScheduler5, createPlanSyncStatusSource3, featureFlagProvider4, record2, userActionService9, errorHandler5, threadPoolExecutor2, threadPoolExecutor3)
            }
            30 -> {
                val analyticsHelper6 = component.analyticsHelper.get() as AnalyticsHelper
                val appUtility9 = component.appUtility.get() as AppUtility
                val branchInitializer = component.branchInitializer.get() as BranchInitializer
                val appComponent17 = module.appComponent
                val syncContext13 = appComponent17.syncContext.get() as SyncContext
                // Five UserActionService wrappers (1, 3, 4, 9, 13) are each built over a new
                // syncContext fetch. The AppUtility provider is also read twice, and the two
                // results go to the second and last constructor positions.
                val userActionService10 = UserActionService(syncContext13, 1)
                val syncContext14 = appComponent17.syncContext.get() as SyncContext
                val entitlementGuard = UserActionService(syncContext14, 3)
                val multiTypeHolder3 = component.multiTypeHolder()
                val syncContext15 = appComponent17.syncContext.get() as SyncContext
                val userActionService11 = UserActionService(syncContext15, 4)
                val systemClock4 = SystemClock(0)
                val createPlanSyncStatusSource4 = module.createPlanStatusSource()
                val pageSource3 = PageSource(createPlanSyncStatusSource4)
                val notificationQueue = component.notificationsHelper.get() as NotificationsHelper
                val syncContext16 = appComponent17.syncContext.get() as SyncContext
                val userActionService12 = UserActionService(syncContext16, 9)
                val featureFlagProvider5 = component.remoteConfigHelper.get() as RemoteConfigHelper
                val componentState3 = appComponent17.componentState.get() as ComponentState
                val invitationService3 = InvitationService(componentState3, 2)
                val syncContext17 = appComponent17.syncContext.get() as SyncContext
                val userActionService13 = UserActionService(syncContext17, 13)
                val planParams6 = DependencyContainer.createPlanSettings(module)
                val appUtility10 = component.appUtility.get() as AppUtility
                // MainViewModel takes sixteen arguments, among them the five UserActionService
                // wrappers in the order 1, 3, 4, 9, 13, plus a new SystemClock(0) and a PageSource
                // over the container's status source.
                return MainViewModel(analyticsHelper6, appUtility9, branchInitializer, userActionService10, entitlementGuard, multiTypeHolder3, userActionService11, systemClock4, pageSource3, notificationQueue, userActionService12, featureFlagProvider5, invitationService3, userActionService13, planParams6, appUtility10)
            }
            31 -> {
                DependencyContainer.createPlanSync(module)
                module.createPlanRepositoryClient()
                val dispatchProvider2 = ViewModelHelper.DEFAULT
                module.appComponent.syncContext.get() as SyncContext
                ViewModelHelper(16)
                module.createPlanCacheRefresher()
                val dependencies2 = DetailViewModel()
                FlowFactory.createState(StartLongevityPlanScreenUiState())
                return dependencies2
            }
            32 -> {
                val categoryRepository = module.appComponent.categoryRepository.get() as CategoryRepository
                // CategoryRepository goes into a one-argument MultiTypeHolder, alongside a cache
                // refresher and the feature-flag helper.
                val dataRepository9 = MultiTypeHolder(categoryRepository)
                val dataRepository10 = module.createPlanCacheRefresher()
                val featureFlagProvider6 = component.remoteConfigHelper.get() as RemoteConfigHelper
                return BelbeNiaViewModel(dataRepository9, dataRepository10, featureFlagProvider6)
            }
            33 -> {
                val savedStateHandle11 = module.savedStateHandle
                val dispatchProvider3 = module.createPlanRepositoryClient()
                val dataRepository11 = module.createPlanStatusTracker()
                // The value in the fourth constructor position comes from createPlanRefresher, not
                // from any analytics provider, whatever the local name suggests.
                val analyticsHelper7 = DependencyContainer.createPlanRefresher(module)
                val paywallHelper4 = component.paywallHelper.get() as PaywallHelper
                return SummaryViewModel(savedStateHandle11, dispatchProvider3, dataRepository11, analyticsHelper7, paywallHelper4)
            }
            34 -> {
                val appComponent18 = module.appComponent
                val insightSource5 = appComponent18.insightSource.get() as InsightSource
                // Three CalneTecHolder wrappers over separate insightSource fetches are built with
                // 0, 2 and 1. InsightsViewModel receives them in that order.
                val calneTecHolder3 = CalneTecHolder(insightSource5, 0)
                val insightSource6 = appComponent18.insightSource.get() as InsightSource
                val dataRepository12 = CalneTecHolder(insightSource6, 2)
                val insightSource7 = appComponent18.insightSource.get() as InsightSource
                val calneTecHolder4 = CalneTecHolder(insightSource7, 1)
                return InsightsViewModel(calneTecHolder3, dataRepository12, calneTecHolder4)
            }
            35 -> {
                val savedStateHandle12 = module.savedStateHandle
                val analyticsHelper8 = component.analyticsHelper.get() as AnalyticsHelper
                val appComponent19 = module.appComponent
                val questionRepository7 = appComponent19.questionRepository.get() as QuestionRepository
                // QuestionRepositoryProvider appears three times in this branch: 0 is passed
                // directly, 2 goes inside a MultiTypeHolder with 1, and 4 is passed directly.
                val accountDependency8 = QuestionRepositoryProvider(questionRepository7, 0)
                val questionRepository8 = appComponent19.questionRepository.get() as QuestionRepository
                val accountDependency9 = QuestionRepositoryProvider(questionRepository8, 2)
                val multiTypeHolder4 = MultiTypeHolder(accountDependency9, 1)
                val errorHandler6 = module.createPlanStatusSource()
                val pageSource4 = PageSource(errorHandler6)
                val syncContext18 = appComponent19.syncContext.get() as SyncContext
                val userActionService14 = UserActionService(syncContext18, 11)
                val notificationsHelper2 = component.notificationsHelper.get() as NotificationsHelper
                val evaluationSource5 = appComponent19.evaluationSource.get() as EvaluationSource
                val dataRepository13 = EvaluationHolder(evaluationSource5, 3)
                val questionRepository9 = appComponent19.questionRepository.get() as QuestionRepository
                val accountDependency10 = QuestionRepositoryProvider(questionRepository9, 4)
                val questionRepository10 = appComponent19.questionRepository.get() as QuestionRepository
                // Despite its name, this value is a SyncContext. It becomes the DataHolder's
                // primary below.
                val userRepository = appComponent19.syncContext.get() as SyncContext
                val createPlanSyncStatusSource5 = module.createPlanStatusSource()
                val pageSource5 = PageSource(createPlanSyncStatusSource5)
                // This DataHolder is created with no arguments and filled by assigning primary and
                // secondary. Both are set before SuggestionRepository receives it. Branches 10 and
                // 29 use the two-argument constructor instead.
                val dataRepository14 = DataHolder()
                dataRepository14.primary = userRepository
                dataRepository14.secondary = pageSource5
                val suggestionRepository = SuggestionRepository(questionRepository10, dataRepository14)
                val createPlanSync3 = DependencyContainer.createPlanRefresher(module)
                val syncContext19 = appComponent19.syncContext.get() as SyncContext
                val createPlanSyncStatusSource6 = module.createPlanStatusSource()
                // DispatchProvider wraps yet another sync context fetch together with a new
                // createPlanStatusSource result. It is separate from the status source behind the
                // PageSource objects above.
                val dispatchProvider4 = DispatchProvider(syncContext19, createPlanSyncStatusSource6)
                val threadPoolExecutor4 = IoDispatchers.defaultDispatcher
                MathUtils.checkNotNull(threadPoolExecutor4)
                // SurveyViewModel takes thirteen arguments. The eleventh comes from
                // createPlanRefresher, and the last is the default dispatcher that was checked
                // just before.
                return SurveyViewModel(savedStateHandle12, analyticsHelper8, accountDependency8, multiTypeHolder4, pageSource4, userActionService14, notificationsHelper2, dataRepository13, accountDependency10, suggestionRepository, createPlanSync3, dispatchProvider4, threadPoolExecutor4)
            }
            36 -> {
                val savedStateHandle13 = module.savedStateHandle
                val appUtility11 = component.appUtility.get() as AppUtility
                val createPlanRepository3 = DependencyContainer.createHealthProfileFetcher(module)
                val appComponent20 = module.appComponent
                val syncContext20 = appComponent20.syncContext.get() as SyncContext
                val systemClock5 = SystemClock(0)
                val questionRepository11 = appComponent20.questionRepository.get() as QuestionRepository
                val accountDependency11 = QuestionRepositoryProvider(questionRepository11, 2)
                val multiTypeHolder5 = MultiTypeHolder(accountDependency11, 1)
                // This AccountService chain matches branches 4 and 6 except for the trailing
                // integer, which is 1 here instead of 0.
                val accountService3 = AccountService(syncContext20, systemClock5, multiTypeHolder5, 1)
                val componentState4 = component.componentState.get() as ComponentState
                val multiTypeHolder6 = component.multiTypeHolder()
                val invitationService4 = InvitationService(componentState4, multiTypeHolder6)
                val multiTypeHolder7 = component.multiTypeHolder()
                val analyticsHelper9 = component.analyticsHelper.get() as AnalyticsHelper
                val errorHandler7 = module.createPlanCacheRefresher()
                val createPlanSyncStatusSource7 = module.createPlanStatusSource()
                val pageSource6 = PageSource(createPlanSyncStatusSource7)
                val errorHandler8 = module.createPlanRetryPolicy()
                val bitmapStore3 = BitmapStore(7, pageSource6, errorHandler8)
                // ConversionViewModel gets the same BitmapStore chain as branches 17 and 19, plus
                // InvitationService and a separate second multiTypeHolder() result, as in branch
                // 15.
                return ConversionViewModel(savedStateHandle13, appUtility11, createPlanRepository3, accountService3, invitationService4, multiTypeHolder7, analyticsHelper9, errorHandler7, bitmapStore3)
            }
            37 -> {
                val createPlanParams4 = DependencyContainer.createPlanRefresher(module)
                val appComponent21 = module.appComponent
                val syncContext21 = appComponent21.syncContext.get() as SyncContext
                // NavigationState needs only the plan refresher and a UserActionService tagged 15,
                // which no other branch uses.
                val userActionService15 = UserActionService(syncContext21, 15)
                return NavigationState(createPlanParams4, userActionService15)
            }
            else -> throw AssertionError(providerId)
        }
    }
}
