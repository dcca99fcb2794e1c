package app.evaluation

import app.mapping3.MapCategories
import app.model.Category
import app.model.RiskItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import network.remote.RemoteDataSource

/** The report card (`report-card`) and the evaluation by categories (`evaluation`) from the server, kept in memory once fetched. */
internal class ReportCardRepository(private val remote: RemoteDataSource) : EvaluationRepository {
    private val rows = MutableStateFlow<List<RiskItem>?>(null)

    override val reportCard = rows.filterNotNull()

    /** A row is named by its item; the report card carries no years, so they are 0. */
    override suspend fun refreshReportCard() {
        rows.value = remote.fetchItems().map { RiskItem(it.itemName, it.id.toString(), it.riskTag, 0.0) }
    }

    private val categories = MutableStateFlow<List<Category>?>(null)

    override val evaluations = categories.filterNotNull()

    override suspend fun refreshEvaluations() {
        categories.value = MapCategories(remote.fetchEvaluations()).map().sortedBy { it.sortOrder }
    }
}
