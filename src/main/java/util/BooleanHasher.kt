/*
 * Holds static helpers: a hash-combining step, a four-part string append, and entry points that
 * attach a ktor Resource path to a plugin-generated serial descriptor. With hash 1, multiplier 31
 * and color 5, combineHash gives (1 + 5) * 31 = 186.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import io.ktor.resources.Resource
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Shared helpers for generated equals/hashCode/toString code and for the resource serializers.
 */
object BooleanHasher {
    /** One step of a 31-based hash chain: adds the hash of [color] to [hash], then multiplies. */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, color: Long): Int = (hash + color.hashCode()) * multiplier

    @JvmStatic
    fun appendPair(builder: StringBuilder, value: String, label: String, nextValue: String, nextLabel: String) {
        // Appends in argument order: value, label, nextValue, nextLabel.
        builder.append(value).append(label).append(nextValue).append(nextLabel)
    }

    /** Tags a resource serializer's descriptor with its path segment, as ktor's @Resource(path) does. */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun register(path: String, descriptor: SerialDescriptor) {
        (descriptor as PluginGeneratedSerialDescriptor).pushClassAnnotation(Resource(path))
    }

    /**
     * Delegates to register, so the descriptor must be a PluginGeneratedSerialDescriptor or the
     * cast throws ClassCastException.
     */
    @JvmStatic
    fun addResourcePath(path: String, descriptor: SerialDescriptor) = register(path, descriptor)
}
