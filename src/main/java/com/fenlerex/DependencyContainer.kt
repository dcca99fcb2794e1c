/*
 * Builds the objects that screens and their view models need, using an app-wide component and a
 * screen's saved state. Thirty-eight indexed DependencyProvider fields are created once per
 * container. They are put under string keys into a provider map, which getHiltViewModelMap
 * rebuilds and converts on every call. The factory methods, both instance and static, fetch stores
 * and the sync context from appComponent on each call and return new objects. Three of them share
 * one chain, the plan repository client, which is built from the sync store and a status source of
 * kind 7.
 */
package com.fenlerex

import app.analytics.UserClient
import androidx.lifecycle.SavedStateHandle as X_2
import androidx.lifecycle.ViewModel
import app.repository.AccountService
import app.repository.QuestionRepositoryProvider
import app.survey.QuestionRepository
import app.time.TimeZoneProvider
import javax.inject.Provider
import builders.MapBuilder
import app.dispatch2.BitmapStore
import app.dispatch2.DataHolder
import dispatch.SyncPlanSource
import injection.Injector
import preconditions.CollectionUtils
import providers.ProviderMap
import registry.ProviderRegistry
import app.repository.EvaluationHolder
import app.repository.LongevityPlanService
import app.repository.MultiTypeHolder
import app.repository.PageSource
import app.repository.UserActionService
import user.UserOptions

/**
 * Acts both as the injector that hands out the view-model map and as the registry that each
 * provider receives as this.
 */
class DependencyContainer(val appComponent: AppComponent, componentBuilder: ComponentBuilder, val lifecycleHandle: X_2) : Injector, ProviderRegistry {
 /** The screen's saved state (Hilt's SavedStateHandle), as the providers read it. */
 val savedStateHandle get() = lifecycleHandle

 /**
  * Calls buildProviderMap again each time, so every call makes a new map over the same 38 provider
  * objects and then converts it with byClass.
  */
 override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = buildProviderMap().byClass()

 /**
  * There are no assisted view-model factories, so this map is always empty.
  */
 override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

 /**
  * Each provider receives the component, this container and its own index, and the index is the
  * only argument that differs. The providers are created in field order while the container is
  * still being constructed.
  */
 val planProvider0 = DependencyProvider(appComponent, this, 0)
 val planProvider1 = DependencyProvider(appComponent, this, 1)
 val planProvider2 = DependencyProvider(appComponent, this, 2)
 val planProvider3 = DependencyProvider(appComponent, this, 3)
 val planProvider4 = DependencyProvider(appComponent, this, 4)
 val planProvider5 = DependencyProvider(appComponent, this, 5)
 val planProvider6 = DependencyProvider(appComponent, this, 6)
 val planProvider7 = DependencyProvider(appComponent, this, 7)
 val planProvider8 = DependencyProvider(appComponent, this, 8)
 val planProvider9 = DependencyProvider(appComponent, this, 9)
 val planProvider10 = DependencyProvider(appComponent, this, 10)
 val planProvider11 = DependencyProvider(appComponent, this, 11)
 val planProvider12 = DependencyProvider(appComponent, this, 12)
 val planProvider13 = DependencyProvider(appComponent, this, 13)
 val planProvider14 = DependencyProvider(appComponent, this, 14)
 val planProvider15 = DependencyProvider(appComponent, this, 15)
 val planProvider16 = DependencyProvider(appComponent, this, 16)
 val planProvider17 = DependencyProvider(appComponent, this, 17)
 val planProvider18 = DependencyProvider(appComponent, this, 18)
 val planProvider19 = DependencyProvider(appComponent, this, 19)
 val planProvider20 = DependencyProvider(appComponent, this, 20)
 val planProvider21 = DependencyProvider(appComponent, this, 21)
 val planProvider22 = DependencyProvider(appComponent, this, 22)
 val planProvider23 = DependencyProvider(appComponent, this, 23)
 val planProvider24 = DependencyProvider(appComponent, this, 24)
 val planProvider25 = DependencyProvider(appComponent, this, 25)
 val planProvider26 = DependencyProvider(appComponent, this, 26)
 val planProvider27 = DependencyProvider(appComponent, this, 27)
 val planProvider28 = DependencyProvider(appComponent, this, 28)
 val planProvider29 = DependencyProvider(appComponent, this, 29)
 val planProvider30 = DependencyProvider(appComponent, this, 30)
 val planProvider31 = DependencyProvider(appComponent, this, 31)
 val planProvider32 = DependencyProvider(appComponent, this, 32)
 val planProvider33 = DependencyProvider(appComponent, this, 33)
 val planProvider34 = DependencyProvider(appComponent, this, 34)
 val planProvider35 = DependencyProvider(appComponent, this, 35)
 val planProvider36 = DependencyProvider(appComponent, this, 36)
 val planProvider37 = DependencyProvider(appComponent, this, 37)

