/*
 * Builds the app's injected objects on demand: each instance pairs an owning AppComponent with an
 * integer id, and get runs the branch for that id. Branches reach their dependencies only through
 * the owner's other providers and accessors, so one get call can set off further get calls. get
 * keeps no state of its own, so every call reruns its branch and, for most ids, constructs a new
 * object.
 */
package com.fenlerex

import aging.FaceAgingHolder
import analytics3.AmplitudeAnalytics
import analytics.FlowHolder
import analytics.LazyRemoteSource
import android.app.Application
import android.os.Vibrator
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import api.ApiService
import app.billing.DornetiaPurchaseController
import cache.ChatRemoteSource
import cache.LocalDataSource
import cache.SyncFactory
import cache.UserFlowHolder
import chat.ChatHolder
import com.fenlerex.core.database.FenleRexDatabase
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import app.auth.google.CredentialProvider
import dagger.internal.Provider
import data.CachedDataSource
import data.PreferencesStore
import data.SubscriptionApi
import app.sync2.SyncStore
import deeplink.DeeplinkHelper
import files.DataStoreFile
import flows.FlowMapper
import haptics.HapticHelper
import http.JsonClientConfig
import http.MapperClient
import input.InputHolder
import interceptor.SyncHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import app.survey2.ResponseDao
import mapping.Mapper
import mapping.PreferencesAdapter
import app.navigation.onboarding.CreateAccountNavigation
import app.onboarding3.NotificationController
import app.paywall.DornetiaBridge
import pdf.PdfViewState
import plan.PlanNavigation
import preferences.PreferencesAccess
import preferences.SettingsSerializer
import session.state.ComponentState
import purchases.BillingClientHolder
import remote.LazyClient
import remoteconfig.LaunchDarklyRemoteConfigHelper
import serialization.JsonProvider
import app.socket.ChatSocketClient
import source.ApiDataSource
import source.ApiRepositorySource
import app.dispatch2.BitmapStore
import source.CacheStore
import source.ClientDataSource
import app.dispatch2.DataHolder
import source.JsonApi
import source.LazyDataSource
import source.SettingsHolder
import source.StoreAccessor
import source.StoreReader
import source.SubscriptionRemoteSource
import store.FormStore
import app.billing.jobs.SyncContext
import survey.SurveyController
import sync.SyncStoreHolder
import tracking.ShutdownHook
import tracking.TrackingClient
import tracking.TrackingConfig
import usecase.AppViewState
import usecase.RemoteDataSource
import app.repository.UserActionService
import utility.AppUtility

