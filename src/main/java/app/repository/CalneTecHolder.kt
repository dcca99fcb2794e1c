/*
 * Turns assessment value edits and question responses into event property maps logged through the
 * held CalneTecRepository, while refresh simply delegates. Both event kinds record the value's
 * source type name.
 */
package app.repository

import app.insight.CalneTecRepository
import app.model.CalneTec as AssessmentValue

class CalneTecHolder(@JvmField val calneTecRepository: CalneTecRepository, i: Int) {

    /** The repository, whose insightFlow the health profile shows. */
    val source: CalneTecRepository get() = calneTecRepository

    suspend fun refresh() {
        calneTecRepository.refresh()
    }

    suspend fun updateValue(assessmentValue: AssessmentValue, newValueStr: String) {
        // Numeric input is sent as a number, anything else as the raw text
        val newValue: Any = try {
            // toInt neither trims nor accepts decimals, so "42" is sent as 42, while " 42", "4.5"
            // or "3000000000" fail and are sent unchanged as text.
            newValueStr.toInt()
        } catch (e: NumberFormatException) {
            newValueStr
        }
        val properties = mapOf(
            "source" to assessmentValue.sourceType.name,
            "key_name" to assessmentValue.keyName,
            "new_value" to newValue
        )
        calneTecRepository.logEvent(properties)
    }

    suspend fun recordResponse(assessmentValue: AssessmentValue, responseValue: Int) {
        // Responses carry the question id in place of a key name.
        val properties = mapOf(
            "source" to assessmentValue.sourceType.name,
            "question_id" to assessmentValue.questionId,
            "response_id" to responseValue
        )
        calneTecRepository.logEvent(properties)
    }
}
