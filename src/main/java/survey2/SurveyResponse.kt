package survey2

data class SurveyResponse(
    val id: Int,
    val text: String,
    val percentageSelected: Int,
) {
    /**
     * Copies the three fields one to one from the survey2.Response source.
     */
    constructor(response: app.model.Response) : this(
        id = response.id,
        text = response.text,
        percentageSelected = response.percentageSelected,
    )

    /** The share of others who chose it, as the survey screen reads it. */
    val percentage: Int get() = percentageSelected
}
