/*
 * Converts RemoteSurveyResults to and from kotlinx.serialization formats, using snake_case element
 * names such as biological_age and years_remaining_current in place of the Kotlin property names.
 * The descriptor built in init assigns indices 0 to 14 in property declaration order.
 * childSerializers, the decode branches, the constructor call and the encode checks all depend on
 * that numbering. Decoding accepts any subset of elements in any order and falls back to defaults
 * for the rest. Encoding skips default values unless the format requests them. The file-level
 * suppression lets the library's internal descriptor and serializer types be referenced.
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
object RemoteSurveyResultsSerializer : GeneratedSerializer<RemoteSurveyResults> {
    override val descriptor: SerialDescriptor

    /**
     * The count 15 must match the number of addElement calls, and each call's position becomes
     * that element's index. Changing a name string here changes the key read and written without
     * touching the property. Every element is optional, so a partial object still decodes.
     */
    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.question.RemoteSurveyResults", this, 15)
        serialDescriptor.addElement("age", true)
        serialDescriptor.addElement("biological_age", true)
        serialDescriptor.addElement("death_date_current", true)
        serialDescriptor.addElement("death_date_max", true)
        serialDescriptor.addElement("gender", true)
        serialDescriptor.addElement("health_score", true)
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("percentile", true)
        serialDescriptor.addElement("race", true)
        serialDescriptor.addElement("status", true)
        serialDescriptor.addElement("user_id", true)
        serialDescriptor.addElement("years_remaining_current", true)
        serialDescriptor.addElement("years_remaining_default", true)
        serialDescriptor.addElement("years_remaining_max", true)
        serialDescriptor.addElement("years_remaining_min", true)
        descriptor = serialDescriptor
    }
    
    /**
     * Empty because RemoteSurveyResults is not generic.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    
    /**
     * One entry per element in index order, reusing the three local serializers. Entry i must
     * agree with the decode and encode calls for index i: index 1 (biological_age) is Double and
     * index 2 (death_date_current) is String.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        val doubleSerializer = Double.serializer()
        val stringSerializer = String.serializer()
        return arrayOf(intSerializer, doubleSerializer, stringSerializer, stringSerializer, stringSerializer, intSerializer, intSerializer, intSerializer, stringSerializer, stringSerializer, intSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer)
    }

    /**
     * Reads elements as the input presents them and calls the constructor only once the input is
     * exhausted, so values may arrive in any order.
     */
    override fun deserialize(decoder: Decoder): RemoteSurveyResults {
        val serialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        
        // Fields missing from the input keep their default values
        var result = 0
        // Each local holds the value for one index, from result for index 0 through result15 for
        // index 14, matching the constructor's argument order at the end.
        var result2 = 0.0
        var result3 = ""
        var result4 = ""
        var result5 = ""
        var result6 = 0
        var result7 = 0
        var result8 = 0
        var result9 = ""
        var result10 = ""
        var result11 = 0
        var result12 = 0.0
        var result13 = 0.0
        var result14 = 0.0
        var result15 = 0.0
        var readNext = true
        
        // A repeated key overwrites its earlier value. For {"health_score":80,"age":40}, index 5
        // and then index 0 are read, and everything else keeps its default, giving age 40 and
        // healthScore 80.
        while (readNext) {
            val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (elementIndex) {
                0 -> {
                    result = compositeDecoder.decodeIntElement(serialDescriptor, 0)
                }
                1 -> {
                    result2 = compositeDecoder.decodeDoubleElement(serialDescriptor, 1)
                }
                2 -> {
                    result3 = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                }
                3 -> {
                    result4 = compositeDecoder.decodeStringElement(serialDescriptor, 3)
                }
                4 -> {
                    result5 = compositeDecoder.decodeStringElement(serialDescriptor, 4)
                }
                5 -> {
                    result6 = compositeDecoder.decodeIntElement(serialDescriptor, 5)
                }
                6 -> {
                    result7 = compositeDecoder.decodeIntElement(serialDescriptor, 6)
                }
                7 -> {
                    result8 = compositeDecoder.decodeIntElement(serialDescriptor, 7)
                }
                8 -> {
                    result9 = compositeDecoder.decodeStringElement(serialDescriptor, 8)
                }
                9 -> {
                    result10 = compositeDecoder.decodeStringElement(serialDescriptor, 9)
                }
                10 -> {
                    result11 = compositeDecoder.decodeIntElement(serialDescriptor, 10)
                }
                11 -> {
                    result12 = compositeDecoder.decodeDoubleElement(serialDescriptor, 11)
                }
                12 -> {
                    result13 = compositeDecoder.decodeDoubleElement(serialDescriptor, 12)
                }
                13 -> {
                    result14 = compositeDecoder.decodeDoubleElement(serialDescriptor, 13)
                }
                14 -> {
                    result15 = compositeDecoder.decodeDoubleElement(serialDescriptor, 14)
                }
                CompositeDecoder.DECODE_DONE -> {
                    readNext = false
                }
                else -> {
                    // An index beyond 14 has no matching property, so decoding fails rather than
                    // dropping the value.
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        // Runs only after DECODE_DONE, letting the decoder finish the object it opened.
        compositeDecoder.endStructure(serialDescriptor)
        // Arguments go by position, so the resultN numbering must line up with the property order.
        // Swapping same-typed locals such as result3 and result4 would still compile.
        return RemoteSurveyResults(result, result2, result3, result4, result5, result6, result7, result8, result9, result10, result11, result12, result13, result14, result15)
    }

    /**
     * Writes elements in index order, and each one is decided separately. Under a format that
     * declines defaults, a result with only age 40 and userId 12 set writes just age and user_id.
     */
    override fun serialize(encoder: Encoder, value: RemoteSurveyResults) {
        val serialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        
        // Default values are written only when the format asks for them
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.age != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 0, value.age)
        }
        // compareTo treats -0.0 as different from 0.0, so a biologicalAge of -0.0 is still
        // written, whereas == would count it as the default. NaN is written as well.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.biologicalAge.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 1, value.biologicalAge)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.deathDateCurrent != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.deathDateCurrent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.deathDateMax != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, value.deathDateMax)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.gender != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 4, value.gender)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.healthScore != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 5, value.healthScore)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || value.id != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 6, value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.percentile != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 7, value.percentile)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || value.race != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 8, value.race)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || value.status != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 9, value.status)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || value.userId != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 10, value.userId)
        }
        // The four years_remaining doubles use the same compareTo check, so 0.0 is skipped and any
        // other value, including -0.0, is encoded.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || value.yearsRemainingCurrent.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 11, value.yearsRemainingCurrent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || value.yearsRemainingDefault.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 12, value.yearsRemainingDefault)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || value.yearsRemainingMax.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 13, value.yearsRemainingMax)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || value.yearsRemainingMin.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 14, value.yearsRemainingMin)
        }
        // Closes the object after all fifteen checks, whether or not any element was written. An
        // all-default value under a format that declines defaults therefore encodes as an empty
        // structure.
        compositeEncoder.endStructure(serialDescriptor)
    }
}
