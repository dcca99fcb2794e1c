/*
 * Fixed set of six contiguous integer ranges that split every possible age into brackets.
 */
package app.model;

import java.util.Set;

import kotlin.collections.SetsKt;

import kotlin.ranges.IntRange;

public abstract class AgeBrackets {
    public static final Set<IntRange> ageRanges;

    static {
        // The ends are open through the int extremes, so every int falls into exactly one range.
        // For example, 35 falls in 30..39, and −5 falls in the first range.
        IntRange range1 = new IntRange(Integer.MIN_VALUE, 19);
        IntRange range2 = new IntRange(20, 29);
        IntRange range3 = new IntRange(30, 39);
        IntRange range4 = new IntRange(40, 49);
        IntRange range5 = new IntRange(50, 59);
        IntRange range6 = new IntRange(60, Integer.MAX_VALUE);
        ageRanges = SetsKt.setOf(range1, range2, range3, range4, range5, range6);
    }
}
