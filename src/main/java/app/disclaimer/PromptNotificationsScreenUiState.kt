/*
 * Pairs a presence-only flag, either Unit or null, with the AnswerType entries offered as answers.
 */
package app.disclaimer

import kotlin.enums.EnumEntries

data class PromptNotificationsScreenUiState(
    val readyToNavigate: Unit?,
    val answers: EnumEntries<AnswerType>,
)
