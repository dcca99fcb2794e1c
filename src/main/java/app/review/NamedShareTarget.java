/*
 * ShareTarget subtype that adds no members; NativeShareTarget implements it.
 */
package app.review;

public interface NamedShareTarget extends ShareTarget {
}
