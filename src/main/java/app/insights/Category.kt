/*
 * Converts a stored InsightGroup message into an immutable Category whose insights are
 * LocalCalneTec values with Response entries, replacing null strings with "" so the Kotlin fields
 * stay non-null. InsightsBuilder does the reverse mapping, so the two must change together.
 */
package app.insights

import app.account.InsightGroup

data class Category(val name: String, val order: Int, val insights: List<LocalCalneTec>) {
    // Empty key names and values become null; a negative question id means none.
    constructor(proto: InsightGroup) : this(
        name = proto.name ?: "",
        order = proto.order,
        insights = proto.insights.map {
            LocalCalneTec(
                name = it.name ?: "",
                order = it.order,
                keyName = if (it.keyName.isNullOrEmpty()) null else it.keyName,
                value = if (it.value.isNullOrEmpty()) null else it.value,
                source = it.source ?: "",
                type = InsightType.valueOf(it.type ?: ""),
                responses = it.responses.map { response ->
                    Response(
                        id = response.id,
                        text = response.text ?: "",
                        order = response.order
                    )
                },
                inputType = it.inputType ?: "",
                questionId = if (it.questionId < 0) null else it.questionId,
                id = it.id ?: ""
            )
        }
    )
}
