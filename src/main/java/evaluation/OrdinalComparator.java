package evaluation;

import items.SortableItem;

import java.util.Comparator;

import app.navigation.documents.SurveyScreensKt;

public final class OrdinalComparator implements Comparator {
    @Override
    public final int compare(final Object first, final Object second) {
        // Sorts by the declaration order of each item's category enum. A null item or category
        // throws.
        return SurveyScreensKt.compareNullable(((SortableItem) first).category.ordinal(), ((SortableItem) second).category.ordinal());
    }
}
