package app.recommendation

/** The source of recommendation content, handed to the screens through RecommendationHolder. */
interface RecommendationRepository
