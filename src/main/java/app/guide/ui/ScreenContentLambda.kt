/*
 * Holds three untyped arguments and a caseIndex, and when invoked with one argument runs one of
 * seven actions. Four of them fill a scope for the subcategory, feedback, details or survey
 * screens. The other three run launch-time tracker setup, react to a chosen document action, or
 * handle a permission result. The list cases call A on the scope for single fixed sections and B
 * for repeated items. B gets the item count plus key, content-type and content lambdas, all built
 * over the same list, so they stay aligned by index. What each of the three fields holds depends
 * on caseIndex.
 */
package app.guide.ui

import Z.MutableState
import android.content.Context
import app.guide.bars.TopBarContentLambda
import app.survey3.ConfigLambda
import app.guide.details.DetailsComposables
import app.guide.details.DetailsUiState
import app.guide.feedback.FeedbackComposables
import app.guide.feedback.FeedbackUiState
import app.guide.lists.IndexedContentTypeLambda
import app.guide.lists.IndexedKeyLambda
import app.guide.lists.ItemKeyLambda
import app.guide.rows.ItemsContentLambda
import app.guide.screens.DocumentAction
import app.guide.screens.SurveyComposables
import app.guide.screens.SurveyUiState

class ScreenContentLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) :
    Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The branch value is returned; most branches yield Unit, but case 1 returns whatever
        // H.B_2 returns.
        return when (caseIndex) {
            0 -> {
                val scope = p1 as F.g_2
                val listState = firstArg as SubcategoryUiState
                val onItemClick = secondArg
                val subcategories = listState.subcategories
                val size = subcategories.size
                // Emits one entry per subcategory, so 5 subcategories give a count of 5. The
                // content lambda also receives the whole state, the click handler and thirdArg.
                scope.B(
                    size,
                    IndexedKeyLambda(ItemKeyLambda(4), subcategories, 3),
                    IndexedContentTypeLambda(subcategories, 3),
                    h0.b_2(-632812321, true, ListItemContentLambda(subcategories, listState, onItemClick, thirdArg, 0))
                )
                Unit
            }

            1 -> {
                val onLaunched = firstArg as Function0<Unit>
                val onDispose = thirdArg as Function0<Unit>
                // onLaunched runs first, then the tracker is passed to Ae.J_2.w and Ae.J_2.o in
                // that order, and finally onDispose goes to H.B_2.
                onLaunched.invoke()
                val tracker = secondArg as u8.b_2
                Ae.J_2.w(tracker)
                Ae.J_2.o(tracker)
                H.B_2(onDispose, 4)
            }

            2 -> {
                val scope = p1 as F.g_2
                val screenUi = firstArg as FeedbackUiState
                val onThumbDownClick = secondArg as Function1<*, *>
                val onThumbUpClick = thirdArg as Function1<*, *>
                // Order of sections: header, then notice only when showNotice is true, then the
                // items, then footer. For example, 3 items without the notice give header, 3 rows,
                // footer.
                F.g_2.A(scope, null, FeedbackComposables.header, 3)
                if (screenUi.showNotice) {
                    F.g_2.A(scope, null, FeedbackComposables.notice, 3)
                }
                val items = screenUi.items
                val size = items.size
                scope.B(
                    size,
                    IndexedKeyLambda(ItemKeyLambda(14), items, 5),
                    IndexedContentTypeLambda(items, 9),
                    h0.b_2(-632812321, true, ItemsContentLambda(items, onThumbDownClick, onThumbUpClick))
                )
                F.g_2.A(scope, null, FeedbackComposables.footer, 3)
                Unit
            }

            3 -> {
                val scope = p1 as F.g_2
                val screenState = firstArg as DetailsUiState
                val screenBack = secondArg as Function0<Unit>
                // The top bar comes before the header and gets the screen state and the back
                // callback.
                F.g_2.A(scope, null, h0.b_2(-616542353, true, TopBarContentLambda(4, screenState, screenBack)), 3)
                F.g_2.A(scope, null, DetailsComposables.header, 3)
                val entries = screenState.entries
                val size = entries.size
                scope.B(
                    size,
                    IndexedKeyLambda(ItemKeyLambda(17), entries, 7),
                    IndexedContentTypeLambda(entries, 11),
                    h0.b_2(-632812321, true, ItemsContentLambda(entries, screenState, thirdArg as Context, 3))
                )
                F.g_2.A(scope, null, DetailsComposables.footer, 3)
                Unit
            }

            4 -> {
                val action = firstArg as DocumentAction
                val showBottomSheet = secondArg as MutableState<Boolean>
                val showDeleteDocumentDialog = thirdArg as MutableState<Boolean>
                // The sheet flag is cleared for every action before branching, so choosing Delete
                // closes the sheet and then raises the delete dialog flag.
                showBottomSheet.value = false
                when (action) {
                    DocumentAction.Delete -> {
                        showDeleteDocumentDialog.value = true
                        Unit
                    }
                }
            }

            5 -> {
                val granted = p1 as Boolean
                val searchFileLauncher = firstArg as f.h_2<Array<String>, *>
                val showRationale = secondArg as MutableState<Boolean>
                val permissionDenied = thirdArg as MutableState<Boolean>
                // On grant the launcher gets the PDF and any-image MIME types. On denial both
                // flags are set to true and neither is cleared here.
                if (granted) {
                    searchFileLauncher.a(arrayOf("application/pdf", "image/*"))
                } else {
                    showRationale.value = true
                    permissionDenied.value = true
                }
                Unit
            }

            else -> {
                val scope = p1 as F.g_2
                val screenState = firstArg as SurveyUiState
                val onSurveyResponseTextChange = secondArg
                val pairInsightClickedAndCategoryId = thirdArg
                val items = screenState.items
                val size = items.size
                // Survey items use ConfigLambda(5) for keys instead of ItemKeyLambda, and only a
                // footer follows the items.
                scope.B(
                    size,
                    IndexedKeyLambda(ConfigLambda(5), items, 9),
                    IndexedContentTypeLambda(items, 16),
                    h0.b_2(
                        -632812321,
                        true,
                        ListItemContentLambda(items, screenState, onSurveyResponseTextChange, pairInsightClickedAndCategoryId, 1)
                    )
                )
                F.g_2.A(scope, null, SurveyComposables.footer, 3)
                Unit
            }
        }
    }
}
