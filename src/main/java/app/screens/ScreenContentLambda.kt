/*
 * Renders one screen's content as a function of (HomeScreens, Composer, Int), choosing the screen
 * by the kind fixed at construction. Kinds 0 and 2 to 7 hand the three callbacks straight to a
 * route function. Kind 1 and every other value first fetch a view model from the current
 * LocalViewModelStoreOwner and read its uiStateFlow through FlowStates. They then remember
 * callbacks in the composer, keyed on state or on the view model, and pass the state and callbacks
 * to the screen. A given instance takes the same branch on every call.
 */
package app.screens

import actions.ActionReference
import android.support.v4.media.session.b_2
import app.conversion.ConversionViewModel
import app.profile.ProfileViewModel2
import app.checklist.ui.MultiCaseAction
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import callbacks.StateCallback
import extras.ExtrasRoute
import flowstate.FlowStates
import home.HomeScreens
import nameentry.NameEntryScreen
import onboarding.GoalsRoute
import onboarding.IntroRoute
import onboarding.ViewModelFactories
import references.ValueActionReference
import results.ResultsRoute
import support.FeedbackRoute
import survey2.surveyRoute
import tutorial.TutorialRoute
import verification.VerificationNavigationAction
import vmstore.ViewModelLookup
import kotlin.jvm.functions.Function3

/**
 * For kinds 0 and 2 to 7, first, second and third are forwarded in that order; any kind outside 0
 * to 7 falls to the name entry branch.
 */
