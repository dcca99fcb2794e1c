/*
 * Builds the app's navigation graph and dispatches to screens, both through one Function1 whose
 * integer k selects the role. With k 0 it takes a NavGraphBuilder and registers every route. Each
 * screen gets callbacks that carry the same router and a distinct index, and the core graph gets a
 * second NavHostBuilder with k 1. With any other k it takes a NextScreen and navigates to the
 * matching screen using the stored navOptions.
 */
package com.fenlerex

import app.longevity.ScreenActionReference
import app.navigation.onboarding.CreateAccountNavigation
import actions.PaywallCallback
import callbacks.Function1
import app.ui.feedback.ChatNavigation
import com.launchdarkly.sdk.android.G_2
import common.IndexedCallback
import core.CoreNavigation
import destinations.NextScreen
import app.navigation.documents.DocumentViewNavigation
import app.navigation.documents.MyDocumentsNavigation
import app.navigation.documents.SurveyScreensKt
import evaluation.EvaluationReportNavigation
import evaluation.EvaluationSectionNavigation
import talmeren.TalmeRenNavigation
import graph.GraphExtensions
import helpers.NavigationHelpers
import app.navigation.login.OnboardingComposablesKt
import app.navigation.login.UiHelpers
import app.longevity.ui.AgeNavigation
import app.longevity.ui.ComposableScreens
import app.longevity.ui.ComposeCard
import app.longevity.ui.ComposeSheet
import app.longevity.ui.PromptNotificationsNavigation
import app.longevity.ui.RaceNavigation
import navigation.NavGraphBuilder
import navigation.NavOptions
import navigation.NavigationController
import app.paywall.PaywallHelper
import plan.Dimens
import plan.LandingLongevityPlanNavigation
import plan.SummaryLongevityPlanNavigation
import app.navigation.plans.PlanDetailNavigation
import settings.SettingsNavigation
import splash.SplashNavigation
import app.fenlerex.ui.AppThemeTokens
import upgrade.PaywallNavigation
import verification.VerificationAccountNavigation

/**
 * router, navOptions and prefs are copied into every callback built here. navOptions is used
 * directly only by the destination branch and by the nested builder.
 */
