/*
 * Creates each object on demand, chosen by the integer id the owning component gave this provider.
 * get() switches on that id and reaches every input through the owner's providers, so a binding's
 * dependencies are fetched only when that binding is built; any id without a branch throws
 * IllegalStateException. The branches cover the LaunchDarkly and Amplitude clients, several Ktor
 * clients over OkHttp, two DataStore files, the Room database, and the repositories and
 * controllers layered on them, most given Dispatchers.IO or Dispatchers.Default.
 */
package com.fenlerex

import analytics3.AmplitudeAnalytics
import analytics3.AnalyticsHelper
import analytics3.Logger
import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import java.io.File
import androidx.room.Room
import api.ApiService
import app.sync2.SyncStore
import cache.LocalDataSource
import app.evaluation.ReportCardRepository
import app.purchases.coroutines.MessageRepository
import app.remote.RemoteDataSource
import app.repository.QuestionRepositoryHolder
import app.survey.SurveyQuestions
import cache.ChatRemoteSource
import documentstore.DocumentRepository
import insights.InsightSource
import recommendations.RecommendationProvider
import source.ApiDataSource
import source.StoreReader
import app.analytics.FlowTransform
import app.billing.DornetiaPurchaseController
import app.billing.jobs.SyncContext
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.flags2.LaunchDarklyFlagSource
import app.flow.ops.BufferedCollector
import app.model.Preferences
import app.model.User
import app.network.resources.AuthHeaderSetup
import app.network.resources.HttpClientSetup
import app.onboarding3.NotificationController
import app.onboarding3.NotificationsHelper
import app.paywall.DornetiaBridge
import app.payments.PaymentsHelper
import app.purchases.callbacks.PaymentsClient
import app.repository.InvitationService
import app.repository.UserActionService
import app.socket.ChatSocketClient
import app.utility.AppUtility
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.fenlerex.core.database.FenleRexDatabase
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider
import data.PreferencesStore
import deeplink.BranchInitializer
import haptics.HapticHelper
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import preferences.SettingsSerializer
import serialization.JsonProvider
import session.state.ComponentState
import store.FormStore
import v4.LoadSuspendLambda

/**
 * The application component's switching provider, as AppComponent calls it: binding [id], built
 * as the first commit's `ProviderFactory.kt` builds it. That file (the same provider, under the
 * name of ProviderFactory.java) stays out: most of its bindings construct classes no file holds
 * (see the README). The bindings here are those whose classes compile, and 21, 23 and 27-31 are
 * built with the app's classes the view-model component takes under their names; the others fail
 * with their id until it joins.
 */
@Suppress("UNCHECKED_CAST")
class ComponentFactory(val owner: AppComponent, val id: Int) : Provider<Any> {
    /**
     * A getter, so the Hilt module is asked for the application context on every access rather
     * than once.
     */
    private val context: Context get() = ApplicationContextModule_ProvideContextFactory.provideContext(owner.module)

    /**
     * Also a getter: each binding that reads remote gets its own RemoteDataSource, and the lambda
     * looks up the HTTP client only when the data source calls it.
     */
    private val remote get() = RemoteDataSource({ owner.client.get() as HttpClient }, 1)

