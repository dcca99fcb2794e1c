/*
 * Stores a screen's arguments in four untyped slots, a modifier and two flag words, then makes one
 * composable call when invoked with a Composer. Each secondary constructor fixes how its arguments
 * are packed into stateA to stateD, and the matching branch of invoke casts them back, so packing
 * and unpacking must change together. Constructors that take a variant leave the choice of branch
 * to the caller. Any variant with no branch of its own falls through to RaceScreen.
 */
package app.onboarding

import E.Y_2
import I.A_2
import Yd.k_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.base.BaseViewModel
import app.buttons.PrimaryButton
import app.config.AppConfig
import app.designsystem.ItemList
import app.designsystem.TitledSection
import app.evaluation.EvaluationViewModel
import app.evaluation.LongevityPlanViewModel
import app.ui.state.GenderScreenState
import app.ui.state.RaceScreenState
import app.longevity.ui.SurveyStepState
import app.longevityplan.LongevityPlanIntroScreen
import app.plan.AnimatedHeader
import app.plan.ContinuePlanScreen
import app.plan.PlanSummaryIntroScreen
import app.plan.save.SavePlanScreen
import app.plan.viewmodel.ContinuePlanViewModel
import app.plan.viewmodel.PlanSummaryViewModel
import app.plan.viewmodel.SavePlanViewModel
import app.race.RaceScreen
import app.results.HealthResultsScreen
import app.results.state.ResultsUiState
import app.screens.EvaluationScreen
import app.settings.AppSettings
import app.state.AppState
import app.survey.GenderScreen
import app.survey.SurveyStepScreen
import app.survey.spreadBits
import app.theme.ButtonStyle
import com.fenlerex.FenleRexApp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

