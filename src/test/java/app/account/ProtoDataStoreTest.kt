/*
 * Round-trips values through two proto DataStores on files in a temporary folder. A store writes,
 * all open stores are closed, and then a fresh store over the same file must read back what was
 * written. The store helper gives each DataStore its own IO scope and records it. closeStores
 * cancels and joins every recorded scope, and this must happen before a second store opens the
 * same file.
 */
package app.account

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.analytics.UserClient
import app.dispatch2.BitmapStore
import app.flags.AddressDetails
import app.flags.OnboardingDetails
import data.PreferencesStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.SettingsSerializer

/**
 * The app's two proto DataStores (the tokens, kind 19 of BitmapStore, and the local bundle,
 * SettingsSerializer) write a value that a fresh store over the same file reads back.
 */
@RunWith(RobolectricTestRunner::class)
class ProtoDataStoreTest {
    @get:Rule val folder = TemporaryFolder()

    private val scopes = mutableListOf<CoroutineScope>()

    private fun <T> store(serializer: Serializer<T>, file: File): DataStore<T> {
        // A separate Job for each store lets closeStores cancel and wait for each one.
        val scope = CoroutineScope(Dispatchers.IO + Job()).also { scopes += it }
        return DataStoreFactory.create(serializer, scope = scope) { file }
    }

    // A DataStore lets go of its file only once its scope has finished.
    private suspend fun closeStores() = scopes.forEach { it.coroutineContext.job.cancelAndJoin() }

    @Test
    fun tokensSavedAfterLogInAreReadBackByAFreshStore() = runBlocking {
        val file = File(folder.root, "tokens.pb")
        UserClient(store(BitmapStore(19), file), 0).updateTokens("access-1", "refresh-1")
        closeStores()

        // The same BitmapStore(19) serializer, so the fresh store decodes the file in the format
        // it was written in.
        val read = store(BitmapStore(19), file).data.first()
        assertEquals("access-1", read.accessToken)
        assertEquals("refresh-1", read.refreshToken)
    }

    @Test
    fun onboardingDetailsAndNestedListsRoundTrip() = runBlocking {
        val file = File(folder.root, "bundle.pb")
        val details = OnboardingDetails(
            setOf(3, 8), 8, "SURVEY", false, "content://face", AddressDetails("en", "u-1", "c-9"), true, "Sleep",
        )
        PreferencesStore(store(SettingsSerializer(7), file)).savePreferences(details)
        closeStores()

        val fresh = store(SettingsSerializer(7), file)
        // The fresh store's secondary flow must rebuild details equal field by field, including
        // the set and the nested AddressDetails.
        assertEquals(details, PreferencesStore(fresh).secondary.first())

        // A repeated message holding a repeated message: the plan's sections and their actions.
        val action = Achievement.newBuilder().apply { setName("Walk"); setId(4); setYearsCompensation(0.5f) }.build()
        val section = Section.newBuilder().apply { setName("Move"); addAllActions(listOf(action)) }.build()
        fresh.updateData { it.toBuilder().apply { addAllLongevityPlanByCategories(listOf(section)) }.build() }
        // Parsing the file directly checks what updateData wrote to disk, apart from the store's
        // in-memory value.
        val parsed = OnboardingBundle.parseFrom(file.inputStream())
        assertEquals(listOf(section), parsed.longevityPlanByCategoriesList)
        // The update kept the earlier preferences: the nested user preferences survive the adding
        // of sections.
        assertEquals(details.lastQuestionIdLeftWith, parsed.userPreferences.lastQuestionIdLeftWith)
        // Closed again, because this store was opened after the first close.
        closeStores()
    }
}
