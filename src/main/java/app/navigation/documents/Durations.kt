package app.navigation.documents

// The durations (ms) SurveyScreensKt.kt declares; that file is out of the build (see the README), so
// they stand here until it joins.
const val TransitionDurationMs = 250
const val FadeDurationMs = 250
const val EnterDurationMs = 750
const val ExitDurationMs = 750
const val ShortDurationMs = 250
