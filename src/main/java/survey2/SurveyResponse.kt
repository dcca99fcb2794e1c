package survey2

data class Response(
    val id: Int,
    val text: String,
    val percentageSelected: Int,
) {
    /**
     * Copies the three fields one to one from the survey2.Response source.
     */
    constructor(response: survey2.Response) : this(
        id = response.id,
        text = response.text,
        percentageSelected = response.percentageSelected,
    )
}
