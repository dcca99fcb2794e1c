/*
 * Decodes JSON through the polymorphic serializer, whose "type" field picks the response class,
 * and checks the mapped fields. Snake-case keys must land on the camel-case properties, and absent
 * screens or fields must take the Configuration2 defaults.
 */
package belsarel

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** Flag values as LaunchDarkly serves them, read through the app's response serializers. */
class LaunchDarklyResponseTest {
    private fun parse(json: String) = Json.decodeFromString(LaunchDarklyResponseSerializers.serializer(), json)

    @Test
    fun paywallFlowReadsEachScreenAndDefaultsTheRest() {
        val flow = parse(
            """{"type":"PaywallFlowResponse","post_survey":{"active":true,"can_skip":true,"location":"results"},"home":{"active":true}}"""
        ) as PaywallFlowResponse
        assertEquals(Configuration2(active = true, canSkip = true, location = "results"), flow.postSurvey)
        assertEquals(Configuration2(active = true), flow.home)
        assertEquals(Configuration2(), flow.chart)
    }

    @Test
    fun belsaRelKeysComeFromTheProductionIdsCutAtTheColon() {
        val ids = parse(
            """{"type":"BelsaRelResponse","android":{"production":{"annual_product_id":"yearly:base","free_product_id":"free:base","monthly_product_id":"monthly"}}}"""
        ) as BelsaRelResponse
        // Only the annual id loses its part after the colon; the free id keeps its suffix, and the
        // monthly id has no colon to cut.
        assertEquals(listOf("yearly", "free:base", "monthly"), listOf(ids.annualAppKey, ids.freeProductKey, ids.monthlyAppKey))
    }
}
