/*
 * Picks a Ktor serialization extension for a format: a Json instance gets JSON extensions built
 * around that same instance, and any other format gets null, leaving the caller without an
 * extension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.json

import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.json.Json

class JsonFormatFactory{
     fun createSerializer(format: SerialFormat): KotlinxSerializationExtension?{
        return when(format) {
            is Json -> KotlinxSerializationJsonExtensions(format)
            else -> null
        }
    }


}
