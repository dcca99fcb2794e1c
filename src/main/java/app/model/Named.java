/*
 * Single-method contract for types that expose a name.
 */
package app.model;

public interface Named {
    String getName();
}
