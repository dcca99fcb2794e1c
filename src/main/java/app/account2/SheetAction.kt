package app.account2

/** The account settings sheet's actions (SheetActionHandler's cases); the sheet lists them all. */
enum class SheetAction { MANAGE_SUBSCRIPTION, LOG_OUT, DELETE_ACCOUNT }

/** HomeScreenUiState's settings list: the sheet's actions under its name. */
typealias DefaultSettings = SheetAction
