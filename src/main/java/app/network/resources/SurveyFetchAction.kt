/*
 * Casts state.holder to Flow and suspends until it emits, returning that first element or throwing
 * NoSuchElementException if it completes empty.
 */
package app.network.resources

import app.analytics.UserClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SurveyFetchAction(val state: UserClient) {

    suspend operator fun invoke(scope: CoroutineScope) = (state.holder as Flow<*>).first()

}
