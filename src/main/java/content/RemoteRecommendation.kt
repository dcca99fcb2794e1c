/*
 * Describes a recommendation category (an id, a name, a float years value and its subcategories)
 * and holds a built-in catalogue of such categories decoded from an embedded JSON array. Decoding
 * uses the shared JsonProvider.json instance with a list serializer over this class's own
 * serializer. Each element's keys therefore match the property names here, while subcategory keys
 * follow Subcategory's serial names. The catalogue lives in the companion, so callers read
 * RemoteRecommendation.categories directly without building anything.
 */
package content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import serialization.JsonProvider

/**
 * Every property has a default, so a JSON object missing a key still decodes, taking 0, an empty
 * string, an empty list or 0f for it. The SerialName sets the descriptor name used when this type
 * is encoded polymorphically. It renames no JSON key, which is why the embedded array uses id,
 * name, years and subcategories as written.
 */
@Serializable
@SerialName("com.fenlerex.core.network.recomendation.RemoteRecommendation")
data class RemoteRecommendation(
    val id: Int = 0,
    val name: String = "",
    val subcategories: List<Subcategory> = listOf(),
    val years: Float = 0f
) {
    /**
     * Being a companion property, categories is computed during the class's static initialization,
     * so the JSON is parsed once and the resulting list is shared by every reader. A malformed
     * literal, or a value that does not fit these types, throws from that initialization instead
     * of producing a partial or empty list. serializer() resolves to the generated serializer of
     * RemoteRecommendation, and ListSerializer wraps it because the top-level JSON value is an
     * array.
     */
    companion object {
        /**
         * The literal lists eight categories in id order 4, 5, 6, 7, 8, 1, 2, 3, plus 32
         * subcategories whose ids 1 to 32 each occur once. Within a category, subcategories run by
         * descending id rather than by sort_order. For example, Diet gives Snack (id 5, sort_order
         * 2) before Dessert (id 4, sort_order 5), so display order must come from sorting on
         * sortOrder. promptId need not equal id: Snack has id 5 but prompt_id 2. Decimal years
         * values are rounded to the nearest Float, and trimIndent only strips whitespace that JSON
         * parsing ignores anyway.
         */
        val categories = JsonProvider.json.decodeFromString(
            ListSerializer(serializer()),
            """
            [
              {
                "id": 4,
                "name": "Supplements",
                "years": 0.36769205,
                "subcategories": [
                  {
                    "id": 20,
                    "item_name": "Supplements to Avoid",
                    "prompt_id": 21,
                    "sort_order": 2
                  },
                  {
                    "id": 19,
                    "item_name": "Supplements to Consider",
                    "prompt_id": 19,
                    "sort_order": 1
                  }
                ]
              },
              {
                "id": 5,
                "name": "Community",
                "years": 7.353842,
                "subcategories": [
                  {
                    "id": 29,
                    "item_name": "Community Connection",
                    "prompt_id": 29,
                    "sort_order": 3
                  },
                  {
                    "id": 28,
                    "item_name": "1:1 Time with Family or Friends",
                    "prompt_id": 27,
                    "sort_order": 1
                  },
                  {
                    "id": 27,
                    "item_name": "Group Get-Togethers",
                    "prompt_id": 28,
                    "sort_order": 2
                  }
                ]
              },
              {
                "id": 6,
                "name": "Substance Use",
                "years": 1.1949992,
                "subcategories": [
                  {
                    "id": 32,
                    "item_name": "Stop smoking",
                    "prompt_id": 32,
                    "sort_order": 3
                  },
                  {
                    "id": 31,
                    "item_name": "Quit drinking altogether",
                    "prompt_id": 31,
                    "sort_order": 2
                  },
                  {
                    "id": 30,
                    "item_name": "Limit the number of drinks I have tonight",
                    "prompt_id": 30,
                    "sort_order": 1
                  }
                ]
              },
              {
                "id": 7,
                "name": "Mental Health",
                "years": 3.6401515,
                "subcategories": [
                  {
                    "id": 26,
                    "item_name": "Best Therapist Type for You",
                    "prompt_id": 24,
                    "sort_order": 6
                  },
                  {
                    "id": 25,
                    "item_name": "Meditation",
                    "prompt_id": 23,
                    "sort_order": 5
                  },
                  {
                    "id": 24,
                    "item_name": "Procrastination",
                    "prompt_id": 20,
                    "sort_order": 4
                  },
                  {
                    "id": 23,
                    "item_name": "Panic Attack",
                    "prompt_id": 26,
                    "sort_order": 3
                  },
                  {
                    "id": 22,
                    "item_name": "Depression",
                    "prompt_id": 25,
                    "sort_order": 2
                  },
                  {
                    "id": 21,
                    "item_name": "Anxiety",
                    "prompt_id": 22,
                    "sort_order": 1
                  }
                ]
              },
              {
                "id": 8,
                "name": "Healthcare",
                "years": 10.66307,
                "subcategories": [
                  {
                    "id": 18,
                    "item_name": "Cancer Screening",
                    "prompt_id": 18,
                    "sort_order": 4
                  },
                  {
                    "id": 17,
                    "item_name": "Testing to Consider",
                    "prompt_id": 17,
                    "sort_order": 3
                  },
                  {
                    "id": 16,
                    "item_name": "Medications to Consider",
                    "prompt_id": 16,
                    "sort_order": 2
                  },
                  {
                    "id": 15,
                    "item_name": "Cheat Sheet for Doctor Visit",
                    "prompt_id": 15,
                    "sort_order": 1
                  }
                ]
              },
              {
                "id": 1,
                "name": "Diet",
                "years": 2.6381907,
                "subcategories": [
                  {
                    "id": 6,
                    "item_name": "Foods to Avoid",
                    "prompt_id": 6,
                    "sort_order": 6
                  },
                  {
                    "id": 5,
                    "item_name": "Snack",
                    "prompt_id": 2,
                    "sort_order": 2
                  },
                  {
                    "id": 4,
                    "item_name": "Dessert",
                    "prompt_id": 5,
                    "sort_order": 5
                  },
                  {
                    "id": 3,
                    "item_name": "Dinner",
                    "prompt_id": 4,
                    "sort_order": 4
                  },
                  {
                    "id": 2,
                    "item_name": "Lunch",
                    "prompt_id": 3,
                    "sort_order": 3
                  },
                  {
                    "id": 1,
                    "item_name": "Breakfast",
                    "prompt_id": 1,
                    "sort_order": 1
                  }
                ]
              },
              {
                "id": 2,
                "name": "Exercise",
                "years": 3.7320747,
                "subcategories": [
                  {
                    "id": 14,
                    "item_name": "Flexibility",
                    "prompt_id": 14,
                    "sort_order": 4
                  },
                  {
                    "id": 13,
                    "item_name": "Strength",
                    "prompt_id": 13,
                    "sort_order": 3
                  },
                  {
                    "id": 12,
                    "item_name": "Cardio",
                    "prompt_id": 12,
                    "sort_order": 2
                  },
                  {
                    "id": 11,
                    "item_name": "Motivation to Exercise Today",
                    "prompt_id": 11,
                    "sort_order": 1
                  }
                ]
              },
              {
                "id": 3,
                "name": "Sleep",
                "years": 2.5738447,
                "subcategories": [
                  {
                    "id": 10,
                    "item_name": "Stay Asleep Longer",
                    "prompt_id": 10,
                    "sort_order": 4
                  },
                  {
                    "id": 9,
                    "item_name": "Improve Sleep",
                    "prompt_id": 9,
                    "sort_order": 2
                  },
                  {
                    "id": 8,
                    "item_name": "Fall Asleep Faster",
                    "prompt_id": 8,
                    "sort_order": 3
                  },
                  {
                    "id": 7,
                    "item_name": "Sleep Analysis",
                    "prompt_id": 7,
                    "sort_order": 1
                  }
                ]
              }
            ]""".trimIndent()
        )
    }
}
