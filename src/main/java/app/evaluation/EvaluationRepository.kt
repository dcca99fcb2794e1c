package app.evaluation

import app.model.RiskItem
import kotlinx.coroutines.flow.Flow

/** The source of the user's evaluation, handed to the screens through EvaluationHolder. */
interface EvaluationRepository {
    /** The report card's rows (the evaluation by items), once fetched. */
    val reportCard: Flow<List<RiskItem>>

    /** Fetches the report card again. */
    suspend fun refreshReportCard()
}
