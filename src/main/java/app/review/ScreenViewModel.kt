/*
 * Gives the share-results view model a second name, and exposes an account service's repository
 * and device flow under the names the state-sync job reads.
 */
package app.review

import app.billing.jobs.SyncContext
import app.repository.UserActionService

/** The share-results screen's view model under the name its start's jobs give it (StateSyncCoroutine, ScreenStartCoroutine): ReviewViewModel, whose ShareSurveyResultsScreenState they copy. */
typealias ScreenViewModel = ReviewViewModel

/** StateSyncCoroutine's names of the stored preferences: the service's repository, and its preferences as stored. */
val UserActionService.store: SyncContext get() = userRepository
val SyncContext.preferencesFlow get() = deviceFlow