// Re-invokes one of several screen composables with the captured arguments; the variant selects which.
class ComposableScreenLambda private constructor(
    private val variant: Int,
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Variant 6 puts the route in stateA, config in stateB, app state in stateC and settings in
     * stateD, which is the layout branch 6 unpacks for FenleRexApp.
     */
    constructor(
        appState: AppState,
        modifier: Modifier,
        route: String?,
        config: AppConfig?,
        settings: AppSettings?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(6, route, config, appState, settings, modifier, changedFlags, defaultFlags)

    /**
     * The caller picks the variant. Branches 8 and 11 match this layout: they cast stateA to their
     * screen state, stateB and stateC to the two actions, and stateD to a BaseViewModel.
     */
    constructor(
        state: Any?,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        modifier: Modifier,
        viewModel: BaseViewModel?,
        changedFlags: Int,
        defaultFlags: Int,
        variant: Int,
    ) : this(variant, state, firstAction, secondAction, viewModel, modifier, changedFlags, defaultFlags)

    /**
     * Packs the state, back, item and done callbacks in slot order. Branch 12 and the fallback
     * branch read them in that order and cast the item callback to (Any?) -> Unit.
     */
    constructor(
        state: Any?,
        onBackClick: () -> Unit,
        onItemClick: (Nothing) -> Unit,
        onDone: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int,
        variant: Int,
    ) : this(variant, state, onBackClick, onItemClick, onDone, modifier, changedFlags, defaultFlags)

    /**
     * Variant 1 stores onClick in stateB and style in stateC, the reverse of this parameter order.
     * Branch 1 swaps them back when it calls PrimaryButton.
     */
    constructor(
        text: String,
        style: ButtonStyle?,
        onClick: () -> Unit,
        modifier: Modifier,
        extra: k_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(1, text, onClick, style, extra, modifier, changedFlags, defaultFlags)

    /**
     * Variant 0 puts onClick in stateB and the description in stateC. Branch 0 restores the order
     * title, description, modifier, onClick, content for TitledSection.
     */
    constructor(
        title: String,
        description: String,
        modifier: Modifier,
        onClick: (() -> Unit)?,
        content: (Composer, Int) -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(0, title, onClick, description, content, modifier, changedFlags, defaultFlags)

    /**
     * Variant 2 puts the alpha provider in stateB and the description in stateC, so branch 2
     * passes stateA, stateC, stateB, stateD to AnimatedHeader.
     */
    constructor(
        title: String,
        description: String,
        alphaProvider: () -> Float,
        translationYProvider: () -> Float,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(2, title, alphaProvider, description, translationYProvider, modifier, changedFlags, defaultFlags)

    /**
     * Stores secondAction in stateA and firstAction in stateB. Branches 3, 4, 5, 9 and 10 pass
     * stateB, stateA, stateC, so the two swaps cancel and each screen gets the actions in this
     * constructor's order. The variant must be one of those five, because it also decides which
     * view model type stateD is cast to.
     */
    constructor(
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        modifier: Modifier,
        viewModel: ViewModel?,
        changedFlags: Int,
        defaultFlags: Int,
        variant: Int,
    ) : this(variant, secondAction, firstAction, thirdAction, viewModel, modifier, changedFlags, defaultFlags)

    /**
     * Variant 7 stores the padding in stateB and the list state in stateC. Branch 7 swaps them
     * back for ItemList.
     */
    constructor(
        items: ImmutableList<*>,
        modifier: Modifier,
        listState: A_2?,
        padding: Y_2?,
        scope: CoroutineScope?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(7, items, padding, listState, scope, modifier, changedFlags, defaultFlags)

    /**
     * Every branch gets the same modifier, the computed changed flags and the stored defaultFlags;
     * only what comes out of the four slots differs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored changedFlags, with the lowest bit forced on before
        // spreadBits. For example, 48 becomes 49 and 49 stays 49.
        val effectiveChanged = (changedFlags or 1).spreadBits()
        // A slot packed by a constructor whose layout does not match the chosen branch raises a
        // ClassCastException at the cast.
        when (variant) {
            0 -> {
                TitledSection(
                    stateA as String,
                    stateC as String,
                    modifier,
                    stateB as (() -> Unit)?,
                    stateD as (Composer, Int) -> Unit,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            1 -> {
                PrimaryButton(
                    stateA as String,
                    stateC as ButtonStyle?,
                    stateB as () -> Unit,
                    modifier,
                    stateD as k_2?,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            2 -> {
                AnimatedHeader(
                    stateA as String,
                    stateC as String,
                    stateB as () -> Float,
                    stateD as () -> Float,
                    modifier,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            3 -> {
                ContinuePlanScreen(
                    stateB as () -> Unit,
                    stateA as () -> Unit,
                    stateC as () -> Unit,
                    modifier,
                    stateD as ContinuePlanViewModel?,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            4 -> {
                PlanSummaryIntroScreen(
                    stateB as () -> Unit,
                    stateA as () -> Unit,
                    stateC as () -> Unit,
                    modifier,
                    stateD as PlanSummaryViewModel?,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            5 -> {
                SavePlanScreen(
                    stateB as () -> Unit,
                    stateA as () -> Unit,
                    stateC as () -> Unit,
                    modifier,
                    stateD as SavePlanViewModel?,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            // The app state sits in stateC but is passed to FenleRexApp first.
            6 -> {
                FenleRexApp(
                    stateC as AppState,
                    modifier,
                    stateA as String?,
                    stateB as AppConfig?,
                    stateD as AppSettings?,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            7 -> {
                ItemList(
                    stateA as ImmutableList<*>,
                    modifier,
                    stateC as A_2?,
                    stateB as Y_2?,
                    stateD as CoroutineScope?,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            // Branch 8 forwards the state and both callbacks in slot order, unlike the action-only
            // screens, which swap stateA and stateB.
            8 -> {
                HealthResultsScreen(
                    stateA as ResultsUiState,
                    stateB as () -> Unit,
                    stateC as () -> Unit,
                    modifier,
                    stateD as BaseViewModel?,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            9 -> {
                EvaluationScreen(
                    stateB as () -> Unit,
                    stateA as () -> Unit,
                    stateC as () -> Unit,
                    modifier,
                    stateD as EvaluationViewModel?,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            10 -> {
                LongevityPlanIntroScreen(
                    stateB as () -> Unit,
                    stateA as () -> Unit,
                    stateC as () -> Unit,
                    modifier,
                    stateD as LongevityPlanViewModel?,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            11 -> {
                SurveyStepScreen(
                    stateA as SurveyStepState,
                    stateB as () -> Unit,
                    stateC as () -> Unit,
                    modifier,
                    stateD as BaseViewModel?,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            12 -> {
                GenderScreen(
                    stateA as GenderScreenState,
                    stateB as () -> Unit,
                    stateC as (Any?) -> Unit,
                    stateD as () -> Unit,
                    modifier,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
            else -> {
                // Every variant outside 0 to 12, negative values included, reaches this call.
                RaceScreen(
                    stateA as RaceScreenState,
                    stateB as () -> Unit,
                    stateC as (Any?) -> Unit,
                    stateD as () -> Unit,
                    modifier,
                    composer,
                    effectiveChanged,
                    defaultFlags,
                )
            }
        }
    }
}
