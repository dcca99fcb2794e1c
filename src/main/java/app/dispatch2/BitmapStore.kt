/*
 * A two-slot holder whose slots each role casts to its own type, which also serves as the
 * DataStore serializer for the stored tokens. DataStore calls readFrom and writeTo with the token
 * message. setCompleted and refresh cast userClient to the type their role needs. queryFileName
 * needs context and uri to be set first; reading either while unset throws
 * UninitializedPropertyAccessException.
 */
package app.dispatch2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.account.AuthTokens
import app.analytics.UserClient
import app.billing.jobs.FetchCustomerInfoOnce
import app.repository.UserActionService
import app.repository.saveMap
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * The plan store and the client that sends plan changes, kept as given: each user casts them to
 * the type it works with. Kind 19 (ProviderFactory) is the serializer of the token DataStore: the
 * access and refresh tokens as one [AuthTokens] message.
 */
class BitmapStore(@JvmField val store: Any?, @JvmField val userClient: Any?) : Serializer<AuthTokens> {
    /**
     * Stores kind itself in store and leaves userClient null, so setCompleted and refresh throw at
     * their casts on such an instance.
     */
    constructor(kind: Int) : this(kind, null)

    /** The DI's sync role (kind 7): a status source's page and the retry policy. */
    constructor(kind: Int, pageSource: app.repository.PageSource, retryPolicy: app.repository.UserActionService) : this(pageSource, retryPolicy)

    /**
     * DataStore uses this when no file exists yet, so a first read gives an empty token message.
     */
    override val defaultValue: AuthTokens get() = AuthTokens.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AuthTokens = try {
        AuthTokens.parseFrom(input.readBytes())
    } catch (e: InvalidProtocolBufferException) {
        // Rethrowing as CorruptionException makes DataStore treat unreadable bytes as a corrupt
        // file instead of an ordinary read failure.
        throw CorruptionException("Cannot read the stored tokens", e)
    }

    override suspend fun writeTo(t: AuthTokens, output: OutputStream) = t.writeTo(output)

    /**
     * Marks the plan's action [actionId] (of the category [categoryName]) done or not done: the
     * server gets {completed} first, then the stored plan (the user client's plan role) follows.
     */
    suspend fun setCompleted(actionId: Int, categoryName: String, completed: Boolean) {
        // If this server call throws, the exception propagates and the stored plan is not updated.
        saveMap(actionId, mapOf("completed" to completed))
        (userClient as UserClient).updatePlanItem(actionId, categoryName, completed)
    }

    /**
     * The sync role's refresh (kind 7, home's ReloadCoroutine; no caller shows more): the signed-in user
     * fetched again through its retry policy's repository, as ConversionService.refreshSession does.
     */
    suspend fun refresh() = FetchCustomerInfoOnce((userClient as UserActionService).userRepository).execute()

    /** The document picker's file-name reader (kind 13, UiActionHandler's): [uri]'s display name from [context]'s content resolver. */
    lateinit var context: Context
    lateinit var uri: Uri

    /**
     * A null cursor, an empty cursor or a missing display-name column all give null; takeIf runs
     * moveToFirst before checking the index, and use closes the cursor in every case.
     */
    fun queryFileName(): String? = context.contentResolver.query(uri, null, null, null, null)?.use { c ->
        c.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { c.moveToFirst() && it >= 0 }?.let(c::getString)
    }
}
