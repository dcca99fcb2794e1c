/*
 * Wraps a DataStore holding the onboarding bundle. Two read flows are derived from its data. Every
 * write goes through updateData, which applies one transform at a time to the current bundle and
 * persists the result. The single-field saves read the current details once, copy them with one
 * field changed, and write the whole record back.
 */
package data

import androidx.datastore.core.DataStore
import app.account.OnboardingBundle
import app.flags.AddressDetails
import app.flags.ClientConfigBuilder
import app.flags.ClientSettingsBuilder
import app.flags.LocalUser
import app.flags.OnboardingDetails
import app.flags.ProductDetails
import app.flow.ops.BufferedCollector
import app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * The signed-in user and the onboarding preferences, kept in the local bundle. [primary] gives the
 * stored user (NotFoundException while none is stored), [secondary] the onboarding details.
 */
@Suppress("UNCHECKED_CAST")
class PreferencesStore(private val dataStore: DataStore<OnboardingBundle>) {
    /**
     * distinctUntilChanged drops a value equal to the one before it, so a bundle write that leaves
     * this part unchanged emits nothing to collectors.
     */
    val primary: Flow<LocalUser> =
        (BufferedCollector(BufferedCollector(dataStore.data, 5), 6) as Flow<LocalUser>).distinctUntilChanged()
    val secondary: Flow<OnboardingDetails> =
        (BufferedCollector(BufferedCollector(dataStore.data, 7), 8) as Flow<OnboardingDetails>).distinctUntilChanged()

    suspend fun saveUser(user: User) {
        // User fields are passed to LocalUser by position, so the order must match LocalUser's
        // constructor; swapping two fields of the same type would still compile.
        val localUser = with(user) {
            LocalUser(
                age, createdAt, email, emailVerified, externalId, gender, id, lastVerificationType, latestVersion,
                phone, phoneVerified, productId, race, status, tzOffset, updatedAt, userType, uuid,
                allowedCategories,
                with(subscription) {
                    // Inside this with, names resolve on subscription first, so a field that both
                    // types have is read from subscription.
                    ProductDetails(productId, active, periodType, lastPaywallAt, showPaywall, unsubscribedAt)
                },
                firstName, reviewPrompt,
            )
        }
        // updateData runs the builder against the current bundle and stores whatever it returns.
        dataStore.updateData(ClientConfigBuilder(localUser, null) as suspend (OnboardingBundle) -> OnboardingBundle)
    }

    suspend fun savePreferences(details: OnboardingDetails) {
        dataStore.updateData(ClientSettingsBuilder(details, null) as suspend (OnboardingBundle) -> OnboardingBundle)
    }

    // Each single-field save rewrites the stored details with that one field changed.
    suspend fun saveLastQuestionId(questionId: Int) =
        savePreferences(secondary.first().copy(lastQuestionIdLeftWith = questionId))

    /**
     * first takes the details as they stand now and stops collecting; the copy then replaces the
     * whole stored details record.
     */
    suspend fun saveCheckpoint(checkpointName: String) =
        savePreferences(secondary.first().copy(onboardingCheckpointName = checkpointName))

    suspend fun saveAddressDetails(addressDetails: AddressDetails) =
        savePreferences(secondary.first().copy(addressDetails = addressDetails))

    /** Drops everything stored for the signed-in user, as on log-out. */
    suspend fun clear() {
        // The whole bundle, onboarding details included, is replaced by the protobuf default, not
        // only the user.
        dataStore.updateData { OnboardingBundle.getDefaultInstance() }
    }
}
