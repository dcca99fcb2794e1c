/*
 * Key made of items, a separator, a weight, a name and a label, whose hash uses only separator,
 * label and name.
 */
package app.cache;

import java.util.ArrayList;
import java.util.List;

public final class LookupKey {
    public final List items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String label;

    public LookupKey(ArrayList items, char separator, double weight, String name, String label) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.label = label;
    }

    public static int hashOf(char separator, String label, String name) {
        // With separator 'a' (97), label "b" (98) and name "c" (99): (97*31+98)*31+99 = 96354.
        // Overflow wraps, and a null name or label throws NullPointerException.
        return name.hashCode() + (separator * 31 + label.hashCode()) * 31;
    }

    /**
     * equals is not overridden, so two keys compare equal only if they are the same object.
     */
    @Override
    public final int hashCode() {
        return hashOf(this.separator, this.label, this.name);
    }
}