class ScreenContentLambda(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val third: () -> Unit,
    private val kind: Int,
) : Function3<HomeScreens, Composer, Int, Unit> {
    override fun invoke(currentScreen: HomeScreens, composer: Composer, int2: Int) {
        // Example: kind 4 calls TutorialRoute.show, while kind 9 or -1 takes the else branch and
        // shows NameEntryScreen.
        when (kind) {
            0 -> {
                val viewModel = third
                surveyRoute(first, second, viewModel, null, composer, 0, 8)
            }
            1 -> {
                // Each startReplaceableGroup is closed by a matching endReplaceableGroup in
                // reverse order; Compose tracks remembered slots by position within these groups,
                // so an unbalanced pair or reordered remember blocks would misplace stored values.
                composer.startReplaceableGroup(1890788296)
                // Throws IllegalStateException when no ViewModelStoreOwner is provided through the
                // composition local.
                val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.create(viewModelStoreOwner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners implementing HasDefaultViewModelProviderFactory supply their default
                // creation extras; all others get CreationExtras.Empty.
                val defaultExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = ViewModelLookup.get(ConversionViewModel::class.java, viewModelStoreOwner, factory, defaultExtras, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The cast assumes the lookup returned a ConversionViewModel; any other type
                // throws ClassCastException here.
                val conversionViewModel = viewModel as ConversionViewModel
                val convCollected = FlowStates.collectAsState(conversionViewModel.uiStateFlow, composer)
                val state = convCollected.value
                val navig = convCollected.value
                val isLoading = state.loadingVerification
                composer.startReplaceableGroup(50220453)
                // The action is rebuilt only when loadingVerification changes or nothing is stored
                // yet, so the userPremium value captured from the session stays the one read at
                // the last rebuild.
                val verrcv = composer.changed(isLoading)
                var isMed = composer.rememberedValue()
                // Composer.Empty marks a slot never written, so the first composition always
                // builds the action.
                if ((verrcv || (isMed == Composer.Empty))) {
                    val subscribe = conversionViewModel.session.userPremium
                    isMed = VerificationNavigationAction(subscribe, second, third, conversionViewModel)
                    composer.updateRememberedValue(isMed)
                }
                val obj = isMed as Function0<Unit>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(50234781)
                // These three references depend only on the view model instance, so they survive
                // recompositions and are recreated only when a different ConversionViewModel
                // arrives.
                val inpchng = composer.changed(conversionViewModel)
                var pref = composer.rememberedValue()
                if ((inpchng || (pref == Composer.Empty))) {
                    // The JVM descriptor names updateVerificationCode taking one String and
                    // returning void, which matches the cast to (String) -> Unit below.
                    pref = ValueActionReference(1, conversionViewModel, ConversionViewModel::class.java, "updateVerificationCode", "updateVerificationCode(Ljava/lang/String;)V", 0, 11)
                    composer.updateRememberedValue(pref)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(50236863)
                val submitter = composer.changed(conversionViewModel)
                var notif = composer.rememberedValue()
                if ((submitter || (notif == Composer.Empty))) {
                    notif = MultiCaseAction(0, conversionViewModel, ConversionViewModel::class.java, "submitCodeToVerification", "submitCodeToVerification()V", 0, 12)
                    composer.updateRememberedValue(notif)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(50238913)
                val resendCode = composer.changed(conversionViewModel)
                var coder = composer.rememberedValue()
                if ((resendCode || (coder == Composer.Empty))) {
                    coder = MultiCaseAction(0, conversionViewModel, ConversionViewModel::class.java, "requestNewVerificationCode", "requestNewVerificationCode()V", 0, 13)
                    composer.updateRememberedValue(coder)
                }
                composer.endReplaceableGroup()
                // The remembered references and the verification action are cast to function types
                // here; pref must accept one String, and notif, coder and obj take no arguments.
                b_2.k(navig, first, pref as (String) -> Unit, notif as () -> Unit, coder as () -> Unit, obj, null, null, null, composer, 0, 448)
            }
            2 -> IntroRoute.show(first, second, third, null, null, composer, 0, 24)
            3 -> GoalsRoute.show(first, second, third, null, null, composer, 0, 24)
            4 -> TutorialRoute.show(first, second, third, null, null, composer, 0, 24)
            5 -> FeedbackRoute.show(first, second, third, null, null, null, null, composer, 0, 120)
            6 -> ResultsRoute.show(first, second, third, null, null, composer, 0, 24)
            7 -> ExtrasRoute.show(first, second, third, null, null, composer, 0, 24)
            else -> {
                composer.startReplaceableGroup(1890788296)
                val owner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val v = ViewModelFactories.create(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // In this branch, factory holds the creation extras, while v holds the factory
                // returned by ViewModelFactories.
                val factory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val vmm = ViewModelLookup.get(ProfileViewModel2::class.java, owner, v, factory, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val viewModel = vmm as ProfileViewModel2
                // screen and userState are the same value read from the collected holder;
                // userState goes to the screen, while the holder itself goes to StateCallback.
                val collected = FlowStates.collectAsState(viewModel.uiStateFlow, composer)
                val screen = collected.value
                val userState = collected.value
                val isTalmeRenEnabled = screen.talmeRenEnabled
                composer.startReplaceableGroup(-1497219949)
                // The callback is rebuilt only when talmeRenEnabled changes. It receives the
                // State holder collected, not the snapshot value read above.
                val talmeRenKey = composer.changed(isTalmeRenEnabled)
                var dis = composer.rememberedValue()
                val emp = Composer.Empty
                if ((talmeRenKey || (dis == emp))) {
                    dis = StateCallback(second, third, viewModel, collected, 3)
                    composer.updateRememberedValue(dis)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1497209451)
                // The updateName and submitName references are keyed only on the view model
                // instance, so they persist across recompositions.
                val nameKey = composer.changed(viewModel)
                var resName = composer.rememberedValue()
                if ((nameKey || (resName == emp))) {
                    resName = ValueActionReference(1, viewModel, ProfileViewModel2::class.java, "updateName", "updateName(Ljava/lang/String;)V", 0, 28)
                    composer.updateRememberedValue(resName)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1497207819)
                val submitNameKey = composer.changed(viewModel)
                var submit = composer.rememberedValue()
                if ((submitNameKey || (submit == emp))) {
                    submit = ActionReference(0, viewModel, ProfileViewModel2::class.java, "submitName", "submitName()V", 0, 7)
                    composer.updateRememberedValue(submit)
                }
                composer.endReplaceableGroup()
                // Name entry receives the state snapshot, first, and the three remembered
                // callbacks in this order.
                NameEntryScreen.show(userState, first, resName as (String) -> Unit, submit as () -> Unit, dis as () -> Unit, null, composer, 0, 32)
            }
        }
    }
}
