package app.review

/** The review prompt's state is the share-results screen's, where the prompt shows (its reviewOptions, loadingSubmitReview, reviewSent). */
typealias ReviewScreenState = ShareSurveyResultsScreenState
