/*
 * Serializes RemoteFromImage by hand, mapping its ten String properties to Branch-style keys that
 * carry a "~" or "+" prefix. The descriptor lists ten optional elements in a fixed order.
 * childSerializers, deserialize and serialize all address fields by that same index, so adding or
 * reordering a field means changing all four together. Decoding starts every field at "" so that
 * keys absent from the input keep the data-class default. Encoding leaves out empty fields unless
 * the format asks for defaults. The file-level suppression allows access to the internal
 * GeneratedSerializer and plugin descriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package deeplink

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

/**
 * Serializer customizado para RemoteFromImage.
 * Encoda todos campos como String.
 */
@OptIn(InternalSerializationApi::class)
object RemoteFromImageSerializer : GeneratedSerializer<RemoteFromImage> {

    /**
     * Passing true for each element marks it optional, so the decoder does not reject input that
     * lacks the key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.fenlerex.core.deeplink.RemoteFromImage",
        generatedSerializer = this,
        elementsCount = 10,
    ).apply {
        // Element positions here, from 0 to 9, are the indices used in the when branches and the
        // encode calls below.
        addElement("~channel", true)
        addElement("+click_timestamp", true)
        addElement("+clicked_branch_link", true)
        addElement("~creation_source", true)
        addElement("~id", true)
        addElement("~invite_code", true)
        addElement("+is_first_session", true)
        addElement("+match_guaranteed", true)
        addElement("~referring_link", true)
        addElement("~share_card", true)
    }

    /**
     * Must match the descriptor's element order one for one; every element is a plain String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), // ~channel
        String.serializer(), // +click_timestamp
        String.serializer(), // +clicked_branch_link
        String.serializer(), // ~creation_source
        String.serializer(), // ~id
        String.serializer(), // ~invite_code
        String.serializer(), // +is_first_session
        String.serializer(), // +match_guaranteed
        String.serializer(), // ~referring_link
        String.serializer(), // ~share_card
    )

    /**
     * RemoteFromImage has no type parameters, so there is nothing to supply here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): RemoteFromImage {
        val input = decoder.beginStructure(descriptor)
        // Each local starts at the same "" default as the constructor, so a missing key gives the
        // same result as the default value.
        var channel = ""
        var clickTimestamp = ""
        var clickedBranchLink = ""
        var creationSource = ""
        var id = ""
        var inviteCode = ""
        var isFirstSession = ""
        var matchGuaranteed = ""
        var referringLink = ""
        var shareCard = ""

        // Reads keys in whatever order the input has them. A repeated key overwrites the earlier
        // value. For example, {"~channel":"sms"} yields index 0, so channel becomes "sms" and the
        // other nine stay "".
        while (true) {
            val idx = input.decodeElementIndex(descriptor)
            if (idx == CompositeDecoder.DECODE_DONE) break

            // Any index outside 0..9 hits the else branch and throws UnknownFieldException.
            when (idx) {
                0 -> channel = input.decodeStringElement(descriptor, 0)
                1 -> clickTimestamp = input.decodeStringElement(descriptor, 1)
                2 -> clickedBranchLink = input.decodeStringElement(descriptor, 2)
                3 -> creationSource = input.decodeStringElement(descriptor, 3)
                4 -> id = input.decodeStringElement(descriptor, 4)
                5 -> inviteCode = input.decodeStringElement(descriptor, 5)
                6 -> isFirstSession = input.decodeStringElement(descriptor, 6)
                7 -> matchGuaranteed = input.decodeStringElement(descriptor, 7)
                8 -> referringLink = input.decodeStringElement(descriptor, 8)
                9 -> shareCard = input.decodeStringElement(descriptor, 9)
                else -> throw UnknownFieldException(idx)
            }
        }
        // Closes the structure only after DECODE_DONE, which completes the decoder's begin/end
        // pairing.
        input.endStructure(descriptor)
        return RemoteFromImage(
            channel = channel,
            clickTimestamp = clickTimestamp,
            clickedBranchLink = clickedBranchLink,
            creationSource = creationSource,
            id = id,
            inviteCode = inviteCode,
            isFirstSession = isFirstSession,
            matchGuaranteed = matchGuaranteed,
            referringLink = referringLink,
            shareCard = shareCard,
        )
    }

    /**
     * A field is written when the format wants defaults or when the value differs from "". With
     * defaults off, channel "" is omitted, while channel "sms" is written as "~channel":"sms".
     */
    override fun serialize(encoder: Encoder, value: RemoteFromImage) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.channel != "") {
            output.encodeStringElement(descriptor, 0, value.channel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.clickTimestamp != "") {
            output.encodeStringElement(descriptor, 1, value.clickTimestamp)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.clickedBranchLink != "") {
            output.encodeStringElement(descriptor, 2, value.clickedBranchLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.creationSource != "") {
            output.encodeStringElement(descriptor, 3, value.creationSource)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.id != "") {
            output.encodeStringElement(descriptor, 4, value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.inviteCode != "") {
            output.encodeStringElement(descriptor, 5, value.inviteCode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.isFirstSession != "") {
            output.encodeStringElement(descriptor, 6, value.isFirstSession)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.matchGuaranteed != "") {
            output.encodeStringElement(descriptor, 7, value.matchGuaranteed)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.referringLink != "") {
            output.encodeStringElement(descriptor, 8, value.referringLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.shareCard != "") {
            output.encodeStringElement(descriptor, 9, value.shareCard)
        }
        // Matches the beginStructure call above.
        output.endStructure(descriptor)
    }
}
