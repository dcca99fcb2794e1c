/*
 * Bundles five late-initialized references (two stores, a dispatcher, and the user and preferences
 * flows) that are assigned after construction. Reading any of them before it is set throws
 * UninitializedPropertyAccessException.
 */
package store

import app.analytics.UserClient
import app.model.Preferences
import app.model.User
import data.PreferencesStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The local side of the user repository: [values] stores the user and the onboarding preferences,
 * [state] the session tokens; [cache] and [values2] are the stored user and preferences as models.
 */
class FormStore {
    lateinit var values: PreferencesStore
    lateinit var state: UserClient
    lateinit var instance: CoroutineDispatcher
    lateinit var cache: Flow<User>
    lateinit var values2: Flow<Preferences>
}
