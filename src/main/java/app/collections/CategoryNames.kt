package app.collections

/** The checklist's card list under the name UiActionLambda 11 and ComposeRouteLambda 7 import. */
typealias CategoryNames = app.checklist.ui.CategoryNames
