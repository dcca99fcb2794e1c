package app.conversion

/** The verification screen's actions, over the view model that [holder] is; no caller reads one yet. */
class VerifyAccountMultiTypeActions(val holder: ConversionViewModel)
