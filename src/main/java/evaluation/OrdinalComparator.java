/*
 * Orders ItemWrapper objects by the declaration position of their category enum constant, with
 * earlier constants first.
 */
package evaluation;

import report.ItemWrapper;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OrdinalComparator implements Comparator {
    @Override
    public final int compare(final Object first, final Object second) {
        return ComparisonsKt.compareValues(((ItemWrapper) first).category.ordinal(), ((ItemWrapper) second).category.ordinal());
    }
}