 fun buildProviderMap(): ProviderMap {
  // Must equal the number of put calls below, one per provider field from 0 to 37. Change it
  // whenever a provider is added or removed.
  val expectedSize = 38
  CollectionUtils.checkExpectedSize(expectedSize, "expectedSize")
  val builder = MapBuilder<String, DependencyProvider>(expectedSize)
  // Each provider field from 0 to 37 is put exactly once, in index order, under its own string
  // key.
  builder.put("A7.c", planProvider0)
  builder.put("Q6.g", planProvider1)
  builder.put("A7.d", planProvider2)
  builder.put("S6.o", planProvider3)
  builder.put("X6.c", planProvider4)
  builder.put("b7.a", planProvider5)
  builder.put("X6.g", planProvider6)
  builder.put("A7.e", planProvider7)
  builder.put("k7.c", planProvider8)
  builder.put("w7.f", planProvider9)
  builder.put("w7.l", planProvider10)
  builder.put("c7.h", planProvider11)
  builder.put("A7.h", planProvider12)
  builder.put("A7.k", planProvider13)
  builder.put("A7.n", planProvider14)
  builder.put("e7.k", planProvider15)
  builder.put("g7.c", planProvider16)
  builder.put("l7.L", planProvider17)
  builder.put("b7.h", planProvider18)
  builder.put("q7.b", planProvider19)
  builder.put("q7.d", planProvider20)
  builder.put("b7.n", planProvider21)
  builder.put("com.fenlerex.w", planProvider22)
  builder.put("r7.c", planProvider23)
  builder.put("k7.j", planProvider24)
  builder.put("B7.c0", planProvider25)
  builder.put("A7.q", planProvider26)
  builder.put("A7.t", planProvider27)
  builder.put("D7.F", planProvider28)
  builder.put("F7.z0", planProvider29)
  builder.put("L7.i", planProvider30)
  builder.put("b7.o", planProvider31)
  builder.put("M7.g", planProvider32)
  builder.put("b7.v", planProvider33)
  builder.put("k7.r", planProvider34)
  builder.put("N7.V", planProvider35)
  builder.put("P7.h", planProvider36)
  builder.put("A7.w", planProvider37)
  val map = builder.build()
  return ProviderMap(map, 0)
 }

 /**
  * Builds a status source of kind 7 with the current sync context, new on each call.
  * createPlanRepositoryClient wraps it in a PageSource.
  */
 fun createPlanStatusSource(): UserActionService {
  val userActionService = UserActionService(appComponent.syncContext.get(), 7)
  return userActionService
 }

 /**
  * Builds a tracker source of kind 8, new on each call. createPlanStatusTracker and
  * createPlanCacheRefresher both call it, so they never share one instance.
  */
 fun createPlanTrackerSource(): UserActionService {
  val userActionService = UserActionService(appComponent.syncContext.get(), 8)
  return userActionService
 }