    /**
     * with(owner) brings the component's providers, such as clientSource, appUtility and scope,
     * into scope without qualification.
     */
    override fun get(): Any = with(owner) {
        when (id) {
            0 -> LaunchDarklyFlagSource(clientSource.get() as LDClient)
            // init returns a future, and get() blocks the calling thread until the LaunchDarkly
            // client has started for a device context keyed by AppUtility's device id.
            1 -> LDClient.init(
                context as Application,
                LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled).mobileKey("YOUR_LAUNCHDARKLY_MOBILE_KEY").build(),
                LDContext.create(ContextKind.of("device"), "device-key-${(appUtility.get() as AppUtility).deviceId}"),
            ).get()
            2 -> AppUtility(context, Dispatchers.IO)
            3 -> DornetiaBridge(purchaseController.get() as DornetiaPurchaseController, analyticsHelper.get())
            // createLabelHelper is called twice, so the controller and the invitation service each
            // receive the result of a separate call; the user-action service is built on the
            // component's sync context.
            4 -> DornetiaPurchaseController(
                analyticsHelper.get(), createLabelHelper(), launcher.get() as PaymentsHelper,
                InvitationService(componentState.get() as ComponentState, createLabelHelper()),
                UserActionService(syncContext.get() as SyncContext, 18),
            )
            5 -> AmplitudeAnalytics(trackingClient.get() as Amplitude, appUtility.get() as AppUtility)
            6 -> Amplitude(Configuration("YOUR_AMPLITUDE_API_KEY", context))
            // The pending invite a deep link left: none stored yet.
            7 -> ComponentState(LoadSuspendLambda(BufferedCollector(flowOf(null), 16)) { client.get() as HttpClient }, object : Logger {}, Dispatchers.IO)
            // One IO thread at a time: DataStore (1.1) gives a data collector that starts while a write is under
            // way the old value under the new version, so that collector never sees the write (home lacked its plan).
            8 -> DataStoreFactory.create(
                serializer = SettingsSerializer(7),
                scope = CoroutineScope((scope.get() as CoroutineScope).coroutineContext + Dispatchers.IO.limitedParallelism(1)),
                produceFile = { File(context.filesDir, "datastore/onboarding_bundle.pb") },
            )
            // SupervisorJob keeps one failing child from cancelling its siblings.
            9 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
            // Binding 25 builds the same AuthHeaderSetup client and differs only in its last
            // argument.
            10 -> HttpClient(OkHttp, AuthHeaderSetup(interceptor.get() as Interceptor, json.get() as Json, createHelper(), 0))
            // Unlike the onboarding store, the token store's scope keeps the full Dispatchers.IO
            // pool instead of one thread at a time; both stores take their job from the scope
            // provider, so cancelling that scope stops both.
            11 -> DataStoreFactory.create(
                serializer = BitmapStore(19),
                scope = CoroutineScope((scope.get() as CoroutineScope).coroutineContext + Dispatchers.IO),
                produceFile = { File(context.filesDir, "datastore/auth_tokens.pb") },
            )
            // No interceptor of the app's own compiles yet: requests pass through.
            12 -> Interceptor { it.proceed(it.request()) }
            13 -> JsonProvider.json
            14 -> PaymentsClient(context, Dispatchers.IO)
            // The form store wraps the onboarding DataStore: values holds the PreferencesStore,
            // while cache and values2 turn its primary and secondary streams into User and
            // Preferences flows produced on Dispatchers.Default.
            15 -> SyncContext(
                DispatchService(anonymousClient.get() as HttpClient, { client.get() as HttpClient }, Dispatchers.IO),
                FormStore().apply {
                    // The same store provider feeds binding 26's StoreReader, so form data and
                    // plan data share whatever DataStore that provider returns.
                    val preferencesStore = PreferencesStore(store.get() as DataStore<app.account.OnboardingBundle>)
                    values = preferencesStore; state = createHelper(); instance = Dispatchers.Default
                    // flowOn moves only the upstream transform to Dispatchers.Default; each
                    // collector still receives values in its own context.
                    cache = (FlowTransform(preferencesStore.primary, 7) as Flow<User>).flowOn(Dispatchers.Default)
                    values2 = (FlowTransform(preferencesStore.secondary, 8) as Flow<Preferences>).flowOn(Dispatchers.Default)
                },
                analyticsHelper.get(), launcher.get() as PaymentsClient, notificationsHelper.get(), Dispatchers.IO,
            )
            // Unlike bindings 10 and 25, these two clients get no createHelper() result; they
            // differ from each other only in HttpClientSetup's last argument.
            16 -> HttpClient(OkHttp, HttpClientSetup(interceptor.get() as Interceptor, json.get() as Json, 1))
            17 -> HttpClient(OkHttp, HttpClientSetup(interceptor.get() as Interceptor, json.get() as Json, 0))
            18 -> NotificationController(context, Dispatchers.IO)
            19 -> HapticHelper()
            20 -> BranchInitializer(context)
            // The survey's questions and the answers' store (ProviderFactory.kt's SurveyController over the question DAO).
            21 -> SurveyQuestions(remote, (database.get() as FenleRexDatabase).getDao())
            // Room opens the database file on first use, not in build(), so this binding does not
            // open it.
            22 -> Room.databaseBuilder(context, FenleRexDatabase::class.java, "fenlerex-database").build()
            23 -> MessageRepository(ChatRemoteSource(chatSocketClient.get() as ChatSocketClient, Dispatchers.IO), Dispatchers.IO)
            24 -> ChatSocketClient(client.get() as HttpClient, chatClient.get() as HttpClient, json.get() as Json)
            25 -> HttpClient(OkHttp, AuthHeaderSetup(interceptor.get() as Interceptor, json.get() as Json, createHelper(), 1))
            // The API and local sources work on Dispatchers.Default, while SyncStore itself
            // receives Dispatchers.IO.
            26 -> SyncStore(ApiDataSource(1, ApiService(client.get() as HttpClient, 1), Dispatchers.Default),
                LocalDataSource(StoreReader(store.get() as DataStore<app.account.OnboardingBundle>), Dispatchers.Default), Dispatchers.IO)
            // Documents go under the app's cache directory, which Android may clear when storage
            // runs low.
            27 -> DocumentRepository(remote, File(context.cacheDir, "documents"))
            // Unlike bindings 27 and 29, this repository builds network.remote.RemoteDataSource
            // directly over client instead of using the remote getter.
            28 -> ReportCardRepository(network.remote.RemoteDataSource(client.get() as HttpClient))
            29 -> InsightSource(remote)
            // Casts the question repository provider's value to SurveyQuestions, the type binding
            // 21 builds.
            30 -> QuestionRepositoryHolder(questionRepository.get() as SurveyQuestions)
            31 -> RecommendationProvider(client.get() as HttpClient)
            // BelbeNia's suggested habits: the habit catalog (SuggestedHabit.belbeNia), loaded off the main thread.
            32 -> app.flow2.FlowSource(app.flow2.PageLayoutLoader { app.model.SuggestedHabit.belbeNia }, Dispatchers.IO)
            else -> throw IllegalStateException("Binding $id waits for ProviderFactory.kt")
        }
    }
}
