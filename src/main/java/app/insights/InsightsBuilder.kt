/*
 * Writes a list of Category values back into an OnboardingBundle, mirroring Category's proto
 * constructor field by field. build copies the given bundle into a builder and replaces its
 * insight groups with newly built InsightGroup, Question and Response messages. It then returns
 * the rebuilt bundle; the categories are fixed at construction and read on each call.
 */
package app.insights

import app.account.InsightGroup
import app.account.OnboardingBundle
import app.account.Question
import app.account.Response

class InsightsBuilder(private val categories: List<Category>) {
    // Replaces all stored categories; missing strings are written as "" and a missing question id as -1.
    fun build(scope: OnboardingBundle): OnboardingBundle {
        return scope.toBuilder()
            .apply {
                // Clearing first means the result holds exactly these categories, not the old
                // groups plus the new ones.
                clearHealthInsightsByCategories()
                addAllHealthInsightsByCategories(categories.map { category ->
                    InsightGroup.newBuilder().apply {
                        setName(category.name)
                        setOrder(category.order)
                        addAllInsights(category.insights.map { insight ->
                            Question.newBuilder().apply {
                                setName(insight.name)
                                setOrder(insight.order)
                                setKeyName(insight.keyName ?: "")
                                setValue(insight.value ?: "")
                                setSource(insight.source)
                                // Stored by enum constant name, which Category reads back with
                                // valueOf.
                                setType(insight.type.name)
                                addAllResponses(insight.responses.map { response ->
                                    Response.newBuilder().apply {
                                        setId(response.id)
                                        setText(response.text)
                                        setOrder(response.order)
                                    }.build()
                                })
                                setInputType(insight.inputType)
                                // A null id is written as -1 and Category turns any negative id
                                // back into null, so null survives the round trip; a stored id of
                                // -5 would also come back as null.
                                setQuestionId(insight.questionId ?: -1)
                                setId(insight.id)
                            }.build()
                        })
                    }.build()
                })
            }.build()
    }
}
