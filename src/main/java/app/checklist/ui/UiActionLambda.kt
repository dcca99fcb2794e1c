/*
 * Gathers fifteen zero-argument actions behind one Function0, each working on the single stored
 * target whose type depends on kind. Some branches return a derived value (a count, a Float, a Dp,
 * a DAO, a Boolean); others perform a side effect and return Unit. Four branches share one
 * pattern: when the screen state reports a premium user, they atomically replace that state with a
 * copy whose contentUnlocked field is set.
 */
package app.checklist.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.unit.Dp
import app.checklist.ui.CategoryNames
import common.IndexedCallback as ClickHandler
import evaluation.EvaluationReportScreenUiState
import evaluation.EvaluationSectionScreenUiState
import app.links.UrlLauncher
import app.links.open
import app.longevity.LandingLongevityPlanScreenUiState
import app.longevity.LongevityPlanSectionScreenUiState
import app.longevity.SummaryLongevityPlanUiState
import app.paywall.PaywallHelper
import app.paywall2.PaywallViewModel
import app.paywall2.ProductViewModel
import app.paywall2.SummaryViewModel
import com.airbnb.lottie.compose.LottieAnimatable
import dao.ResponseDao_Impl as ResponseDao
import ui.observers.ReminderViewModel
import com.fenlerex.core.database.FenleRexDatabase_Impl

// Merge of 15 delegating lambdas.
internal class UiActionLambda(
    private val target: Any?,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * The return type is Any?, so callers must cast the result to what their kind produces. A
     * target of the wrong type throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as PlanDetailScreenUiState).flaggedCards.size
            1 -> return (target as LottieAnimatable).value.toFloat()
            2 -> {
                (target as UrlLauncher).open("https://play.google.com/store/apps/details?id=com.example.app")
                return Unit
            }

            // Builds a new ResponseDao around the given database on every kind 3 call; nothing is
            // cached here.
            3 -> return ResponseDao(target as FenleRexDatabase_Impl)
            // The progress value is wrapped in Dp as-is, with no scaling.
            4 -> return Dp((target as LongevityPlanSectionScreenUiState).progress)
            5 -> {
                val uiState = (target as PaywallViewModel).uiState
                // The premium flag is read once, before the loop. A non-premium user leaves the
                // state untouched, yet the caller still gets Unit.
                val result = if (uiState.value.userPremium) {
                    var current: LandingLongevityPlanScreenUiState
                    do {
                        current = uiState.value
                    } while (!uiState.compareAndSet(current, current.copy(contentUnlocked = Unit)))
                    Unit
                } else {
                    Unit
                }
                return result
            }

            6 -> {
                val uiState = (target as ProductViewModel).uiState
                val result = if (uiState.value.userPremium) {
                    var current: LongevityPlanSectionScreenUiState
                    do {
                        current = uiState.value
                    } while (!uiState.compareAndSet(current, current.copy(contentUnlocked = Unit)))
                    Unit
                } else {
                    Unit
                }
                return result
            }

            7 -> {
                val uiState = (target as SummaryViewModel).uiState
                val result = if (uiState.value.userPremium) {
                    var current: SummaryLongevityPlanUiState
                    do {
                        current = uiState.value
                    } while (!uiState.compareAndSet(current, current.copy(contentUnlocked = Unit)))
                    Unit
                } else {
                    Unit
                }
                return result
            }

            8 -> {
                (target as ManagedActivityResultLauncher<PickVisualMediaRequest, *>)
                    .launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                return Unit
            }

            9 -> {
                (target as PaywallHelper).present("unlock_results", null, ClickHandler(12))
                return Unit
            }

            // True only for a zero-length string; a string of spaces counts as non-empty.
            10 -> return (target as String).length == 0
            11 -> return (target as CategoryNames).size
            12 -> return (target as EvaluationReportScreenUiState).spacing
            13 -> return (target as EvaluationSectionScreenUiState).bottomSpacing
            else -> {
                // Reached by kind 14 and any other kind outside 0..13, so it always expects a
                // ReminderViewModel target.
                val uiState = (target as ReminderViewModel).uiState
                val result = if (uiState.value.userPremium) {
                    var current: EvaluationSectionScreenUiState
                    do {
                        current = uiState.value
                    } while (!uiState.compareAndSet(current, current.copy(contentUnlocked = Unit)))
                    Unit
                } else {
                    Unit
                }
                return result
            }
        }
    }
}
