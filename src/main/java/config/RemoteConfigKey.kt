package config

import app.flags2.UiState

/** The remote flags the onboarding reads (key, and the value used when none is served). */
object RemoteConfigKey {
    /** Whether the aged-face step (TalmeRen) is offered after the first name. */
    val FeatureFlag = UiState("talme_ren_enabled", false)

    /** Whether health documents can be imported during onboarding (the start-up flow's step). */
    val IMPORT_FILES_KEY = UiState("import_files", false)
}
