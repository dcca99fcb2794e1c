@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.json

import io.ktor.serialization.kotlinx.json.argumentTypeInfo
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence

// Reads the channel as either one top-level JSON array or whitespace-separated JSON values.
internal fun jsonStreamFlow(
        source: ByteReadChannel,
        typeInfo: TypeInfo,
        format: Json
    ): suspend CoroutineScope.() -> Any? = {
        val inputStream = source.toInputStream(null)
        val elementTypeInfo = typeInfo.argumentTypeInfo()
        val serializer = format.serializersModule.serializerForTypeInfo(elementTypeInfo)
        // A leading '[' makes the stream read as one array whose elements are yielded one by one;
        // any other first token makes it read as whitespace-separated values. The sequence can be
        // iterated once.
        format.decodeToSequence(inputStream, serializer)
    }
