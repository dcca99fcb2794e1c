/*
 * Serializes User with the "user" path segment below a required ProductId parent. Unlike the
 * survey serializers, parent has no isOptional flag and no fallback value. Decoding throws a
 * missing-field error if parent never appears. Encoding always writes it, taken from
 * value.product.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object UserSerializer : GeneratedSerializer<User> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.Resources.V1.RevenueCat.Product.Id.User") {
            // Without isOptional, formats treat parent as a required key.
            element("parent", ProductId.serializer().descriptor)
            annotations = listOf(Resource("user"))
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ProductId.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): User {
        val decoder_ = decoder.beginStructure(descriptor)
        var parent: ProductId? = null
        var seen1 = 0
        var done = false
        while (!done) {
            when (val index = decoder_.decodeElementIndex(descriptor)) {
                0 -> {
                    // On a repeated parent key, the ProductId decoded before is passed in for
                    // merging; the first time, null is passed.
                    parent = decoder_.decodeSerializableElement(descriptor, 0, ProductId.serializer(),
                        if (seen1 == 1) parent else null
                    )
                    seen1 = seen1 or 1
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        decoder_.endStructure(descriptor)
        // "parent" has no default, so it must have been decoded
        if ((seen1 and 1) != 1) throwMissingFieldException(seen1, 1, descriptor)
        // The cast holds because the check above throws whenever bit 0 is unset.
        return User(parent as ProductId)
    }

    override fun serialize(encoder: Encoder, value: User) {
        val encoder_ = encoder.beginStructure(descriptor)
        // "parent" (the product) has no default, so it is always written and never skipped.
        encoder_.encodeSerializableElement(descriptor, 0, ProductId.serializer(), value.product!!)
        encoder_.endStructure(descriptor)
    }
}
