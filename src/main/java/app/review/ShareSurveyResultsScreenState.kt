/*
 * Holds the whole state of a screen that shows and shares survey results: the raw results,
 * invitation and share progress, review submission, TalmeRen processing and download state, and
 * the display strings and lists derived from them. The secondary constructor seeds a first state
 * with neutral placeholders, and later states come from copy() on the primary constructor. Each
 * construction re-runs the body, so showTalmeRen, waysToDie, the titles and stats always match the
 * current fields. The companion supplies a preview instance and the two list helpers that order
 * ImageKind entries.
 */
package app.review

import android.net.Uri
import app.habits.ui.LoadingState
import app.habits.ui.ProcessingState
import app.model.Invitation
import icons.Icon
import app.pdf.render.formatValue
import app.ui.effect.UriType
import kotlin.math.abs
import kotlin.time.Duration
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Only primary-constructor properties take part in equals, hashCode and copy; the derived vals
 * below are recomputed from them and are never compared.
 */
data class ShareSurveyResultsScreenState(
    val fromOnboardingArg: Boolean,
    val forceReviewPromptArg: Boolean,
    val images: ImmutableList<ImageKind>,
    val ageOfDeath: Int,
    val dateToDie: String,
    val biologicalAge: Int,
    val currentAge: Int,
    val healthScore: Int,
    val peersPercentageHealthScore: Int,
    val ageOfDeathWithBetterHabits: Int,
    val yearsLonger: String,
    val loadingInvitation: Boolean,
    val invitationWithImageUri: Triple<Invitation?, ShareTarget, Uri>?,
    val reviewOptions: ImmutableList<ReviewOption>,
    val loadingSubmitReview: Boolean,
    val reviewSent: Unit?,
    val userFirstName: String,
    val deathDateMax: String,
    val ageOfDeathMax: Int,
    val yearsLeft: Int,
    val yearsLeftMax: Int,
    val lifeComplete: Int,
    val lifeCompleteMax: Int,
    val fullMoons: Int,
    val fullMoonsMax: Int,
    val weekends: Int,
    val weekendsMax: Int,
    val monthsDown: Int,
    val monthsToGo: Int,
    val monthsWithLongevityPlan: Int,
    val durationCurrentHabits: Duration,
    val durationBetterHabits: Duration,
    val talmeRenEnabled: Boolean,
    val talmeRenSkipped: Boolean,
    val talmeRenState: ProcessingState,
    val talmeRenDownloadProgress: Float,
    val talmeRenVideoUri: Uri?,
    val talmeRenChannelMethod: InputEvent2?,
    val uriType: UriType,
    val waysToDieItems: ImmutableList<*>,
    val loadingWaysToDie: Boolean,
    val userRequestReviewPrompt: Boolean,
) {
    val talmeRenPath = talmeRenState.detail
    /**
     * An error hides TalmeRen only outside onboarding: enabled, not skipped and isError with
     * fromOnboardingArg false gives false, while the same state with fromOnboardingArg true gives
     * true.
     */
    val showTalmeRen = talmeRenEnabled && !talmeRenSkipped && !(talmeRenState.isError && !fromOnboardingArg)
    /**
     * The list is rebuilt on every construction, so the position of TalmeRen always reflects the
     * current showTalmeRen.
     */
    val waysToDie: ImmutableList<ImageKind> = images.withTalmeRen(showTalmeRen)

    val ageOfDeathString = ageOfDeath.toString()
    /**
     * The prompt shows if either the navigation argument forces it or the user asked for it.
     */
    val showReviewPrompt = forceReviewPromptArg || userRequestReviewPrompt
    /**
     * abs keeps the count non-negative whichever age is larger, e.g. ageOfDeath 90 and
     * ageOfDeathWithBetterHabits 72 give "can live 18 years longer"; the yearsLonger field is not
     * used here.
     */
    val yearsLongerMessage = "$userFirstName can live ${abs(ageOfDeathWithBetterHabits - ageOfDeath)}" +
        "\nyears longer with\nbetter habits."
    val waysToDieTitle = "$userFirstName's Most\nLikely Ways to Die"

    /**
     * These titles insert userFirstName unchanged, so with the secondary constructor's empty
     * default they begin directly with "'s".
     */
    val lifeLeftTitle = "$userFirstName's Time Left"
    val deathMessage = "$userFirstName is going to die"
    val ageOfDeathText = "at age $ageOfDeath"
    val betterHabitsMessage = "With better habits, $userFirstName is going to live until"
    val ageOfDeathMaxText = "to age $ageOfDeathMax"
    val fullLifeTitle = "$userFirstName's Life Left"
    /**
     * Each Triple is (current value, label, maximum value); only moons and weekends go through
     * formatValue, and lifeComplete 27 becomes "27%".
     */
    val stats = persistentListOf(
        Triple(yearsLeft.toString(), "Years\nLeft", yearsLeftMax.toString()),
        Triple("$lifeComplete%", "Life\nComplete", "$lifeCompleteMax%"),
        Triple(fullMoons.formatValue(), "Full\nMoons", fullMoonsMax.formatValue()),
        Triple(weekends.formatValue(), "Weekends", weekendsMax.formatValue()),
    )

    companion object {
        // Built through the secondary constructor, so images come from emptyImages(true) with
        // EmptyImage last, and with TalmeRen disabled waysToDie drops TalmeRen.
        val previewData = ShareSurveyResultsScreenState(
            fromOnboardingArg = true,
            forceReviewPromptArg = true,
            ageOfDeath = 90,
            dateToDie = "Sunday August 10th, 2065",
            biologicalAge = 32,
            currentAge = 24,
            healthScore = 78,
            peersPercentageHealthScore = 67,
            ageOfDeathWithBetterHabits = 72,
            yearsLonger = "40",
            reviewOptions = persistentListOf(
                ReviewOption(1, Icon.FaceFrown, "Hate it"),
                ReviewOption(2, Icon.FaceMeh, "Meh"),
                ReviewOption(3, Icon.FaceSmile, "Love it"),
            ),
            userFirstName = "Jennifer",
            deathDateMax = "Sunday August 10th, 2072",
            ageOfDeathMax = 97,
            monthsDown = 395,
            monthsToGo = 189,
            monthsWithLongevityPlan = 270,
        )

        // TalmeRen is removed from the list and, when shown, placed second
        private fun ImmutableList<ImageKind>.withTalmeRen(show: Boolean): ImmutableList<ImageKind> {
            // For [A, B, C] and show true the result is [A, TalmeRen, B, C]; the filtered list
            // must hold at least one entry, since add at index 1 on an empty list throws
            // IndexOutOfBoundsException.
            return buildList {
                // Filtering first keeps a single TalmeRen, even if the input already holds one or
                // several.
                addAll(this@withTalmeRen.filterNot { it == ImageKind.TalmeRen })
                if (show) add(1, ImageKind.TalmeRen)
            }.toImmutableList()
        }

        // EmptyImage is removed from the entries and, when requested, appended last
        private fun emptyImages(add: Boolean): ImmutableList<ImageKind> {
            return buildList {
                // Starts from every ImageKind entry in declaration order, so the order of the enum
                // decides the order of the images.
                addAll(ImageKind.entries.filterNot { it == ImageKind.EmptyImage })
                if (add) add(ImageKind.EmptyImage)
            }.toImmutableList()
        }
    }

    /**
     * Builds the first state before results load: unknown numbers are -1, text is empty, durations
     * are zero, flags are false, optional values are null and TalmeRen is disabled and in
     * LoadingState. Onboarding decides whether EmptyImage is included, because fromOnboardingArg
     * is passed to emptyImages.
     */
    constructor(
        fromOnboardingArg: Boolean,
        forceReviewPromptArg: Boolean,
        ageOfDeath: Int = -1,
        dateToDie: String = "",
        biologicalAge: Int = -1,
        currentAge: Int = -1,
        healthScore: Int = -1,
        peersPercentageHealthScore: Int = -1,
        ageOfDeathWithBetterHabits: Int = -1,
        yearsLonger: String = "",
        reviewOptions: PersistentList<ReviewOption> = persistentListOf(),
        userFirstName: String = "",
        deathDateMax: String = "",
        ageOfDeathMax: Int = -1,
        monthsDown: Int = -1,
        monthsToGo: Int = -1,
        monthsWithLongevityPlan: Int = -1,
    ) : this(
        fromOnboardingArg = fromOnboardingArg,
        forceReviewPromptArg = forceReviewPromptArg,
        images = emptyImages(fromOnboardingArg),
        ageOfDeath = ageOfDeath,
        dateToDie = dateToDie,
        biologicalAge = biologicalAge,
        currentAge = currentAge,
        healthScore = healthScore,
        peersPercentageHealthScore = peersPercentageHealthScore,
        ageOfDeathWithBetterHabits = ageOfDeathWithBetterHabits,
        yearsLonger = yearsLonger,
        loadingInvitation = false,
        invitationWithImageUri = null,
        reviewOptions = reviewOptions,
        loadingSubmitReview = false,
        reviewSent = null,
        userFirstName = userFirstName,
        deathDateMax = deathDateMax,
        ageOfDeathMax = ageOfDeathMax,
        yearsLeft = -1,
        yearsLeftMax = -1,
        lifeComplete = -1,
        lifeCompleteMax = -1,
        fullMoons = -1,
        fullMoonsMax = -1,
        weekends = -1,
        weekendsMax = -1,
        monthsDown = monthsDown,
        monthsToGo = monthsToGo,
        monthsWithLongevityPlan = monthsWithLongevityPlan,
        durationCurrentHabits = Duration.ZERO,
        durationBetterHabits = Duration.ZERO,
        talmeRenEnabled = false,
        talmeRenSkipped = false,
        talmeRenState = LoadingState.INSTANCE,
        talmeRenDownloadProgress = 0f,
        talmeRenVideoUri = null,
        talmeRenChannelMethod = null,
        uriType = UriType.Image,
        waysToDieItems = persistentListOf<Nothing>(),
        loadingWaysToDie = false,
        userRequestReviewPrompt = false,
    )
}