class NavHostBuilder(val router: NavigationController, val navOptions: NavOptions, val prefs: PaywallHelper, val k: Int) : Function1 {
 override fun invoke(p: Any): Any {
  // 0 is the only case, and it returns Unit itself, so every other k falls through to the
  // destination cast below.
  when (k) {
   0 -> {
    // Throws ClassCastException if k is 0 and p is not a NavGraphBuilder.
    val b = p as NavGraphBuilder
    // The nested builder gets k 1 with the same router, options and prefs. If it is invoked with a
    // NextScreen, it runs the dispatch below.
    CoreNavigation.addCoreGraph(b, NavHostBuilder(router, navOptions, prefs, 1))
    SplashNavigation.addSplashRoute(b)
    SettingsNavigation.addSettingsRoute(b)
    // In this block, RouteAction indices 0 through 29, RouteHandler 0 through 15 and
    // NavigateAction 0 through 10 each appear exactly once.
    NavigationHelpers.addRoutes(b, RouteAction(router, 16), RouteAction(router, 24))
    // CampaignTriggerAction 0 here and 1 at the verification route both build a navigator with pop
    // false. The paywall's 2 builds one with pop true.
    OnboardingComposablesKt.addLogInOptionsRoute(b, RouteHandler(router, 0), RouteHandler(router, 5), CampaignTriggerAction(router, prefs, 0))
    UiHelpers.addLoginRoute(b, RouteHandler(router, 15), RouteListener(router, 1), NavigateAction(router, 2))
    ComposableScreens.addCredentialsRoute(b, RouteAction(router, 0), RouteAction(router, 1))
    AgeNavigation.addAgeRoute(b, RouteAction(router, 2), RouteAction(router, 3))
    ComposeCard.addCardRoute(b, RouteAction(router, 4), RouteAction(router, 5))
    RaceNavigation.addRaceRoute(b, RouteAction(router, 6), RouteAction(router, 7))
    // These four registrations take the builder as their last argument instead of their first.
    ComposeSheet.addSheetRoute(NavigateAction(router, 3), RouteAction(router, 8), RouteAction(router, 9), b)
    TalmeRenNavigation.addGuideRoute(NavigateAction(router, 4), RouteAction(router, 10), b)
    PromptNotificationsNavigation.addPromptRoute(NavigateAction(router, 5), RouteAction(router, 11), b)
    ChatNavigation.addChatRoute(NavigateAction(router, 6), RouteAction(router, 12), RouteAction(router, 13), b)
    AppThemeTokens.addThemeRoute(b, RouteAction(router, 14), RouteAction(router, 15))
    EvaluationReportNavigation.addReportRoute(b, RouteAction(router, 17), PaywallCallback(prefs, 9), RouteAction(router, 18))
    // Each lambda builds a new ScreenActionReference from its index and the router, and calls it
    // at the time the lambda runs.
    EvaluationSectionNavigation.addSectionRoute(b, RouteAction(router, 19), RouteAction(router, 20), { ScreenActionReference(5, router)() })
    LandingLongevityPlanNavigation.addLandingRoute(b, RouteAction(router, 21), RouteAction(router, 22), { ScreenActionReference(6, router)() })
    Dimens.addDimensRoute(b, RouteAction(router, 23), RouteAction(router, 25), { ScreenActionReference(7, router)() })
    SummaryLongevityPlanNavigation.addSummaryRoute(b, NavigateAction(router, 7), RouteAction(router, 26), { ScreenActionReference(8, router)() })
    CoreNavigation.addCoreRoute(NavigateAction(router, 8), RouteAction(router, 27), b)
    CreateAccountNavigation.addCreateAccountRoute(b, RouteAction(router, 28), RouteTrigger(router, 0))
    VerificationAccountNavigation.addVerificationRoute(b, RouteAction(router, 29), NavigateAction(router, 9), CampaignTriggerAction(router, prefs, 1))
    // NavigateAction 10 has no case of its own, so it runs its else branch, the paywall
    // navigation.
    G_2.w(b, NavigateAction(router, 10))
    PaywallNavigation.addPaywallRoute(b, CampaignTriggerAction(router, prefs, 2))
    LandingLongevityPlanNavigation.addLandingRoutes(b, RouteHandler(router, 1), RouteListener(router, 0), IndexedCallback(12), RouteHandler(router, 4), NavigateAction(router, 0), NavigateAction(router, 1), RouteHandler(router, 3), RouteHandler(router, 2))
    PlanDetailNavigation.addPlanDetailRoute(b, RouteHandler(router, 6))
    ChatNavigation.addChatSubRoute(b, RouteHandler(router, 7))
    GraphExtensions.addDestination(b, RouteHandler(router, 8))
    MyDocumentsNavigation.addDocumentsRoute(b, RouteHandler(router, 9), RouteHandler(router, 10))
    SurveyScreensKt.surveyNavGraph(b, RouteHandler(router, 11))
    MyDocumentsNavigation.addDocumentsListRoute(b, RouteTrigger(router, 1), RouteHandler(router, 12))
    DocumentViewNavigation.addDocumentViewRoute(b, RouteHandler(router, 13), RouteHandler(router, 14))
    // The graph is built here, so the dispatch below is never reached when k is 0.
    return Unit
   }
  }
  // Throws ClassCastException if p is not a NextScreen.
  val dest = p as NextScreen
  when {
   dest == NextScreen.Onboarding -> SplashNavigation.navigateToSplash(router, navOptions)
   dest == NextScreen.Dashboard -> SettingsNavigation.navigateToSettings(router, navOptions)
   dest == NextScreen.Checklist -> NavigationHelpers.navigateTo(router, navOptions)
   // Does the same as CampaignTriggerAction with k 0 or 1: it registers a pop-false landing
   // navigator under "campaign_trigger" instead of navigating directly.
   dest == NextScreen.CampaignTrigger -> { val f = GatedHomeNavigator(router, false); TalmeRenNavigation.addCampaignRoute(prefs, "campaign_trigger", f) }
   // Account, Age, Guide and Summary pass false as their flag. Chat and AppTheme pass 2 as their
   // first argument, with false and true respectively.
   dest == NextScreen.Account -> ComposableScreens.addCredentialsRouteWithBack(router, false, navOptions)
   dest == NextScreen.Age -> AgeNavigation.navigateToAge(router, false, navOptions)
   dest == NextScreen.Card -> ComposeCard.navigateToCard(router, navOptions)
   dest == NextScreen.Race -> RaceNavigation.navigateToRace(router, navOptions)
   dest == NextScreen.Guide -> TalmeRenNavigation.navigateToGuide(router, false, navOptions)
   dest == NextScreen.Chat -> ChatNavigation.navigate(2, router, navOptions, false)
   dest == NextScreen.AppTheme -> AppThemeTokens.navigateToTheme(2, router, navOptions, true)
   dest == NextScreen.PlanDetail -> CoreNavigation.navigateToDetail(router, navOptions)
   dest == NextScreen.Summary -> SummaryLongevityPlanNavigation.navigateToSummary(router, false, navOptions)
   dest == NextScreen.AgeDetail -> AgeNavigation.navigateToAgeDetail(router, navOptions)
   dest == NextScreen.Paywall -> PaywallNavigation.navigatePaywall(router, navOptions)
   dest == NextScreen.CreateAccount -> CreateAccountNavigation.navigateToCreateAccount(router, navOptions)
   dest == NextScreen.Login -> G_2.o(router, navOptions)
   // Any NextScreen value not listed here ends in NoWhenBranchMatchedException.
   dest == NextScreen.Home -> CoreNavigation.navigateToHome(router, navOptions)
   else -> throw NoWhenBranchMatchedException()
  }
  return Unit
 }
}
