/*
 * Takes one user's survey result and derives display figures from it at construction: rounded
 * remaining years and death ages, share of life lived, remaining months and weeks, countdowns and
 * English date texts. Both death dates must be yyyy-MM-dd strings, since LocalDate.parse and
 * SimpleDateFormat.parse throw on other input. Several values read the current clock, yet
 * data-class equality uses only the constructor fields, so equal instances built at different
 * times can hold different countdowns.
 */
package app.model

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import kotlin.math.round
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import util.toDayOfMonthText

data class SurveyResults(
    val age: Int,
    val biologicalAge: Double,
    val deathDateCurrent: String,
    val deathDateMax: String,
    val gender: String,
    val healthScore: Int,
    val id: Int,
    val percentile: Int,
    val race: String,
    val status: String,
    val userId: Int,
    val yearsRemainingCurrent: Double,
    val yearsRemainingDefault: Double,
    val yearsRemainingMax: Double,
    val yearsRemainingMin: Double
) {

    /**
     * kotlin.math.round rounds half to even, so 2.5 years gives 2; age 40 with 37.6 years gives
     * death age 78.
     */
    val currentDeathAge                = round(yearsRemainingCurrent).toInt() + age
    val maxDeathAge                    = round(yearsRemainingMax).toInt() + age

    val roundedYearsCurrent            = round(yearsRemainingCurrent).toInt()
    val roundedYearsMax                = round(yearsRemainingMax).toInt()

    /**
     * Share of the projected lifespan already lived: age 40 of death age 80 gives 50.
     */
    val currentAgePercent              = round((age.toFloat() / currentDeathAge * 100)).toInt()
    val maxAgePercent                  = round((age.toFloat() / maxDeathAge * 100)).toInt()

    /**
     * Integer arithmetic treats a month as 30 days and truncates: 10 years gives 3650 / 30 = 121
     * months.
     */
    val currentRemainingMonths         = roundedYearsCurrent * 365 / 30
    val maxRemainingMonths             = roundedYearsMax * 365 / 30

    /**
     * Counts 52 weeks per year, so 10 years gives 520.
     */
    val currentRemainingWeeks          = roundedYearsCurrent * 52
    val maxRemainingWeeks              = roundedYearsMax * 52

    val currentCountdownNanos: kotlin.time.Duration
    val maxCountdownNanos: kotlin.time.Duration

    val ageInMonths: Int
    val monthsToCurrentDeath: Int
    val monthsToMaxDeath: Int
    val deathAgeGap: Int
    val roundedBiologicalAge: Int

    val currentDeathDateText: String
    val currentDeathDateFormatted: String
    val maxDeathDateText: String

    init {
        val ldCurrent = LocalDate.parse(deathDateCurrent)
        val ldMax     = LocalDate.parse(deathDateMax)

        // Time from now to midnight starting the death date, rebuilt as a Kotlin Duration from the
        // seconds and nanosecond parts; negative once that moment has passed.
        currentCountdownNanos = Duration.between(LocalDateTime.now(), ldCurrent.atStartOfDay()).let {
            it.seconds.toDuration(DurationUnit.SECONDS) + it.nano.toDuration(DurationUnit.NANOSECONDS)
        }
        maxCountdownNanos = Duration.between(LocalDateTime.now(), ldMax.atStartOfDay()).let {
            it.seconds.toDuration(DurationUnit.SECONDS) + it.nano.toDuration(DurationUnit.NANOSECONDS)
        }

        val calNow = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the plus one.
        val month = calNow.get(Calendar.MONTH) + 1
        val deathMonth = ldCurrent.month.value
        val maxMonth = ldMax.month.value

        // Adds the current calendar month to whole years, so age 40 in March gives 483.
        ageInMonths = age * 12 + month
        // Whole months from today, truncated toward zero; negative after the date.
        monthsToCurrentDeath = ChronoUnit.MONTHS.between(LocalDate.now(), ldCurrent).toInt()
        // Measured from the current death date, not today, so it counts the months the max
        // projection adds.
        monthsToMaxDeath = ChronoUnit.MONTHS.between(ldCurrent, ldMax).toInt()
        deathAgeGap = maxDeathAge - currentDeathAge
        roundedBiologicalAge = kotlin.math.round(biologicalAge).toInt()

        // Joins weekday, month name, the text from toDayOfMonthText and the year, always with
        // English names.
        currentDeathDateText =
            ldCurrent.dayOfWeek.getDisplayName(
                java.time.format.TextStyle.FULL,
                java.util.Locale.ENGLISH
            ) +
                    " " +
                    ldCurrent.month.getDisplayName(
                        java.time.format.TextStyle.FULL,
                        java.util.Locale.ENGLISH
                    ) +
                    " " +
                    ldCurrent.dayOfMonth.toDayOfMonthText() + ", " + ldCurrent.year

        // Parses the same string again to reorder it as month/day/year with slashes.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val outputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val inputDate = inputFormat.parse(deathDateCurrent)
        currentDeathDateFormatted = outputFormat.format(inputDate)

        // Same layout as currentDeathDateText, from the max date.
        maxDeathDateText =
            ldMax.dayOfWeek.getDisplayName(
                java.time.format.TextStyle.FULL,
                java.util.Locale.ENGLISH
            ) +
                    " " +
                    ldMax.month.getDisplayName(
                        java.time.format.TextStyle.FULL,
                        java.util.Locale.ENGLISH
                    ) +
                    " " +
                    ldMax.dayOfMonth.toDayOfMonthText() + ", " + ldMax.year
    }
}
