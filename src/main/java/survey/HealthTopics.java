/*
 * Fixed, read-only list of eight SummaryResult entries, each built from a float, an integer and a
 * topic label.
 */
package survey;

import app.model.SummaryResult;
import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class HealthTopics {
    /**
     * List order, not the integer, sets each entry's position: Healthcare (8) comes before Mental
     * Health (7). Code that indexes this list gets them in that order.
     */
    public static final List topics = CollectionsKt.listOf(new SummaryResult[]{((SummaryResult) new SummaryResult(((float) 3.2457182f), 1, "Diet")), ((SummaryResult) new SummaryResult(((float) 2.85723f), 2, "Exercise")), ((SummaryResult) new SummaryResult(((float) 5.512389f), 3, "Sleep")), ((SummaryResult) new SummaryResult(((float) 9.412842f), 4, "Supplements")), ((SummaryResult) new SummaryResult(((float) 4.81241f), 5, "Community")), ((SummaryResult) new SummaryResult(((float) 17.048183f), 6, "Substance Use")), ((SummaryResult) new SummaryResult(((float) 8.53188f), 8, "Healthcare")), ((SummaryResult) new SummaryResult(((float) 19.248138f), 7, "Mental Health"))});
}
