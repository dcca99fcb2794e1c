package health.survey;

/**
 * SurveyCatalog's companion; the catalog's data is reached through SurveyCatalog.categories.
 */
public final class SurveyCatalogCompanion {
}
