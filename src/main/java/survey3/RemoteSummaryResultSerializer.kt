/*
 * Converts RemoteSummaryResult to and from kotlinx.serialization formats, mapping category, id and
 * years to element indices 0, 1 and 2. The descriptor built once in init fixes those indices, and
 * childSerializers, deserialize and serialize all depend on the same numbering. Decoding loops
 * over whichever elements the input holds and only then builds the object. Encoding leaves out
 * values equal to their defaults unless the format asks for them. The file-level suppression lets
 * the library's internal descriptor and serializer types be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package survey3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RemoteSummaryResultSerializer : GeneratedSerializer<RemoteSummaryResult> {
    override val descriptor: SerialDescriptor

    /**
     * The count 3 must equal the number of addElement calls, and each call's position becomes that
     * element's index. The true flag marks each element optional, so input that lacks one does not
     * fail. descriptor is assigned only after every element is added.
     */
    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.question.RemoteSummaryResult", this, 3)
        serialDescriptor.addElement("category", true)
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("years", true)
        descriptor = serialDescriptor
    }
    
    /**
     * Empty because RemoteSummaryResult has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    
    /**
     * Entries follow element-index order, so entry i must match the value decoded and encoded at
     * index i: String for 0, Int for 1 and Float for 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val intSerializer = Int.serializer()
        val floatSerializer = Float.serializer()
        return arrayOf(stringSerializer, intSerializer, floatSerializer)
    }
    
    override fun deserialize(decoder: Decoder): RemoteSummaryResult {
        val serialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        
        // Fields missing from the input keep their default values
        var result = ""
        var result2 = 0
        var result3 = 0f
        var readNext = true
        
        // Elements arrive in input order, not index order, and a key seen twice overwrites the
        // earlier value. For {"years":2.5,"id":7}, result3 becomes 2.5, then result2 becomes 7,
        // then DECODE_DONE ends the loop, giving RemoteSummaryResult("", 7, 2.5f).
        while (readNext) {
            val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (elementIndex) {
                0 -> {
                    result = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                }
                1 -> {
                    result2 = compositeDecoder.decodeIntElement(serialDescriptor, 1)
                }
                2 -> {
                    result3 = compositeDecoder.decodeFloatElement(serialDescriptor, 2)
                }
                CompositeDecoder.DECODE_DONE -> {
                    readNext = false
                }
                else -> {
                    // An index outside 0..2 that is not DECODE_DONE matches no property, so
                    // decoding stops with an error.
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        // Reached only after DECODE_DONE, closing the structure opened before the loop.
        compositeDecoder.endStructure(serialDescriptor)
        return RemoteSummaryResult(result, result2, result3)
    }

    /**
     * Elements are written in index order and each is checked on its own. Under a format that
     * declines defaults, RemoteSummaryResult("", 7, 0f) writes only id.
     */
    override fun serialize(encoder: Encoder, value: RemoteSummaryResult) {
        val serialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        
        // Default values are written only when the format asks for them
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.category != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.category)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.id != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 1, value.id)
        }
        // compareTo keeps -0f apart from the default. -0f == 0f is true, but (-0f).compareTo(0f)
        // is -1, so -0f is still written, and NaN is written too.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.years.compareTo(0f) != 0) {
            compositeEncoder.encodeFloatElement(serialDescriptor, 2, value.years)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }
}
