/*
 * Groups unrelated static helpers in one stateless object whose only fields are integer constants.
 * Serialization helpers validate a serial name before building a primitive or structured
 * descriptor from a builder lambda. Ktor setup runs as a chain: installDefaultPlugins configures
 * the engine, timeout, resources and response observer, then hands off to installPlugins for the
 * shared plugins. copyTo picks between a channel's own copy and the chunked copyToImpl loop.
 * findViewsByPath walks a view tree recursively and uses visibleChildren to number siblings. The
 * remaining methods build a WorkManager over a Room database or do small conversions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.support

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.work.impl.CleanupCallback
import androidx.work.impl.Migration_11_12
import androidx.work.impl.Migration_12_13
import androidx.work.impl.Migration_15_16
import androidx.work.impl.Migration_16_17
import androidx.work.impl.Migration_1_2
import androidx.work.impl.Migration_3_4
import androidx.work.impl.Migration_4_5
import androidx.work.impl.Migration_6_7
import androidx.work.impl.Migration_7_8
import androidx.work.impl.Migration_8_9
import androidx.work.impl.Processor
import androidx.work.impl.RescheduleMigration
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkMigration9To10
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.network.resources.InterceptorConfigurer
import app.network.resources.JsonInstaller
import app.survey3.ConfigLambda
import com.facebook.appevents.codeless.CodelessMatcher.MatchedView
import com.facebook.appevents.codeless.internal.PathComponent
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.Utility
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.copyToBoth
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.close
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writeFully
import java.io.EOFException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.PrimitiveSerialDescriptor
import kotlinx.serialization.internal.checkNameIsNotAPrimitive
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import androidx.work.Configuration as WorkConfiguration

object SerialDescriptors {
    const val NINE = 9
    const val SIX = 6
    const val TEN = 10
    const val FIVE = 5
    const val FIFTEEN = 15
    const val FORTY_EIGHT = 48

    @JvmStatic
    fun newPrimitiveDescriptor(serialName: String, kind: PrimitiveKind): PrimitiveSerialDescriptor {
        // A name that is already a built-in primitive's serial name is rejected.
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        // Runs only after the blank check above, so a blank name fails with the blank-name message
        // rather than a primitive-name error.
        checkNameIsNotAPrimitive(serialName)
        return PrimitiveSerialDescriptor(serialName, kind)
    }

    @JvmStatic
    fun <T : HttpClientEngineConfig> installDefaultPlugins(
        client: HttpClientConfig<T>,
        options: Interceptor,
        json: Json
    ) {
        // The configurer and each ConfigLambda below are picked by an integer argument, so
        // changing a number swaps the configuration block that gets applied.
        val installer = InterceptorConfigurer(options, 2)
        client.engine { installer(this) }
        client.install(HttpTimeout) { ConfigLambda(8)(this) }
        client.install(Resources)
        client.install(ResponseObserver) { ConfigLambda(12)(this) }
        // The shared plugins go in after the engine, timeout, resources and response setup.
        installPlugins(client, json)
    }

    @JvmStatic
    fun unwrapBitmap(wrapper: AndroidImageBitmap?): Bitmap {
        // A null wrapper also fails this type check, so null input throws the same exception
        // rather than returning.
        if (wrapper !is AndroidImageBitmap) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
        }
        return wrapper.bitmap
    }

    @JvmStatic
    fun buildSerialDescriptor(
        serialName: String,
        typeParameters: Array<SerialDescriptor>,
        builderAction: ClassSerialDescriptorBuilder.() -> Unit
    ): SerialDescriptorImpl {
        // The same blank-name rule as newPrimitiveDescriptor, checked before builderAction runs so
        // the lambda never sees an invalid name.
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val sdBuilder = ClassSerialDescriptorBuilder(serialName)
        sdBuilder.builderAction()
        // The element count is however many element names builderAction registered. For example,
        // two element calls in the lambda give a descriptor with 2 elements. The type parameters
        // are copied into a list in array order.
        return SerialDescriptorImpl(
            serialName,
            StructureKind.CLASS,
            sdBuilder.elementNames.size,
            typeParameters.toList(),
            sdBuilder
        )
    }

    @JvmStatic
    fun buildSerialDescriptorOfKind(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: ClassSerialDescriptorBuilder.() -> Unit
    ): SerialDescriptorImpl {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        // CLASS descriptors must go through the class-building path, so this variant accepts every
        // other kind but that one.
        require(kind != StructureKind.CLASS) {
            "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead"
        }
        val sdBuilder = ClassSerialDescriptorBuilder(serialName)
        builder(sdBuilder)
        return SerialDescriptorImpl(
            serialName,
            kind,
            sdBuilder.elementNames.size,
            typeParameters.toList(),
            sdBuilder
        )
    }

    @JvmStatic
    fun discardFailedForWriting(count: Int, available: Int) {
        // Never returns normally: every call ends in an EOFException that reports both the
        // requested and the available byte counts.
        throw EOFException("Unable to discard $count bytes: only $available available for writing")
    }

    @JvmStatic
    suspend fun copyTo(source: ByteReadChannel, destination: ByteWriteChannel, limit: Long): Long {
        // Copying a channel into itself is rejected up front by identity, before any bytes are
        // read.
        require(source !== destination)
        // A zero limit returns at once without reading the source or writing the destination.
        if (limit == 0L) {
            return 0L
        }
        if (source is ByteChannel && destination is ByteChannel) {
            // When both ends are ByteChannel, the channel's own copy is taken and the chunked loop
            // is skipped.
            return source.copyTo(destination, limit)
        }
        return copyToImpl(source, destination, limit)
    }

    @JvmStatic
    fun copyToBoth(source: ByteReadChannel, first: ByteWriteChannel, second: ByteWriteChannel) {
        // Unconfined starts copying on the caller's thread until the first suspension; both
        // targets are closed with the copy's outcome.
        source.copyToBoth(first, second)
    }

    @JvmStatic
    suspend fun copyToImpl(source: ByteReadChannel, destination: ByteWriteChannel, limit: Long): Long {
        // Bytes move in chunks of at most 4096. For example, a limit of 10000 on a long source
        // reads 4096, 4096 and then 1808, which stops exactly at the limit.
        val buffer = ByteArray(4096)
        // Decided once before the loop; destinations that auto-flush never get an explicit flush
        // here.
        val destinationNeedsFlush = !destination.autoFlush
        try {
            var copied = 0L
            while (true) {
                val remaining = limit - copied
                if (remaining == 0L) {
                    break
                }
                // The read length is capped at what is left of the limit, so the loop never
                // overshoots it. A return of -1 means the source has ended, and the loop stops
                // with fewer bytes than the limit.
                val size = source.readAvailable(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                if (size == -1) {
                    break
                }
                destination.writeFully(buffer, 0, size)
                copied += size.toLong()
                // Buffered bytes are flushed whenever the source has nothing ready to read, so the
                // reader on the other end gets data before this loop suspends waiting for more
                // input.
                if (destinationNeedsFlush && source.availableForRead == 0) {
                    destination.flush()
                }
            }
            return copied
        } catch (cause: Throwable) {
            // Any failure, including cancellation, closes the destination with that cause before
            // the exception is rethrown, so readers of the destination see the error instead of
            // waiting forever.
            destination.close(cause)
            throw cause
        }
    }

    @JvmStatic
    fun createWorkManager(context: Context, configuration: WorkConfiguration): WorkManagerImpl {
        val workTaskExecutor = WorkManagerTaskExecutor(configuration.taskExecutor)
        val applicationContext = context.applicationContext
        val serialTaskExecutor = workTaskExecutor.serialTaskExecutor
        // A boolean resource chooses the database. True gives an in-memory Room database that
        // allows main-thread queries. False gives an on-disk one.
        val useTestDatabase = context.resources.getBoolean(2131034119)
        val clock = configuration.clock
        val builder = if (useTestDatabase) {
            Room.inMemoryDatabaseBuilder(applicationContext, WorkDatabase::class.java)
                .allowMainThreadQueries()
        } else {
            // The file-backed database lives in the no-backup directory and may lose data during
            // corruption recovery instead of failing to open.
            Room.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                .openHelperFactory { c ->
                    FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(applicationContext)
                        .name(c.name).callback(c.callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build())
                }
        }
        // Queries run on the serial executor, and CleanupCallback gets the configuration's clock.
        // Room looks up the migration path from this list. If the list has no path between two
        // versions, fallbackToDestructiveMigration drops the database and recreates it instead of
        // throwing.
        val database = builder
            .setQueryExecutor(serialTaskExecutor)
            .addCallback(CleanupCallback(clock))
            .addMigrations(Migration_1_2)
            .addMigrations(RescheduleMigration(applicationContext, 2, 3))
            .addMigrations(Migration_3_4)
            .addMigrations(Migration_4_5)
            .addMigrations(RescheduleMigration(applicationContext, 5, 6))
            .addMigrations(Migration_6_7)
            .addMigrations(Migration_7_8)
            .addMigrations(Migration_8_9)
            .addMigrations(WorkMigration9To10(applicationContext))
            .addMigrations(RescheduleMigration(applicationContext, 10, 11))
            .addMigrations(Migration_11_12)
            .addMigrations(Migration_12_13)
            .addMigrations(Migration_15_16)
            .addMigrations(Migration_16_17)
            .fallbackToDestructiveMigration()
            .build()
        // The trackers, processor and manager all share the same task executor and database built
        // above.
        val trackers = Trackers(context.applicationContext, workTaskExecutor)
        val processor = Processor(context.applicationContext, configuration, workTaskExecutor, database)
        // The library's default schedulers are created for the manager.
        return WorkManagerImpl(
            context.applicationContext, configuration, workTaskExecutor, database, trackers, processor
        )
    }

    @JvmStatic
    fun matchesSignature(original: String, updated: String?): Boolean {
        // An exact match wins at once. Otherwise original must be one parenthesised group whose
        // inner text, trimmed, equals updated.
        if (original == updated) {
            return true
        }
        var depth = 0

        if (original.isEmpty()) return false

        var idx = 0
        while (idx < original.length) {
            val c = original[idx]

            // idx is compared before it is incremented, so only the first character is tested
            // here. Any string not starting with '(' is rejected.
            if (idx++ == 0 && c != '(') return false

            if (c == '(') {
                depth++
            } else if (c == ')' && (--depth == 0) && idx != original.length) {
                return false
            }
        }
        return if (depth == 0) {
            // For "( abc )" and "abc", the depth ends at 0, the outer parentheses are stripped and
            // the text is trimmed to "abc", so the result is true. A string with unbalanced
            // parentheses such as "(abc" ends with depth 1 and returns false.
            original.substring(1, original.length - 1).trim() == updated
        } else false
    }

    @JvmStatic
    fun discardFailedForReading(count: Int, available: Int) {
        throw EOFException("Unable to discard $count bytes: only $available available for reading")
    }

    @JvmStatic
    fun findViewsByPath(
        view: View?,
        path: List<PathComponent>,
        level: Int,
        index: Int,
        mapKey: String
    ): ArrayList<MatchedView> {
        // Keys grow by one ".index" segment per level. For example, mapKey "root" with index 0
        // gives "root.0", and that view's visible child at position 2 gets "root.0.2".
        val currentMapKey = "$mapKey.$index"
        val result = ArrayList<MatchedView>()
        if (view == null) {
            return result
        }
        // Once level is past the end of the path, every view reached is matched unconditionally.
        // This branch adds the view itself; its visible descendants are added too by the recursion
        // at the end.
        if (level < path.size) {
            val component = path[level]
            // ".." moves to the parent and tries every visible sibling, the current view included,
            // against the next component. It returns early and does not descend into the current
            // view's children.
            if (component.className == "..") {
                val parent = view.parent
                if (parent is ViewGroup) {
                    val siblings = visibleChildren(parent)
                    for (i in 0 until siblings.size) {
                        result.addAll(findViewsByPath(siblings[i], path, level + 1, i, currentMapKey))
                    }
                }
                return result
            }
            val className = component.className
            // "." matches the current view and returns without visiting its children.
            if (className == ".") {
                result.add(MatchedView(view, currentMapKey))
                return result
            }
            val componentIndex = component.index
            // An index of -1 accepts any position. Any other value must equal the view's position
            // among its parent's visible children, not among all of its children.
            if (componentIndex != -1 && index != componentIndex) {
                return result
            }
            if (view.javaClass.canonicalName != className) {
                // Android framework classes may also match by their simple name
                if (!Regex(".*android\\..*").matches(className)) {
                    return result
                }
                val parts = className.split(".")
                if (parts.isEmpty()) {
                    return result
                }
                val simpleName = parts[parts.size - 1]
                if (view.javaClass.simpleName != simpleName) {
                    return result
                }
            }
            // Each set bit adds one check: 1 id, 2 text, 8 content description, 0x10 hint, 4 tag.
            // For the text checks, the component value may equal either the plain text or the
            // SHA-256 hash of the coerced text.
            val matchBitmask = component.matchBitmask
            if ((matchBitmask and 1) > 0) {
                if (component.id != view.id) {
                    return result
                }
            }
            if ((matchBitmask and 2) > 0) {
                val text = ViewHierarchy.getTextOfView(view)
                val hashedText = Utility.sha256hash(Utility.coerceValueIfNullOrEmpty(text, ""))
                if (component.text != text && component.text != hashedText) {
                    return result
                }
            }
            if ((matchBitmask and 8) > 0) {
                val description = if (view.contentDescription == null) "" else view.contentDescription.toString()
                val hashedDescription = Utility.sha256hash(Utility.coerceValueIfNullOrEmpty(description, ""))
                if (component.description != description && component.description != hashedDescription) {
                    return result
                }
            }
            if ((matchBitmask and 0x10) > 0) {
                val hint = ViewHierarchy.getHintOfView(view)
                val hashedHint = Utility.sha256hash(Utility.coerceValueIfNullOrEmpty(hint, ""))
                if (component.hint != hint && component.hint != hashedHint) {
                    return result
                }
            }
            if ((matchBitmask and 4) > 0) {
                val tag = if (view.tag == null) "" else view.tag.toString()
                val hashedTag = Utility.sha256hash(Utility.coerceValueIfNullOrEmpty(tag, ""))
                if (component.tag != tag && component.tag != hashedTag) {
                    return result
                }
            }
            // A view is recorded only when it matches the last component. Its visible descendants
            // then recurse with level equal to the path size, so all of them are recorded as well.
            if (level == path.size - 1) {
                result.add(MatchedView(view, currentMapKey))
            }
        } else {
            result.add(MatchedView(view, currentMapKey))
        }
        // The recursion still runs when level is below the last component, so a partial match
        // keeps trying deeper children against the next component.
        if (view is ViewGroup) {
            val children = visibleChildren(view)
            for (i in 0 until children.size) {
                result.addAll(findViewsByPath(children[i], path, level + 1, i, currentMapKey))
            }
        }
        return result
    }

    @JvmStatic
    fun visibleChildren(group: ViewGroup): ArrayList<View> {
        val children = ArrayList<View>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            // Invisible and gone children are dropped, so the indices that findViewsByPath assigns
            // count only visible siblings.
            if (child.visibility == View.VISIBLE) {
                children.add(child)
            }
        }
        return children
    }

    @JvmStatic
    fun triggerName(tableName: String, triggerType: String): String {
        // For example, tableName "users" and triggerType "INSERT" give
        // `room_table_modification_trigger_users_INSERT`, with the backticks quoting the
        // identifier for SQL.
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
    }

    @JvmStatic
    fun installPlugins(client: HttpClientConfig<*>, json: Json) {
        // The plugins are installed in this order: user agent, JSON content negotiation, default
        // request, auth, then retry.
        client.install(UserAgent) { ConfigLambda(13)(this) }
        client.install(ContentNegotiation, JsonInstaller(json, 1))
        client.install(DefaultRequest) { ConfigLambda(10)(this) }
        client.install(Auth) { ConfigLambda(7)(this) }
        client.install(HttpRequestRetry) { ConfigLambda(14)(this) }
    }

    @JvmStatic
    fun applyEngineOptions(engine: OkHttpConfig, options: Interceptor) {
        val installer = InterceptorConfigurer(options, 1)
        // The existing OkHttp config block is captured and runs first, so earlier builder settings
        // stay in place. Assigning only the installer would drop them.
        val previous = engine.config
        engine.config = {
            previous(this)
            installer(this)
        }
    }

    @JvmStatic
    fun applyDefaultHeaders(request: DefaultRequest.DefaultRequestBuilder) {
        // Every request built from these defaults gets a JSON content type and an x-api-key
        // header; append adds to the header rather than replacing it.
        request.contentType(ContentType.Application.Json)
        request.headers {
            append("x-api-key", "YOUR_API_KEY")
        }
    }

    @JvmStatic
    fun applyLocales(configuration: Configuration, locales: LocaleListCompat) {
        ConfigurationCompat.setLocales(configuration, locales)
    }

    @JvmStatic
    fun isEnabledAndInteracting(states: IntArray): Boolean {
        var enabled = false
        var interacting = false
        for (state in states) {
            // The result is true only when the array contains state_enabled and at least one of
            // focused, pressed or hovered. For example, [enabled, pressed] gives true, while
            // [pressed] alone or an empty array gives false.
            if (state == android.R.attr.state_enabled) {
                enabled = true
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed ||
                state == android.R.attr.state_hovered
            ) {
                interacting = true
            }
        }
        return enabled && interacting
    }

    @JvmStatic
    fun toBitmapConfig(config: Int): Bitmap.Config = when (config) {
        // Codes 0 to 4 map to specific configs. Any other code falls back to ARGB_8888, the same
        // result as code 0.
        0 -> Bitmap.Config.ARGB_8888
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }

    @JvmStatic
    suspend fun readAllBytes(channel: ByteReadChannel): ByteArray {
        // Suspends until the channel is closed and then holds the entire remaining content in
        // memory at once.
        return channel.readRemaining().readBytes()
    }

    @JvmStatic
    fun appendWithPlus(builder: StringBuilder, value: String) {
        // A separator goes in only between values. For example, appending "a" to an empty builder
        // and then "b" gives "a+b".
        if (builder.length > 0) {
            builder.append('+')
        }
        builder.append(value)
    }
}
