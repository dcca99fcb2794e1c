package app.account

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The messages' info strings are blank, so protobuf-javalite cannot build their schema: every
 * build, write, parse, equals and hashCode fails. This pins that down, also through a DataStore with
 * the serializer the app's missing one would be (default instance, parseFrom, writeTo).
 */
@RunWith(RobolectricTestRunner::class)
class ProtoDataStoreTest {
    @get:Rule val folder = TemporaryFolder()

    private object AuthTokensSerializer : Serializer<AuthTokens> {
        override val defaultValue: AuthTokens get() = AuthTokens.getDefaultInstance()
        override suspend fun readFrom(input: InputStream): AuthTokens = AuthTokens.parseFrom(input.readBytes())
        override suspend fun writeTo(t: AuthTokens, output: OutputStream) = t.writeTo(output)
    }

    private fun assertBlankInfo(block: () -> Unit) {
        val e = assertThrows(RuntimeException::class.java) { block() }
        assertTrue(e.toString(), e.cause is StringIndexOutOfBoundsException)
    }

    @Test
    fun messagesCannotBeBuiltWrittenOrParsed() {
        val builder = UserPreferences.newBuilder()
        builder.putAllEntries(mapOf(7 to true))
        builder.setToken("Credentials")
        assertEquals(mapOf(7 to true), builder.entries)
        assertBlankInfo { builder.build() }
        assertBlankInfo { UserPreferences.getDefaultInstance().toByteArray() }
        assertBlankInfo { AuthTokens.getDefaultInstance().writeTo(ByteArrayOutputStream()) }
        assertBlankInfo { AuthTokens.parseFrom(ByteArray(0)) }
        assertEquals("", OnboardingBundle.getDefaultInstance().userPreferences.onboardingCheckpointName)
    }

    @Test
    fun dataStoreCannotEvenReadTheDefault() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + Job())
        val file = File(folder.root, "auth_tokens.pb")
        val store = DataStoreFactory.create(AuthTokensSerializer, scope = scope) { file }
        // DataStore 1.1.1 hashes what it reads (here the default instance, as no file exists yet);
        // hashCode needs the schema too.
        assertBlankInfo { runBlocking { store.data.first() } }
        assertBlankInfo { runBlocking { store.updateData { it } } }
        assertTrue(!file.exists())
        scope.cancel()
    }
}
