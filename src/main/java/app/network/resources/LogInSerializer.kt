/*
 * Handles LogIn as a one-element structure whose parent is coded by UserSerializer2, and pushes
 * Resource("login") onto the descriptor for Ktor's resources format. Decoding loops until the end
 * marker, keeps the last parent read, and uses LogIn() if none was read. Encoding drops parent
 * when it equals User() unless defaults are requested, which keeps the two sides consistent.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LogInSerializer: GeneratedSerializer<LogIn> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.User.LogIn", this, 1).apply {
            // isOptional lets decoding succeed without parent, matching the User() default in
            // LogIn.
            addElement("parent", isOptional = true)
            pushClassAnnotation(Resource("login"))
        }
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(UserSerializer2)
    public override fun deserialize(decoder: Decoder): LogIn {
        val composite = decoder.beginStructure(descriptor)
        var parent: User? = null
        var continueLoop = true
        // Bit 0 records whether "parent" was present in the input.
        var seen = 0
        while (continueLoop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    parent = composite.decodeSerializableElement(descriptor, 0, UserSerializer2, parent)
                    seen = 1
                }
                -1 -> continueLoop = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: an empty structure returns LogIn(), whose parent is User(). The !! is reached
        // only when seen is 1.
        return if (seen and 1 == 0) LogIn() else LogIn(parent = parent!!)
    }
    public override fun serialize(encoder: Encoder, value: LogIn) {
        val composite = encoder.beginStructure(descriptor)
        val parent = value.parent
        if (composite.shouldEncodeElementDefault(descriptor, 0) || parent != User()) {
            composite.encodeSerializableElement(descriptor, 0, UserSerializer2, parent)
        }
        composite.endStructure(descriptor)
    }
    /**
     * LogIn has no type parameters, so this array is empty.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
