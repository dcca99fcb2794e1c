/*
 * Holds one insight item as a serializable record and a built-in set of insight categories decoded
 * from embedded JSON. Each field maps to a snake_case JSON key through @SerialName. Encoding and
 * decoding go through RemoteCalneTecSerializer instead of a generated serializer. The companion's
 * serializers array lines up with the seven constructor parameters in order, and slot 4 holds the
 * list serializer for response options. Companion properties are initialized in the order they are
 * declared, so serializers is already filled in when the defaultInsights decode runs.
 */
package app.health

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * The descriptor indices follow the constructor order: 0 current_value, 1 item_order, 2 key_name,
 * 3 name, 4 response_options, 5 source, 6 survey_question_id. This is why the serializers array
 * has 7 slots and why response options sit at slot 4. The Kotlin defaults (0, "", null) apply when
 * the class is built directly. Items come in two shapes in the embedded data: profile items have
 * key_name and no options, and survey items have survey_question_id and exactly four response
 * options.
 */
@Serializable(with = RemoteCalneTecSerializer::class)
data class RemoteCalneTec(
    @SerialName("current_value")
    val currentValue: String? = null,
    @SerialName("item_order")
    val itemOrder: Int = 0,
    @SerialName("key_name")
    val keyName: String? = null,
    val name: String = "",
    @SerialName("response_options")
    val responseOptions: List<ResponseOption>? = null,
    val source: String = "",
    @SerialName("survey_question_id")
    val surveyQuestionId: Int? = null,
) {
    /**
     * defaultInsights is decoded with the default Json instance the first time the companion is
     * accessed. In that configuration, any key in the text that the target types do not declare
     * causes an exception during initialization. The order of the array is not the display order:
     * Basic has category_order 1 but is third in the text, and Diet lists its item_order 1 entry
     * last. Some questions also list response_id from 4 down to 1. current_value can be JSON null
     * (Healthcare items) or an empty string (Height), and both must be tolerated.
     */
    companion object {
        /**
         * Positions match descriptor indices; only response_options (4) needs its own serializer.
         * Declared before defaultInsights, whose decode reads it.
         */
        internal val serializers: Array<KSerializer<*>?> =
            arrayOfNulls<KSerializer<*>>(7).also { it[4] = ListSerializer(ResponseOptionSerializer) }

        // Built-in insight categories parsed from an embedded JSON document.
        val defaultInsights = Json.decodeFromString<List<CalneTecCategory>>(
            """
            [
              {
                "category": "Community",
                "category_order": 5,
                "items": [
                  {
                    "item_order": 1,
                    "name": "Frequency of Spending Time with Friends, Family, or Community",
                    "survey_question_id": 17,
                    "current_value": "Daily",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Never"
                      },
                      {
                        "response_id": 2,
                        "response_text": "A few times a month"
                      },
                      {
                        "response_id": 3,
                        "response_text": "Weekly"
                      },
                      {
                        "response_id": 4,
                        "response_text": "Daily"
                      }
                    ]
                  },
                  {
                    "item_order": 2,
                    "name": "Supportiveness of Social Circle",
                    "survey_question_id": 18,
                    "current_value": "Slightly supportive",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Not supportive"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Slightly supportive"
                      },
                      {
                        "response_id": 3,
                        "response_text": "Fairly supportive"
                      },
                      {
                        "response_id": 4,
                        "response_text": "Completely supportive"
                      }
                    ]
                  },
                  {
                    "item_order": 3,
                    "name": "Relationship Status",
                    "survey_question_id": 30,
                    "current_value": "In a long-term relationship",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 3,
                        "response_text": "In a long-term relationship"
                      },
                      {
                        "response_id": 4,
                        "response_text": "Married"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Single"
                      },
                      {
                        "response_id": 1,
                        "response_text": "Divorced/Widowed/Separated"
                      }
                    ]
                  },
                  {
                    "item_order": 4,
                    "name": "Children",
                    "survey_question_id": 31,
                    "current_value": "No, and not planning to",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 4,
                        "response_text": "Yes, not living at home"
                      },
                      {
                        "response_id": 3,
                        "response_text": "Yes, living at home"
                      },
                      {
                        "response_id": 2,
                        "response_text": "No, but planning to"
                      },
                      {
                        "response_id": 1,
                        "response_text": "No, and not planning to"
                      }
                    ]
                  }
                ]
              },
              {
                "category": "Substance Use",
                "category_order": 8,
                "items": [
                  {
                    "item_order": 1,
                    "name": "Weekly Alcoholic Drinks Consumption",
                    "survey_question_id": 20,
                    "current_value": "1-7 drinks per week",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "15 or more drinks per week"
                      },
                      {
                        "response_id": 2,
                        "response_text": "8-14 drinks per week"
                      },
                      {
                        "response_id": 3,
                        "response_text": "1-7 drinks per week"
                      },
                      {
                        "response_id": 4,
                        "response_text": "I don't drink"
                      }
                    ]
                  },
                  {
                    "item_order": 2,
                    "name": "Nicotine Use Status",
                    "survey_question_id": 21,
                    "current_value": "Current daily user",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Current daily user"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Current occasional user"
                      },
                      {
                        "response_id": 3,
                        "response_text": "Former user"
                      },
                      {
                        "response_id": 4,
                        "response_text": "Never used"
                      }
                    ]
                  }
                ]
              },
              {
                "category": "Basic",
                "category_order": 1,
                "items": [
                  {
                    "item_order": 1,
                    "name": "Name",
                    "key_name": "first_name",
                    "current_value": "Alex",
                    "source": "user"
                  },
                  {
                    "item_order": 2,
                    "name": "Age",
                    "key_name": "age",
                    "current_value": "24",
                    "source": "user"
                  },
                  {
                    "item_order": 3,
                    "name": "Gender",
                    "key_name": "gender",
                    "current_value": "Male",
                    "source": "user"
                  },
                  {
                    "item_order": 4,
                    "name": "Height",
                    "key_name": "height",
                    "current_value": "",
                    "source": "health_metric"
                  },
                  {
                    "item_order": 5,
                    "name": "Weight",
                    "key_name": "weight",
                    "current_value": "48 kg",
                    "source": "health_metric"
                  }
                ]
              },
              {
                "category": "Healthcare",
                "category_order": 7,
                "items": [
                  {
                    "item_order": 1,
                    "name": "Medical History",
                    "key_name": "medical_history",
                    "current_value": null,
                    "source": "health_metric"
                  },
                  {
                    "item_order": 2,
                    "name": "Medication",
                    "key_name": "medication",
                    "current_value": null,
                    "source": "health_metric"
                  },
                  {
                    "item_order": 3,
                    "name": "Allergies",
                    "key_name": "allergies",
                    "current_value": null,
                    "source": "health_metric"
                  },
                  {
                    "item_order": 4,
                    "name": "Family Medical History",
                    "key_name": "family_medical_history",
                    "current_value": null,
                    "source": "health_metric"
                  },
                  {
                    "item_order": 5,
                    "name": "Lifespan of Biological Grandparents",
                    "survey_question_id": 7,
                    "current_value": "Under 70",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Under 70"
                      },
                      {
                        "response_id": 2,
                        "response_text": "70-79"
                      },
                      {
                        "response_id": 3,
                        "response_text": "80-89"
                      },
                      {
                        "response_id": 4,
                        "response_text": "90"
                      }
                    ]
                  }
                ]
              },
              {
                "category": "Exercise",
                "category_order": 3,
                "items": [
                  {
                    "item_order": 1,
                    "name": "Frequency of Cardio Exercise",
                    "survey_question_id": 1,
                    "current_value": "Rarely or never",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Rarely or never"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Less than 150 minutes"
                      },
                      {
                        "response_id": 3,
                        "response_text": "150-300 minutes"
                      },
                      {
                        "response_id": 4,
                        "response_text": "More than 300 minutes"
                      }
                    ]
                  },
                  {
                    "item_order": 2,
                    "name": "Frequency of Yoga or Stretching",
                    "survey_question_id": 3,
                    "current_value": "Never",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Never"
                      },
                      {
                        "response_id": 2,
                        "response_text": "A few times a month"
                      },
                      {
                        "response_id": 3,
                        "response_text": "1-2 times per week"
                      },
                      {
                        "response_id": 4,
                        "response_text": "3 or more times per week"
                      }
                    ]
                  },
                  {
                    "item_order": 3,
                    "name": "Daily Sitting Duration",
                    "survey_question_id": 5,
                    "current_value": "4-8 hours",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "More than 8 hours"
                      },
                      {
                        "response_id": 2,
                        "response_text": "4-8 hours"
                      },
                      {
                        "response_id": 3,
                        "response_text": "2-4 hours"
                      },
                      {
                        "response_id": 4,
                        "response_text": "Less than 2 hours"
                      }
                    ]
                  },
                  {
                    "item_order": 4,
                    "name": "Frequency of Weightlifting",
                    "survey_question_id": 2,
                    "current_value": "Less than once a week",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Rarely or never"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Less than once a week"
                      },
                      {
                        "response_id": 3,
                        "response_text": "1-2 days per week"
                      },
                      {
                        "response_id": 4,
                        "response_text": "More than 2 days per week"
                      }
                    ]
                  }
                ]
              },
              {
                "category": "Sleep",
                "category_order": 4,
                "items": [
                  {
                    "item_order": 1,
                    "name": "Frequency of Getting at Least 7 Hours of Sleep",
                    "survey_question_id": 13,
                    "current_value": "3-4 nights per week",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Never"
                      },
                      {
                        "response_id": 2,
                        "response_text": "1-2 nights per week"
                      },
                      {
                        "response_id": 3,
                        "response_text": "3-4 nights per week"
                      },
                      {
                        "response_id": 4,
                        "response_text": "5 or more nights per week"
                      }
                    ]
                  },
                  {
                    "item_order": 2,
                    "name": "Frequency of Trouble Falling Asleep or Staying Asleep",
                    "survey_question_id": 14,
                    "current_value": "3-4 nights per week",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "5 or more nights per week"
                      },
                      {
                        "response_id": 2,
                        "response_text": "3-4 nights per week"
                      },
                      {
                        "response_id": 3,
                        "response_text": "1-2 nights per week"
                      },
                      {
                        "response_id": 4,
                        "response_text": "Never"
                      }
                    ]
                  }
                ]
              },
              {
                "category": "Disease",
                "category_order": 9,
                "items": [
                  {
                    "item_order": 1,
                    "name": "Typical Blood Pressure Reading",
                    "survey_question_id": 32,
                    "current_value": "120/80 to 139/89 (Elevated)",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 4,
                        "response_text": "Below 120/80 (Normal)"
                      },
                      {
                        "response_id": 3,
                        "response_text": "I don't know"
                      },
                      {
                        "response_id": 2,
                        "response_text": "120/80 to 139/89 (Elevated)"
                      },
                      {
                        "response_id": 1,
                        "response_text": "140/90 or higher (High)"
                      }
                    ]
                  },
                  {
                    "item_order": 2,
                    "name": "Typical LDL Cholesterol Level",
                    "survey_question_id": 33,
                    "current_value": "100-159 mg/dL (Borderline high)",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 4,
                        "response_text": "Below 100 mg/dL (Optimal)"
                      },
                      {
                        "response_id": 3,
                        "response_text": "I don't know"
                      },
                      {
                        "response_id": 2,
                        "response_text": "100-159 mg/dL (Borderline high)"
                      },
                      {
                        "response_id": 1,
                        "response_text": "160 mg/dL or higher (High to very high)"
                      }
                    ]
                  },
                  {
                    "item_order": 3,
                    "name": "Typical Fasting Blood Glucose Level",
                    "survey_question_id": 34,
                    "current_value": "Below 100 mg/dL (Normal)",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 4,
                        "response_text": "Below 100 mg/dL (Normal)"
                      },
                      {
                        "response_id": 3,
                        "response_text": "I don't know"
                      },
                      {
                        "response_id": 2,
                        "response_text": "100-125 mg/dL (Prediabetes)"
                      },
                      {
                        "response_id": 1,
                        "response_text": "126 mg/dL or higher (Diabetes)"
                      }
                    ]
                  },
                  {
                    "item_order": 4,
                    "name": "Overweight Status",
                    "survey_question_id": 28,
                    "current_value": "Overweight",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Obese"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Overweight"
                      },
                      {
                        "response_id": 3,
                        "response_text": "Little overweight"
                      },
                      {
                        "response_id": 4,
                        "response_text": "No"
                      }
                    ]
                  },
                  {
                    "item_order": 5,
                    "name": "Other Chronic Diseases",
                    "survey_question_id": 6,
                    "current_value": "I'm not sure",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Yes"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Risk factors for chronic diseases"
                      },
                      {
                        "response_id": 3,
                        "response_text": "I'm not sure"
                      },
                      {
                        "response_id": 4,
                        "response_text": "No"
                      }
                    ]
                  }
                ]
              },
              {
                "category": "Diet",
                "category_order": 2,
                "items": [
                  {
                    "item_order": 2,
                    "name": "Daily Sugar Intake",
                    "survey_question_id": 11,
                    "current_value": "Sweets several times a day",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Sweets several times a day"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Daily sweet treat"
                      },
                      {
                        "response_id": 3,
                        "response_text": "Just a few treats a week"
                      },
                      {
                        "response_id": 4,
                        "response_text": "None"
                      }
                    ]
                  },
                  {
                    "item_order": 3,
                    "name": "Frequency of Including Fruits and Veggies in Meals",
                    "survey_question_id": 8,
                    "current_value": "Rarely or never",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Rarely or never"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Several times a week"
                      },
                      {
                        "response_id": 3,
                        "response_text": "Daily"
                      },
                      {
                        "response_id": 4,
                        "response_text": "5 or more servings every day"
                      }
                    ]
                  },
                  {
                    "item_order": 4,
                    "name": "Frequency of Eating Processed Foods",
                    "survey_question_id": 9,
                    "current_value": "Rarely or never",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Daily"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Several times a week or more"
                      },
                      {
                        "response_id": 3,
                        "response_text": "Once a week"
                      },
                      {
                        "response_id": 4,
                        "response_text": "Rarely or never"
                      }
                    ]
                  },
                  {
                    "item_order": 5,
                    "name": "Daily Water Intake",
                    "survey_question_id": 10,
                    "current_value": "10 or more glasses",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Less than 1 glass"
                      },
                      {
                        "response_id": 2,
                        "response_text": "2-5 glasses"
                      },
                      {
                        "response_id": 3,
                        "response_text": "6-9 glasses"
                      },
                      {
                        "response_id": 4,
                        "response_text": "10 or more glasses"
                      }
                    ]
                  },
                  {
                    "item_order": 1,
                    "name": "Supplements",
                    "key_name": "supplements",
                    "current_value": null,
                    "source": "health_metric"
                  }
                ]
              },
              {
                "category": "Mental Health",
                "category_order": 6,
                "items": [
                  {
                    "item_order": 1,
                    "name": "Impact of Mental Health on Well-Being",
                    "survey_question_id": 22,
                    "current_value": "Mildly",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Severely"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Moderately"
                      },
                      {
                        "response_id": 3,
                        "response_text": "Mildly"
                      },
                      {
                        "response_id": 4,
                        "response_text": "Not at all"
                      }
                    ]
                  },
                  {
                    "item_order": 2,
                    "name": "Frequency of Experiencing Significant Stress",
                    "survey_question_id": 29,
                    "current_value": "Frequently",
                    "source": "survey_question",
                    "response_options": [
                      {
                        "response_id": 1,
                        "response_text": "Almost all the time"
                      },
                      {
                        "response_id": 2,
                        "response_text": "Frequently"
                      },
                      {
                        "response_id": 3,
                        "response_text": "Occasionally"
                      },
                      {
                        "response_id": 4,
                        "response_text": "Rarely or never"
                      }
                    ]
                  }
                ]
              }
            ]
            """.trimIndent()
        )
    }
}
