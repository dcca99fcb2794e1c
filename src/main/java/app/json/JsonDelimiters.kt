/*
 * Encodes the JSON array delimiters and the element separator once per charset, so callers can
 * write ready-made bytes around streamed elements.
 */
package app.json

import io.ktor.utils.io.charsets.encodeToByteArray
import java.nio.charset.Charset

internal class JsonDelimiters(charset: Charset) {
        /**
         * UTF-8 encodes directly; other charsets get a fresh encoder per property over the
         * one-character range.
         */
        val arrayStartBytes = if (charset == Charsets.UTF_8) "[".encodeToByteArray() else charset.newEncoder().encodeToByteArray("[", 0, 1)
        val arrayEndBytes = if (charset == Charsets.UTF_8) "]".encodeToByteArray() else charset.newEncoder().encodeToByteArray("]", 0, 1)
        val commaBytes = if (charset == Charsets.UTF_8) ",".encodeToByteArray() else charset.newEncoder().encodeToByteArray(",", 0, 1)
    }
