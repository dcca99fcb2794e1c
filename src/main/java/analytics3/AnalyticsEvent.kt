/*
 * Builds the analytics events that AnalyticsHelper.track receives, each with a name and a property
 * map. The private constructor stores an integer type code, and eventName turns that code into the
 * event name. The companion invoke overloads choose the code and the property keys. Four overloads
 * fix the code themselves: survey 6, share 2, invite 3 and rating 7. The other two take the code
 * from the caller and pick one of two key layouts. Properties are returned exactly as built, and
 * AmplitudeAnalytics.track copies them before adding its common fields.
 */
package analytics3

import app.model.InvitationStatus

/**
 * Analytics event with a name and its own properties.
 *
 * The event kind is stored as a type code that selects the event name.
 * Call sites construct events like constructors through the companion
 * invoke operators.
 */
class AnalyticsEvent private constructor(
    private val type: Int,
    private val properties: Map<String, Any?>,
) : LoadSuspendLambda {
    /**
     * Codes 0 to 6 map one to one. Every other code falls to the else branch, so the rating
     * overload's 7, and an unknown code such as 9, both produce "user_rating_selection".
     */
    override val eventName: String
        get() =
            when (type) {
                0 -> "action_click"
                1 -> "category_select"
                2 -> "external_share_click"
                3 -> "invite_conversion"
                4 -> "next_recommendation"
                5 -> "page_load"
                6 -> "survey_response"
                else -> "user_rating_selection"
            }

    /**
     * The map built in the companion is returned as is. Null values from the nullable overloads
     * stay in it.
     */
    override fun getProperties(): Map<String, Any?> = properties

    companion object {
        /**
         * Survey answer, code 6 ("survey_response"), with nine properties covering the category,
         * the question, the response, the position and the survey.
         */
        operator fun invoke(
            categoryId: Int,
            categoryName: String,
            questionId: Int,
            questionText: String,
            responseId: Int,
            responseText: String,
            sortOrder: Int,
            surveyId: Int,
            surveyLength: Int,
        ): AnalyticsEvent =
            AnalyticsEvent(
                type = 6,
                properties =
                    mapOf(
                        "category_id" to categoryId,
                        "category_name" to categoryName,
                        "question_id" to questionId,
                        "question_text" to questionText,
                        "response_id" to responseId,
                        "response_text" to responseText,
                        "sort_order" to sortOrder,
                        "survey_id" to surveyId,
                        "survey_length" to surveyLength,
                    ),
            )

        /**
         * Share click, code 2 ("external_share_click"). The destination is read from
         * currentScreen.destination, not from the screen object.
         */
        operator fun invoke(
            currentScreen: ShareDestination,
            cardId: String,
            orderNum: Int,
        ): AnalyticsEvent =
            AnalyticsEvent(
                type = 2,
                properties =
                    mapOf(
                        "destination" to currentScreen.destination,
                        "card_id" to cardId,
                        "order_num" to orderNum,
                    ),
            )

        // Type 4 records a category/subcategory pair; any other type
        // records an element on a page.
        operator fun invoke(
            type: Int,
            first: String?,
            second: String?,
        ): AnalyticsEvent =
            when (type) {
                // For example, invoke(4, "Sleep", "Naps") gives "next_recommendation" with
                // category_name "Sleep" and subcategory_name "Naps". invoke(0, "Save", "Home")
                // gives "action_click" with element "Save" and page_name "Home".
                4 ->
                    AnalyticsEvent(
                        type = type,
                        properties =
                            mapOf(
                                "category_name" to first,
                                "subcategory_name" to second,
                            ),
                    )
                else ->
                    AnalyticsEvent(
                        type = type,
                        properties =
                            mapOf(
                                "element" to first,
                                "page_name" to second,
                            ),
                    )
            }

        /**
         * Invite result, code 3 ("invite_conversion"). The status is sent as status.value, not as
         * the enum itself.
         */
        operator fun invoke(
            cardId: String,
            channel: String,
            status: InvitationStatus,
        ): AnalyticsEvent =
            AnalyticsEvent(
                type = 3,
                properties =
                    mapOf(
                        "card_id" to cardId,
                        "channel" to channel,
                        "status" to status.value,
                    ),
            )

        // Type 5 records a page load; any other type records a
        // sub-category selected from the recommendations.
        // `marker` only keeps this overload apart from (label, ratingId).
        operator fun invoke(
            name: String?,
            type: Int,
            marker: Byte,
        ): AnalyticsEvent =
            when (type) {
                // Code 5 gives "page_load" with only page_name. Otherwise the given code sets the
                // name: for example, 1 gives "category_select" with name, the fixed type
                // "sub-category" and location "Recommendations".
                5 ->
                    AnalyticsEvent(
                        type = type,
                        properties = mapOf("page_name" to name),
                    )
                else ->
                    AnalyticsEvent(
                        type = type,
                        properties =
                            mapOf(
                                "name" to name,
                                "type" to "sub-category",
                                "location" to "Recommendations",
                            ),
                    )
            }

        /**
         * Rating choice, code 7. eventName has no case for 7, so it reaches the else branch and
         * gives "user_rating_selection".
         */
        operator fun invoke(
            label: String,
            ratingId: Int,
        ): AnalyticsEvent =
            AnalyticsEvent(
                type = 7,
                properties =
                    mapOf(
                        "label" to label,
                        "rating_id" to ratingId,
                    ),
            )
    }
}
