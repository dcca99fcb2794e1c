/*
 * Immutable snapshot of the account screen, replaced as a whole through copy. The nullable Unit
 * fields act as one-shot events: null means not yet happened, and Unit means it happened. The
 * derived values in the body are computed once per instance from the constructor values.
 * buildLifespanCards turns the survey result fields into display cards.
 */
package app.account2

import androidx.compose.runtime.Composable
import app.account2.items.CardItem
import app.account2.items.CategoryItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import survey.SurveyDefaults

/**
 * @param [userSuccessfullyDeleted] Set to a non-null value once the user has been deleted
 */
data class HomeScreenUiState(
    val versionName: String,

    val settingActions: ImmutableList<DefaultSettings> = DefaultSettings.entries.toImmutableList(),

    val loadingDeleteUser: Boolean = false,
    val enableShareSurveyResults: Boolean = false,
    val enableHealthProfile: Boolean = false,
    val enableHealthDocuments: Boolean = false,

    val userSuccessfullyDeleted: Unit? = null,
    val userReadyToLogOut: Unit? = null,
    val userPremium: Boolean = false,
    val lifeExpectancyYears: Int = 0,
    val deathDate: String = "",
    val extraLifePotential: Int = 0,
    val biologicalAge: Int = 0,
    val healthScore: Int = 0,
    val healthInsightsNotAnsweredSize: Int = 0,
    val showHealthDocumentsWarning: Boolean = false,

    val cards: ImmutableList<CategoryItem> = persistentListOf(),
    val loadingCards: Boolean = false
) {
    /**
     * This is 1 when showHealthDocumentsWarning is true, else 0. Because it lives in the body,
     * copy(showHealthDocumentsWarning = true) gives a new instance whose warningFlag is 1.
     */
    val warningFlag: Int = if (showHealthDocumentsWarning) 1 else 0

    /**
     * This is recomputed per instance, so it always mirrors loadingDeleteUser of the same
     * snapshot.
     */
    val notLoadingDeleteUser = !loadingDeleteUser

    /**
     * Example: lifeExpectancyYears 43 with deathDate "12/07/2043" gives "43 yrs" and "Death date
     * 12/07/2043". extraLifePotential 14 gives "+14 yrs". biologicalAge 35 with healthScore 17
     * gives "35" and "Health Score: 17/100". It can only be called from composition.
     */
    @Composable
    fun buildLifespanCards() = persistentListOf(
        CardItem(
            "My Lifespan Potential",
            "$lifeExpectancyYears yrs",
            "Death date $deathDate"
        ),
        CardItem(
            "Extra Life Potential",
            "+$extraLifePotential yrs",
            "by adopting better habits"
        ),
        CardItem(
            "Biological Age",
            "$biologicalAge",
            "Health Score: $healthScore/100"
        )
    )

    companion object {
        // Runs once, when the companion object is first initialized.
        init {
            // sample state with placeholder values
            HomeScreenUiState("v1.0.0").copy(
                lifeExpectancyYears = 43,
                deathDate = "12/07/2043",
                extraLifePotential = 14,
                biologicalAge = 35,
                healthScore = 17,
                cards = SurveyDefaults.items.map {
                    // Each SurveyDefaults item is cast to Category before wrapping. An item of any
                    // other type throws ClassCastException during that initialization.
                    CategoryItem(
                        it as app.model.Category
                    )
                }.toImmutableList()
            )
        }
    }
}