class ProviderFactory(
    val owner: AppComponent,
    val id: Int,
) : Provider<Any> {
    /**
     * An id with no branch, for example 33, throws an AssertionError carrying that id; the
     * branches that use context!! throw a NullPointerException when the application context is
     * null.
     */
    override fun get(): Any = when (id) {
        0 -> LaunchDarklyRemoteConfigHelper(owner.clientSource.get())
        1 -> with(owner) {
            val appContext = application.context!!
            val utility = appUtility.get()
            // The application context is cast to Application, and the device context key is the
            // fixed prefix plus the device id, so a deviceId of abc gives device-key-abc.
            LDClient.init(
                appContext as Application,
                LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
                    .mobileKey("YOUR_LAUNCHDARKLY_MOBILE_KEY")
                    .build(),
                LDContext.create(ContextKind.of("device"), "device-key-${utility.deviceId}")
            )
        }
        2 -> with(owner.application) { AppUtility(context!!, Dispatchers.IO) }
        3 -> with(owner) { DornetiaBridge(purchaseController.get(), analyticsHelper.get()) }
        4 -> with(owner) {
            // userUseCase() is called twice, once for the controller directly and once inside
            // RemoteDataSource.
            DornetiaPurchaseController(
                analyticsHelper.get(),
                userUseCase(),
                launcher.get(),
                RemoteDataSource(componentState.get(), userUseCase()),
                UserActionService(syncContext.get(), 18),
            )
        }
        5 -> with(owner) { AmplitudeAnalytics(trackingClient.get(), appUtility.get()) }
        6 -> with(owner.application) {
            val trackingClient = TrackingClient(TrackingConfig(context!!))
            // The hook holds the tracking client until JVM shutdown, and each call to get for this
            // id registers one more hook.
            Runtime.getRuntime().addShutdownHook(ShutdownHook(trackingClient, 0))
            trackingClient
        }
        7 -> with(owner) { ComponentState(ResponseDao(DataHolder(store.get(), 16)),
            FlowHolder(LazyClient(client, 3), 29), Dispatchers.IO) }
        8 -> with(owner) {
            val appContext = application.context!!
            // The store's scope takes the shared scope's context with the IO dispatcher added;
            // DataStore fails if a second instance is opened for the same file while the first is
            // active.
            DataStoreFactory.create(
                serializer = SettingsSerializer(7),
                scope = CoroutineScope(scope.get().coroutineContext + Dispatchers.IO),
                produceFile = DataStoreFile(appContext, 0),
            )
        }
        // SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope.
        9 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
        10 -> with(owner) {
            val source = userSource()
            // This branch and id 25 differ only in the last MapperClient argument, 0 here and 1
            // there.
            CreateAccountNavigation.build(MapperClient(interceptor.get(), json.get(), source, 0))
        }
        11 -> with(owner) {
            val appContext = application.context!!
            DataStoreFactory.create(
                serializer = BitmapStore(19),
                scope = CoroutineScope(scope.get().coroutineContext + Dispatchers.IO),
                produceFile = DataStoreFile(appContext, 1),
            )
        }
        12 -> with(owner.application) {
            context!!
            SyncHolder()
        }
        // This returns the shared JsonProvider.json instead of building one, and throws if it is
        // null.
        13 -> JsonProvider.json!!
        14 -> with(owner.application) { BillingClientHolder(context!!, Dispatchers.IO) }
        15 -> with(owner) { SyncContext(
            SubscriptionRemoteSource(9, SubscriptionApi(anonymousClient.get(), client, authorizedClient.get()), Dispatchers.Default),
            FormStore().apply {
                // A single PreferencesStore backs both values and the two flows, and flowOn moves
                // the flows' upstream work onto Dispatchers.Default.
                val preferencesStore = PreferencesStore(store.get())
                values = preferencesStore; state = userSource(); instance = Dispatchers.Default
                cache = SyncFactory(preferencesStore.primary, 7).flowOn(Dispatchers.Default)
                values2 = SyncFactory(preferencesStore.secondary, 8).flowOn(Dispatchers.Default)
            },
            analyticsHelper.get(), launcher.get(), notificationsHelper.get(), Dispatchers.IO) }
        // Ids 16 and 17 build the same navigation from the same interceptor and json and differ
        // only in the last JsonClientConfig argument.
        16 -> with(owner) { CreateAccountNavigation.build(JsonClientConfig(interceptor.get(), json.get(), 1)) }
        17 -> with(owner) { CreateAccountNavigation.build(JsonClientConfig(interceptor.get(), json.get(), 0)) }
        18 -> with(owner.application) { NotificationController(context!!, Dispatchers.IO) }
        19 -> with(owner.application) {
            val appContext = context!!
            val hapticHelper = HapticHelper()
            // Fails early when the vibrator service is missing
            val vibrator = ContextCompat.getSystemService(appContext, Vibrator::class.java)!!
            hapticHelper
        }
        20 -> with(owner.application) { DeeplinkHelper(context!!) }
        21 -> with(owner) { SurveyController(ClientDataSource(LazyClient(client, 4), Dispatchers.Default),
            FormStore().apply {
                // questionDao() is asserted non-null, so a null DAO fails here before the
                // FormStore is filled.
                val questionDao = database.get().questionDao()!!
                val userFlowHolder = UserFlowHolder(store.get(), 23)
                values = questionDao; state = userFlowHolder; instance = Dispatchers.Default
                cache = SyncFactory(questionDao.getQuestions(), 3).flowOn(Dispatchers.Default)
                // Unlike cache, values2 gets no flowOn, so its upstream runs in whatever context
                // the collector uses.
                values2 = SyncFactory(userFlowHolder.primary, 4)
            },
            Dispatchers.IO) }
        // The database file name must stay "fenlerex-database"; a new name would open an empty
        // database and leave the old data behind.
        22 -> with(owner.application) { Room.databaseBuilder(context!!, FenleRexDatabase::class.java, "fenlerex-database").build() }
        // The chat source reaches the socket client through chatSocketClient.get(), which owner
        // maps to a provider that may be this factory's id 24.
        23 -> with(owner) { CredentialProvider(ChatRemoteSource(chatSocketClient.get(), Dispatchers.Default), Dispatchers.IO) }
        24 -> with(owner) { ChatSocketClient(client.get(), chatClient.get(), json.get()) }
        25 -> with(owner) {
            val source = userSource()
            CreateAccountNavigation.build(MapperClient(interceptor.get(), json.get(), source, 1))
        }
        // The ApiService here is built with 1, while id 28 builds one with 0 from the same client.
        26 -> with(owner) { SyncStore(ApiDataSource(1, ApiService(client.get(), 1), Dispatchers.Default),
            LocalDataSource(StoreReader(store.get()), Dispatchers.Default), Dispatchers.IO) }
        27 -> with(owner) { FaceAgingHolder(LazyDataSource(26, LazyClient(client, 1), Dispatchers.Default),
            CachedDataSource(DataHolder(store.get(), 13), Dispatchers.Default), Dispatchers.IO) }
        28 -> with(owner) {
            val apiRepositorySource = ApiRepositorySource(25, Dispatchers.Default, ApiService(client.get(), 0))
            val userFlowHolder = UserFlowHolder(store.get(), 18)
            PdfViewState(Dispatchers.IO, apiRepositorySource, CacheStore().apply {
                instance = Dispatchers.Default
                values = userFlowHolder
                state = FlowMapper(userFlowHolder.primary, 11)
                // The secondary flow passes through two FlowMapper stages, with 12 applied first
                // and then 13, before it is moved onto Dispatchers.Default.
                cache = FlowMapper(FlowMapper(userFlowHolder.secondary, 12), 13).flowOn(Dispatchers.Default)
            })
        }
        29 -> with(owner) {
            val lazyRemoteSource = LazyRemoteSource(LazyClient(client, 2), Dispatchers.Default)
            // A single StoreAccessor serves both as the settings values and as the source of the
            // mapped secondary flow.
            val storeAccessor = StoreAccessor(store.get())
            SyncStoreHolder(lazyRemoteSource,
                SettingsHolder().apply { values = storeAccessor; secondary = FlowMapper(storeAccessor.flow, 15) },
                Dispatchers.IO)
        }
        // The view state is built from surveyController.get(), so requesting it also builds the
        // survey controller.
        30 -> with(owner) { AppViewState(surveyController.get()) }
        // The JSON API and the preferences adapter are built from separate owner providers,
        // client, json and store, in one call.
        31 -> with(owner) { InputHolder(Mapper(JsonApi(client.get(), json.get()), 17),
            PreferencesAdapter(PreferencesAccess(store.get(), 5)), Dispatchers.IO) }
        32 -> with(owner) {
            // Ensures the client can be provided
            client.get()
            // The PlanNavigation gets a fresh ChatHolder and a Mapper over preferences read from
            // the same store that other branches use.
            PlanNavigation(ChatHolder(13), Mapper(PreferencesAccess(store.get(), 14), 24), Dispatchers.IO)
        }
        else -> throw AssertionError(id)
    }
}
