/*
 * Holds the content for a lazy list and renders the item at a given index according to branch.
 * Branch 0 reads a SubcategoryModel from items, takes selection as a RecommendationState and state
 * as an AnalyticsHelper, and draws a pill button coloured by whether the item is the selected
 * subcategory. Its click handler is an ItemClickLambda built from actions. Any other branch
 * throws.
 */
package app.guide.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.fenlerex.ui.AppThemeTokens
import app.dimens.Dimens
import app.navigation.login.StyledText
import app.ui.buttons.PillButton
import analytics3.AnalyticsHelper
import kotlinx.collections.immutable.ImmutableList

// branch 0：子类别卡片；其余：健康问卷分组
internal class ItemContentLambda(
        private val items: ImmutableList<*>,
        private val selection: Any?,
        private val actions: Function<*>,
        private val state: Any?,
        private val branch: Int
    ) {

        /**
         * The casts are unchecked: branch 0 requires items to hold SubcategoryModel, selection to
         * be a RecommendationState, actions a one-argument function and state an AnalyticsHelper,
         * or a ClassCastException is thrown while composing.
         */
        @Suppress("UNCHECKED_CAST")
        @Composable
        operator fun invoke(
                scope: LazyItemScope,
                index: Int
            ) {
            when (branch) {

                0 -> {
                    val item = items[index] as SubcategoryModel
                    val uiState = selection as RecommendationState
                    // Recomputed only when the selected subcategory id changes; for example, item
                    // id 3 with selected id 3 gives true, and with selected id 5 gives false.
                    val isSelected = remember(uiState.subcategoryIdSelected) {
                        item.id == uiState.subcategoryIdSelected
                    }
                    // Remembered without keys, so the handler keeps the item and actions from the
                    // first composition at this call site, even if later calls pass different
                    // ones.
                    val onClick: () -> Unit = remember {
                        ItemClickLambda(
                            actions as Function1<*, *>,
                            item,
                            state as AnalyticsHelper,
                            0
                        )
                    }
                    PillButton(
                        onClick = onClick,
                        modifier = Modifier,
                        shape = CircleShape,
                        containerColor = if (isSelected) AppThemeTokens.colors().primary
                            else AppThemeTokens.colors().surface,
                        contentColor = if (isSelected) AppThemeTokens.colors().onPrimary
                            else AppThemeTokens.colors().primary,
                        border = BorderStroke(
                            Dimens.scaledDp(1),
                            if (isSelected) AppThemeTokens.colors().surface
                                else AppThemeTokens.colors().primary.copy(alpha = 0.2f)
                        ),
                        loadingContent = uiState.loadingContent
                    ) {
                        StyledText(
                            text = item.name,
                            modifier = Modifier,
                            color = if (isSelected) AppThemeTokens.colors().onPrimary
                                else AppThemeTokens.colors().primary,
                            fontSize = Dimens.scaledSp(13),
                            style = AppThemeTokens.typography().bodyStyle
                        )
                    }
                }

                // The other branches (the health profile's insight groups) are in
                // ItemContentLambdaAppRoles.kt (out of the build, README).
                else -> throw IllegalArgumentException("ItemContentLambda branch $branch")
            }
        }
    }
