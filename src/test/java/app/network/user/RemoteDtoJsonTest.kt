/*
 * Checks that the shared Json configuration decodes server payloads into the app's DTOs and
 * encodes them back to equal JSON. Comparisons use the JsonObjects that fields parses, so key
 * order and whitespace don't matter. The cases are a full user with an unknown key, survey results
 * with a derived death age, a health document whose size is beyond Int range, a type mismatch that
 * must throw, and a nearly empty user that falls back to defaults.
 */
package app.network.user

import health.document.RemoteHealthDocument
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import serialization.JsonProvider
import survey3.RemoteSurveyResults

/** Server payloads read and written through the app's own Json (JsonProvider.json). */
class RemoteDtoJsonTest {
    private val json = JsonProvider.json

    /**
     * Parses the text as a tree with no target type; jsonObject throws if the result isn't a JSON
     * object.
     */
    private fun fields(text: String): JsonObject = json.parseToJsonElement(text).jsonObject

    @Test
    fun remoteUserSampleDecodesAndEncodesBackToTheSameFields() {
        // The second sample payload of RemoteUser.kt: no tokens, a product_config the class lacks.
        val sample = """{"id": 712, "status": null, "user_type": "test",
            "uuid": "ce36142c-2f12-4929-bd28-357092557ca3", "email": null, "phone": "+15555550100",
            "external_id": null, "tz_offset": -7, "age": 24, "gender": "Male", "race": "Hispanic",
            "email_verified": false, "phone_verified": true, "last_verification_type": "sms",
            "latest_version": "v1.0.0", "created_at": "2024-07-15T00:51:27Z", "updated_at": "2024-07-15T16:55:02Z",
            "subscription": {"product_id": "default", "active": false, "period_type": null,
              "last_paywall_at": null, "show_paywall": true, "unsubscribed_at": null},
            "allowed_categories": [8, 1, 2],
            "product_config": {"product_id": "default", "config": {"app_features": {"config_value": {"allowed_categories": 3}}}}}"""
        // This decode succeeds even though product_config has no matching property, so the
        // configuration must ignore unknown keys.
        val user = json.decodeFromString(RemoteUser.serializer(), sample)
        assertEquals(712, user.id)
        assertEquals(-7, user.tzOffset)
        assertEquals("+15555550100", user.phone)
        assertEquals(listOf("8", "1", "2"), user.allowedCategories)
        assertEquals(Subscription(productId = "default", showPaywall = true), user.subscription)
        assertTrue(user.needsLogin)
        assertEquals(setOf("8", "1", "2"), user.toUser().allowedCategories)

        val written = fields(json.encodeToString(RemoteUser.serializer(), user))
        val read = fields(sample)
        // Each key in the sample must come back with the same JSON value, with the key as the
        // assertion message. Keys found only in the written output are not checked. product_config
        // is skipped because it is dropped on decode, and allowed_categories because it comes back
        // as strings.
        for (key in read.keys - "product_config" - "allowed_categories") assertEquals(key, read[key], written[key])
        // Lenient decoding read the category ids as strings, and they are written back as strings.
        assertEquals(listOf("8", "1", "2"), written["allowed_categories"]!!.jsonArray.map { it.jsonPrimitive.content })
        assertEquals(user, json.decodeFromString(RemoteUser.serializer(), written.toString()))
    }

    @Test
    fun surveyResultAndHealthDocumentRoundTrip() {
        val result = """{"age": 40, "biological_age": 37.5, "death_date_current": "2061-03-05",
            "death_date_max": "2068-09-01", "gender": "Female", "health_score": 81, "id": 9,
            "percentile": 72, "race": "Asian", "status": "complete", "user_id": 712,
            "years_remaining_current": 36.4, "years_remaining_default": 38.0,
            "years_remaining_max": 43.9, "years_remaining_min": 30.2}"""
        val survey = json.decodeFromString(RemoteSurveyResults.serializer(), result)
        assertEquals(37.5, survey.biologicalAge, 0.0)
        assertEquals("2061-03-05", survey.deathDateCurrent)
        assertEquals(712, survey.userId)
        // The expected 76 equals the payload's age 40 plus years_remaining_current 36.4, with the
        // fraction dropped.
        assertEquals(76, survey.toHealthResults().currentDeathAge)
        assertEquals(fields(result), fields(json.encodeToString(RemoteSurveyResults.serializer(), survey)))

        val document = """{"comments": "fasting", "file_size": 3000000000, "file_type": "pdf",
            "original_filename": "labs.pdf", "tags": "blood", "user_document_id": 31}"""
        val health = json.decodeFromString(RemoteHealthDocument.serializer(), document)
        // 3000000000 is above Int.MAX_VALUE (2147483647), so fileSize has to be a Long for this to
        // decode.
        assertEquals(3000000000L, health.fileSize)
        assertEquals(fields(document), fields(json.encodeToString(RemoteHealthDocument.serializer(), health)))
    }

    @Test(expected = SerializationException::class)
    fun aNonNumericIdFailsTheDecode() {
        // Unlike allowed_categories, where numbers filled string fields, the text "seven" can't be
        // read as the numeric id, so decoding throws SerializationException.
        json.decodeFromString(RemoteUser.serializer(), """{"id": "seven", "uuid": "x"}""")
    }

    @Test
    fun absentKeysTakeTheDefaults() {
        // Only error and the two tokens are given, so id, uuid and every other field must have
        // defaults; otherwise decoding would fail on a missing field.
        val user = json.decodeFromString(RemoteUser.serializer(), """{"error": "bad token", "access_token": "a", "refresh_token": "r"}""")
        assertTrue(user.hasError)
        assertFalse(user.needsLogin)
        assertEquals(emptyList<String>(), user.allowedCategories)
        assertEquals("bad token", fields(json.encodeToString(RemoteUser.serializer(), user))["error"]!!.jsonPrimitive.content)
    }
}