 companion object {
  @JvmStatic
  fun createPlanSync(container: DependencyContainer): LongevityPlanService {
   val planStore = container.appComponent.syncStore.get()
   val repositoryClient = container.createPlanRepositoryClient()
   val service = LongevityPlanService(planStore, repositoryClient, 0)
   return service
  }

  @JvmStatic
  fun createHealthProfileFetcher(container: DependencyContainer): AccountService {
   // The cast to QuestionRepository throws ClassCastException if the component's question
   // repository has another type. A new TimeZoneProvider is made on each call.
   val syncContext = container.appComponent.syncContext.get()
   // The log-in's account service (R8 merged it into BitmapStore): the questions' selector 2, kind 1.
   val bitmap = AccountService(syncContext, TimeZoneProvider(), MultiTypeHolder(QuestionRepositoryProvider(container.appComponent.questionRepository.get() as QuestionRepository, 2), 1), 1)
   return bitmap
  }

  /**
   * Has the same shape as the other UserActionService factories and differs only in kind 12.
   */
  @JvmStatic
  fun createPlanRefresher(container: DependencyContainer): UserActionService {
   val syncContext = container.appComponent.syncContext.get()
   val action = UserActionService(syncContext, 12)
   return action
  }

  /**
   * Fetches the sync store twice: once to keep as holder.primary, and once to build the kind 1
   * plan service kept as holder.secondary. Whether both fetches return the same object depends on
   * the component's provider.
   */
  @JvmStatic
  fun createLongevityPlanViewModel(container: DependencyContainer): DataHolder {
   val appComponent = container.appComponent
   val planStore = appComponent.syncStore.get()
   val serviceStore = appComponent.syncStore.get()
   val repositoryClient = container.createPlanRepositoryClient()
   val planService = LongevityPlanService(serviceStore, repositoryClient, 1)
   val holder = DataHolder()
   holder.primary = planStore
   holder.secondary = planService
   return holder
  }

  /**
   * Uses the same two-fetch pattern. One store goes to the BitmapStore, and the other goes to the
   * UserClient, which also gets the plan repository client and UserOptions(15).
   */
  @JvmStatic
  fun createPlanLoader(container: DependencyContainer): BitmapStore {
   val appComponent = container.appComponent
   val planStore = appComponent.syncStore.get()
   val clientStore = appComponent.syncStore.get()
   val repositoryClient = container.createPlanRepositoryClient()
   val userClient = UserClient(clientStore, repositoryClient, UserOptions(15))
   val bitmap = BitmapStore(planStore, userClient)
   return bitmap
  }

  /**
   * Builds an action service of kind 19 from the current sync context.
   */
  @JvmStatic
  fun createPlanSettings(container: DependencyContainer): UserActionService {
   val syncContext = container.appComponent.syncContext.get()
   val action = UserActionService(syncContext, 19)
   return action
  }
 }

 /**
  * Builds an action service of kind 17, new on each call, with the current sync context.
  */
 fun createPlanRetryPolicy(): UserActionService {
  val userActionService = UserActionService(appComponent.syncContext.get(), 17)
  return userActionService
 }

 /**
  * Builds the chain: sync store, then a PageSource over a new kind 7 status source, then a
  * SyncPlanSource. createPlanSync, createLongevityPlanViewModel and createPlanLoader each call it,
  * so each gets its own chain.
  */
 fun createPlanRepositoryClient(): SyncPlanSource {
  val planStore = appComponent.syncStore.get()
  val statusSource = createPlanStatusSource()
  val pageSource = PageSource(statusSource)
  val syncPlanSource = SyncPlanSource(planStore, pageSource)
  return syncPlanSource
 }

 /**
  * Returns the kind 8 tracker source itself, not a holder.
  */
 fun createPlanStatusTracker(): UserActionService {
  val trackerSource = createPlanTrackerSource()
  val multiType = MultiTypeHolder(trackerSource, 4)
  // The view models take the tracker's service (their UserActionService role); the holder is createPlanCacheRefresher.
  return trackerSource
 }

 /** The user holder (kind 4) over the tracker source, as the providers ask for it under this name. */
 fun createPlanCacheRefresher(): MultiTypeHolder = MultiTypeHolder(createPlanTrackerSource(), 4)

 /**
  * Wraps the component's evaluation store in an EvaluationHolder of kind 0, new on each call.
  */
 fun createPlanSyncTrigger(): EvaluationHolder {
  val evaluationStore = appComponent.evaluationStore.get()
  val holder = EvaluationHolder(evaluationStore, 0)
  return holder
 }

}
