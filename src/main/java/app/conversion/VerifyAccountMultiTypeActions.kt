package app.conversion

/** The verification screen's launch context (MultiCaseAction 12 launches the check in it): the view model's error handler, VerifyErrorHandler's kind 0. */
typealias VerifyAccountMultiTypeActions = VerifyErrorHandler
