/*
 * Reads and writes Environment with kotlinx.serialization by hand: the descriptor fixes three
 * optional string elements at indices 0 to 2, deserialize collects them in whatever order the
 * decoder reports and fills absent ones with empty strings, and serialize leaves out empty values
 * unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package belsarel

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object EnvironmentSerializer :
    GeneratedSerializer<Environment> {
    /**
     * Element order sets the indices 0, 1 and 2 that childSerializers, deserialize and serialize
     * all rely on, so reordering must change all four together.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            serialName = "com.fenlerex.core.remoteconfig.model.BelsaRelResponse.Product.Environment",
        ) {
            // isOptional lets input omit the key without a missing-field error.
            element<String>(elementName = "annual_product_id", isOptional = true)
            element<String>(elementName = "free_product_id", isOptional = true)
            element<String>(elementName = "monthly_product_id", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )

    override fun deserialize(decoder: Decoder): Environment {
        return decoder.decodeStructure(descriptor) {
            var valAnnual: String? = null
            var valFree: String? = null
            var valMonthly: String? = null
            // Keys may arrive in any order; a key seen twice keeps its last value, and any index
            // outside 0 to 2 throws UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> valAnnual = decodeStringElement(descriptor, 0)
                    1 -> valFree = decodeStringElement(descriptor, 1)
                    2 -> valMonthly = decodeStringElement(descriptor, 2)
                    else -> throw UnknownFieldException(index)
                }
            }
            // A null here means the key never appeared, e.g. input with only annual_product_id
            // yields empty free and monthly IDs.
            Environment(
                annualProductId = valAnnual ?: "",
                freeProductId = valFree ?: "",
                monthlyProductId = valMonthly ?: "",
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Environment) {
        encoder.encodeStructure(descriptor) {
            // Values equal to the default "" are only written when the format asks for defaults.
            with(value) {
                // Skipping an empty value round-trips, because decoding the missing key restores
                // the same empty default.
                if (shouldEncodeElementDefault(descriptor, 0) || annualProductId != "")
                    encodeStringElement(descriptor, 0, annualProductId)
                if (shouldEncodeElementDefault(descriptor, 1) || freeProductId != "")
                    encodeStringElement(descriptor, 1, freeProductId)
                if (shouldEncodeElementDefault(descriptor, 2) || monthlyProductId != "")
                    encodeStringElement(descriptor, 2, monthlyProductId)
            }
        }
    }

    /**
     * Environment has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
