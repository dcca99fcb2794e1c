/*
 * Maps Subscription to and from a six-field structure whose snake_case keys and indices 0 to 5
 * come from the descriptor's element order. That order must match childSerializers, the index
 * branches in deserialize and the index arguments in serialize, since each uses the same literal
 * indices. Decoding accepts keys in any order and leaves absent ones at the data class defaults.
 * Encoding skips fields equal to their defaults unless the format asks for them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object SubscriptionSerializer : GeneratedSerializer<Subscription> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.user.RemoteUser.Subscription") {
            element<String>("product_id", isOptional = true)
            element<Boolean>("active", isOptional = true)
            // Nullable elements, indices 2, 3 and 5, are encoded and decoded through the nullable
            // String path, so an explicit null value is accepted.
            element<String?>("period_type", isOptional = true)
            element<String?>("last_paywall_at", isOptional = true)
            element<Boolean>("show_paywall", isOptional = true)
            element<String?>("unsubscribed_at", isOptional = true)
        }

    /**
     * Parallel to the descriptor: slot i serves element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): Subscription {
        val d = decoder.beginStructure(descriptor)
        var index: Int
        val loop = true
        // These starting values equal the Subscription defaults, so a key missing from input
        // yields the same result as the constructor default.
        var productId: String = ""
        var active: Boolean = false
        var periodType: String? = null
        var lastPaywallAt: String? = null
        var showPaywall: Boolean = false
        var unsubscribedAt: String? = null
        if (loop) {
            while (true) {
                // Returns -1 once the structure is exhausted; an index beyond 5 throws
                // UnknownFieldException.
                index = d.decodeElementIndex(descriptor)
                if (index == 0) {
                    productId = d.decodeStringElement(descriptor, 0)
                } else if (index == 1) {
                    active = d.decodeBooleanElement(descriptor, 1)
                } else if (index == 2) {
                    // A repeated key leaves the last decoded value.
                    periodType = d.decodeNullableSerializableElement(descriptor, 2, String.serializer(), periodType)
                } else if (index == 3) {
                    lastPaywallAt = d.decodeNullableSerializableElement(descriptor, 3, String.serializer(), lastPaywallAt)
                } else if (index == 4) {
                    showPaywall = d.decodeBooleanElement(descriptor, 4)
                } else if (index == 5) {
                    unsubscribedAt = d.decodeNullableSerializableElement(descriptor, 5, String.serializer(), unsubscribedAt)
                } else if (index == -1) {
                    break
                } else throw UnknownFieldException(index)
            }
        }
        // Called only after the loop sees -1, letting the decoder close the object before the
        // Subscription is built.
        d.endStructure(descriptor)
        return Subscription(productId, active, periodType, lastPaywallAt, showPaywall, unsubscribedAt)
    }

    override fun serialize(encoder: Encoder, obj: Subscription) {
        val s: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: with defaults not requested, Subscription(productId = "", active = true) writes
        // only active; productId "" matches its default and is skipped.
        if (s.shouldEncodeElementDefault(descriptor, 0) || obj.productId != "") {
            s.encodeStringElement(descriptor, 0, obj.productId)
        }
        if (s.shouldEncodeElementDefault(descriptor, 1) || obj.active) {
            s.encodeBooleanElement(descriptor, 1, obj.active)
        }
        // A null periodType is the default, so it is written only when the format encodes
        // defaults.
        if (s.shouldEncodeElementDefault(descriptor, 2) || obj.periodType != null) {
            s.encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj.periodType)
        }
        if (s.shouldEncodeElementDefault(descriptor, 3) || obj.lastPaywallAt != null) {
            s.encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj.lastPaywallAt)
        }
        if (s.shouldEncodeElementDefault(descriptor, 4) || obj.showPaywall) {
            s.encodeBooleanElement(descriptor, 4, obj.showPaywall)
        }
        if (s.shouldEncodeElementDefault(descriptor, 5) || obj.unsubscribedAt != null) {
            s.encodeNullableSerializableElement(descriptor, 5, String.serializer(), obj.unsubscribedAt)
        }
        s.endStructure(descriptor)
    }

    /**
     * Subscription has no type parameters, so there are none to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
