/*
 * Turns each SurveyCatalog category into an item with toItem. The items are stored, sorted by
 * ItemComparator(2), in a list built once when the class loads.
 */
package survey;

import app.analytics.ItemComparator;
import health.survey.SurveyCatalog;
import health.survey.SurveyCategory;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SurveyDefaults {
    public static final List items;

    static {
        Iterable categories = (Iterable) SurveyCatalog.categories;
        Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (SurveyCategory category : (Iterable<SurveyCategory>) categories) {
            destination.add(category.toItem());
        }
        // sortedWith returns a new list and leaves destination as built. The comparator alone
        // decides the final order.
        items = CollectionsKt.sortedWith(destination, new ItemComparator(2));
    }
}
