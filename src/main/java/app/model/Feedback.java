/*
 * Marker interface with no methods, implemented by `AiReaction` in this code.
 */
package app.model;

public interface Feedback {
}
