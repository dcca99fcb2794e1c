package app.model;

import java.util.Set;

import kotlin.collections.SetsKt;

import ranges.AgeRange;

/**
 * Age buckets; the first and last ranges are open-ended via MIN_VALUE and MAX_VALUE so every int
 * age falls in one bucket.
 */
public abstract class AgeBrackets {
    public static final Set<AgeRange> ageRanges;

    static {
        // Bounds are inclusive and adjacent ranges leave no gaps, e.g. 19 and 20 land in different
        // buckets.
        AgeRange range1 = new AgeRange(Integer.MIN_VALUE, 19, 1);
        AgeRange range2 = new AgeRange(20, 29, 1);
        AgeRange range3 = new AgeRange(30, 39, 1);
        AgeRange range4 = new AgeRange(40, 49, 1);
        AgeRange range5 = new AgeRange(50, 59, 1);
        AgeRange range6 = new AgeRange(60, Integer.MAX_VALUE, 1);
        ageRanges = SetsKt.setOf(range1, range2, range3, range4, range5, range6);
    }
}
