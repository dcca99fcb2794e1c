/*
 * Holds one shared static array of twelve int resource ids. The array is mutable, so any write is
 * seen by every reader.
 */
package ui.styleable;

public abstract class StyleableIds {
    public static final int[] resourceIds = {
            16842948,
            16842987,
            16842993,
            2130969092,
            2130969093,
            2130969094,
            2130969095,
            2130969096,
            2130969267,
            2130969645,
            2130969736,
            2130969755,
    };
}
