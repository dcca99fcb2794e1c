package app.onboarding

/** A disposable effect's result by kind (UiActionHandler 2's page view): the effects' no-op result, nothing to undo. */
typealias OnDisposeResult = effects.DisposableResult
