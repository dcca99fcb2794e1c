/*
 * Fills a column-scoped sheet with either a country picker or a list of document rows, chosen by
 * variant. The phone constructor sets variant 0 and keeps the PhoneInputState in countryState for
 * its country list. The document constructor sets variant 1 and keeps a selected-item MutableState
 * there instead. In both branches, clicks go through a remembered handler built from the scope,
 * the sheet state and showCountryCodes.
 */
package app.onboarding

import W.X0_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.country.Country
import app.country.bottomSpacing
import app.designsystem.CountryPicker
import app.dimens.scaledDp
import app.documents.DocumentClickHandler
import app.documents.DocumentViewScreenUiState
import app.layout.BottomSpacer
import app.screens.DocumentRow
import kotlinx.coroutines.CoroutineScope

/**
 * The meaning of each field depends on variant. dataOrCallback is the country callback or the
 * document ui state, and countryState is the PhoneInputState or the selected-item state.
 */
class CountrySheetContent private constructor(
    private val variant: Int,
    private val dataOrCallback: Any?,
    private val scope: CoroutineScope,
    private val sheetState: X0_2,
    private val showCountryCodes: MutableState<Boolean>,
    private val countryState: Any?,
) : Function3<ColumnScope, Composer, Int, Unit> {

    constructor(
        uiState: DocumentViewScreenUiState,
        scope: CoroutineScope,
        sheetState: X0_2,
        showCountryCodes: MutableState<Boolean>,
        selectedItem: MutableState<*>,
    ) : this(1, uiState, scope, sheetState, showCountryCodes, selectedItem)

    constructor(
        onCountryItemClick: (Country) -> Unit,
        scope: CoroutineScope,
        sheetState: X0_2,
        phoneState: PhoneInputState,
        showCountryCodes: MutableState<Boolean>,
    ) : this(0, onCountryItemClick, scope, sheetState, showCountryCodes, phoneState)

    /**
     * p2 is the Composer passed to every child call in both branches.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        when (variant) {
            0 -> {
                val onCountryItemClick = dataOrCallback as (Country) -> Unit
                // The handler is keyed on the callback, scope and sheet state but not on
                // showCountryCodes. A different MutableState passed in later therefore keeps the
                // old handler until one of the three keys changes.
                val onItemClick = remember(onCountryItemClick, scope, sheetState) {
                    ScreenEffectLambda(onCountryItemClick, scope, sheetState, showCountryCodes, 0)
                }
                // fillMaxHeight(0.45f) limits the picker to 45% of the available height. The
                // country list comes from the PhoneInputState, which builds it once per instance.
                CountryPicker(
                    modifier = Modifier.fillMaxHeight(0.45f),
                    onCountryItemClick = onItemClick,
                    countries = (countryState as PhoneInputState).countries,
                    composer = p2,
                    changedFlags = 48,
                    defaultFlags = 0,
                )
            }
            else -> {
                // Any variant other than 0 takes this branch.
                val uiState = dataOrCallback as DocumentViewScreenUiState
                val modifier = Modifier.padding(vertical = scaledDp(16, p2, 6))
                Column(
                    modifier = modifier,
                    horizontalAlignment = Alignment.Start,
                ) {
                    val documents = uiState.documents
                    // An empty document list draws no rows, but the bottom spacer below is still
                    // added.
                    for (index in documents.indices) {
                        val item = documents[index]
                        // The remember here is called inside a loop and keyed on the item, so a row
                        // builds a new handler when the document at its position changes.
                        val onItemClick = remember(item) {
                            // The cast of countryState to MutableState holds only when the
                            // document constructor built this instance.
                            DocumentClickHandler(
                                scope,
                                sheetState,
                                item,
                                showCountryCodes,
                                countryState as MutableState<*>,
                            )
                        }
                        // Each row fills the column's width.
                        DocumentRow(
                            item = item,
                            onItemClick = onItemClick,
                            modifier = Modifier.fillMaxWidth(),
                            composer = p2,
                            changedFlags = 432,
                            defaultFlags = 0,
                        )
                    }
                }
                // The spacer comes after the column, not inside it, and its height comes from
                // bottomSpacing.
                BottomSpacer(
                    composer = p2,
                    modifier = Modifier.height(bottomSpacing(p2)),
                )
            }
        }
    }
}
