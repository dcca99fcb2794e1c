package app.evaluation

import app.model.Category
import app.model.RiskItem
import kotlinx.coroutines.flow.Flow

/** The source of the user's evaluation, handed to the screens through EvaluationHolder. */
interface EvaluationRepository {
    /** The report card's rows (the evaluation by items), once fetched. */
    val reportCard: Flow<List<RiskItem>>

    /** Fetches the report card again. */
    suspend fun refreshReportCard()

    /** The evaluation by categories (the evaluation section's sections), once fetched. */
    val evaluations: Flow<List<Category>>

    /** Fetches the evaluation by categories again. */
    suspend fun refreshEvaluations()
}
