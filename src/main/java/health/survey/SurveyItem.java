/*
 * A contract for a survey item with one untyped value, so callers must cast it.
 */
package health.survey;

/**
 * A survey item that carries one value.
 */
public interface SurveyItem {
    Object getValue();
}
