/*
 * Builds a fixed, in-memory catalog of survey categories, each holding its items, by decoding one
 * JSON literal with kotlinx.serialization when the class is first initialized. The result is
 * stored once in a public static list and is never rebuilt, so every reader shares the same
 * decoded objects. Initialization runs in a set order: the Companion instance is created first,
 * then the static block reads the shared Json instance from JsonProvider, builds a list serializer
 * around the category serializer, and decodes the literal into categories. Any failure in that
 * block stops the class from initializing, and no catalog is available for the rest of the run.
 */
package health.survey;

import java.util.List;

/**
 * The annotation marks the type for kotlinx.serialization, but the class declares no instance
 * fields and nothing in it creates an instance. All of its data lives in static members, so the
 * decoded catalog is reached as SurveyCatalog.categories and not through a serialized
 * SurveyCatalog object. The constructor is public by default, yet a new object would carry nothing
 * of its own.
 */
@kotlinx.serialization.Serializable
public final class SurveyCatalog {

    /**
     * Static fields initialize in the order they appear in the source, so this instance exists
     * before the static block assigns categories. Code run by the SurveyCatalogCompanion
     * constructor that reads SurveyCatalog.categories would therefore see null. Anything that must
     * use the catalog has to run after class initialization has finished.
     */
    public static final SurveyCatalogCompanion Companion = new SurveyCatalogCompanion();

    // Built-in survey categories with their items, decoded from the bundled JSON below.
    public static final List categories;

    static {
        // Reading JsonProvider.json here makes JsonProvider initialize before this class finishes
        // initializing. A static initializer in JsonProvider that reads SurveyCatalog.categories
        // would see null.
        kotlinx.serialization.json.Json json = serialization.JsonProvider.json;
        // ListSerializer wraps the serializer for one category so the whole top-level JSON array
        // decodes in a single call. Each array element goes through SurveyCategory's serializer,
        // and each nested "items" array goes through whatever serializer that type uses for its
        // items. The raw KSerializer type drops the element type, so the decoded value comes back
        // as Object and has to be cast to List on the next line.
        kotlinx.serialization.KSerializer serializer = kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(SurveyCategory.Companion.serializer());
        categories = (List) json.decodeFromString(serializer,
                "[\n" +
                "  {\n" +
                "    \"category_name\": \"Bloodwork & Labs\",\n" +
                "    \"sort_order\": 4,\n" +
                "    \"image_link\": \"bloodwork.jpg\",\n" +
                "    \"in_onboarding\": true,\n" +
                "    \"has_completed\": true,\n" +
                "    \"completed_label\": \"Recently Completed\",\n" +
                "    \"items\": [\n" +
                "      {\n" +
                "        \"id\": 6766,\n" +
                "        \"item_name\": \"Lipid Panel Test\",\n" +
                "        \"survey_category_name\": \"Disease\",\n" +
                "        \"survey_category_years\": 7.1310844,\n" +
                "        \"description\": \"Get a full lipid panel test to monitor your cholesterol levels and assess cardiovascular risk.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6767,\n" +
                "        \"item_name\": \"Comprehensive Metabolic Panel\",\n" +
                "        \"survey_category_name\": \"Disease\",\n" +
                "        \"survey_category_years\": 7.1310844,\n" +
                "        \"description\": \"Schedule a comprehensive metabolic panel to evaluate your blood glucose and kidney function.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6778,\n" +
                "        \"item_name\": \"Apolipoprotein B Testing\",\n" +
                "        \"survey_category_name\": \"Healthcare\",\n" +
                "        \"survey_category_years\": 1.8737994,\n" +
                "        \"description\": \"Testing for Apolipoprotein B (ApoB) can give insights into your cardiovascular risk profile, which is crucial given your borderline high LDL cholesterol. This test may provide a clearer picture of your heart health and guide lifestyle modifications.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6779,\n" +
                "        \"item_name\": \"High-sensitivity CRP Testing\",\n" +
                "        \"survey_category_name\": \"Healthcare\",\n" +
                "        \"survey_category_years\": 1.8737994,\n" +
                "        \"description\": \"High-sensitivity C-Reactive Protein (hs-CRP) testing can indicate levels of systemic inflammation, important for understanding your overall health status considering your stress levels and lifestyle. This biomarker may support targeted interventions in your health management plan.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"category_name\": \"Equipment\",\n" +
                "    \"sort_order\": 2,\n" +
                "    \"image_link\": \"equipment.jpg\",\n" +
                "    \"in_onboarding\": true,\n" +
                "    \"has_completed\": true,\n" +
                "    \"completed_label\": \"Currently Own\",\n" +
                "    \"items\": [\n" +
                "      {\n" +
                "        \"id\": 6768,\n" +
                "        \"item_name\": \"Digital Blood Pressure Monitor\",\n" +
                "        \"survey_category_name\": \"Disease\",\n" +
                "        \"survey_category_years\": 7.1310844,\n" +
                "        \"description\": \"Invest in a digital blood pressure monitor to keep track of your blood pressure regularly.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6769,\n" +
                "        \"item_name\": \"Fitness Tracker\",\n" +
                "        \"survey_category_name\": \"Exercise\",\n" +
                "        \"survey_category_years\": 3.8753579,\n" +
                "        \"description\": \"Use a fitness tracker to monitor your daily activity levels and motivate yourself to meet exercise goals.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6781,\n" +
                "        \"item_name\": \"Wearable Health Tracker\",\n" +
                "        \"survey_category_name\": \"Mental Health\",\n" +
                "        \"survey_category_years\": 2.7255263,\n" +
                "        \"description\": \"A wearable health tracker like the Oura Ring can help you monitor sleep quality, stress levels, and activity\u2014key areas where you have room for improvement. This personal health technology can encourage better health habits by providing actionable insights.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6780,\n" +
                "        \"item_name\": \"Continuous Glucose Monitor\",\n" +
                "        \"survey_category_name\": \"Healthcare\",\n" +
                "        \"survey_category_years\": 1.8737994,\n" +
                "        \"description\": \"A Continuous Glucose Monitor (e.g., Dexcom) can provide real-time insights into your blood sugar levels, which is critical given your elevated fasting blood glucose and obesity concerns. Monitoring can help you make informed lifestyle and dietary adjustments more effectively.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"category_name\": \"Behavioral Goals\",\n" +
                "    \"sort_order\": 6,\n" +
                "    \"image_link\": \"behavior.jpg\",\n" +
                "    \"in_onboarding\": true,\n" +
                "    \"has_completed\": true,\n" +
                "    \"completed_label\": \"Currently Doing\",\n" +
                "    \"items\": [\n" +
                "      {\n" +
                "        \"id\": 6759,\n" +
                "        \"item_name\": \"Limit Alcohol to 7 Drinks Weekly\",\n" +
                "        \"survey_category_name\": \"Substance Use\",\n" +
                "        \"survey_category_years\": 13.286941,\n" +
                "        \"description\": \"Aim to reduce alcohol intake to no more than 7 drinks per week to improve liver health and reduce the risk of chronic disease.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6758,\n" +
                "        \"item_name\": \"150 Minutes Weekly Exercise\",\n" +
                "        \"survey_category_name\": \"Exercise\",\n" +
                "        \"survey_category_years\": 3.8753579,\n" +
                "        \"description\": \"Set a goal to exercise for at least 150 minutes per week, which can include cardio, weights, and stretching.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6770,\n" +
                "        \"item_name\": \"Sauna Sessions\",\n" +
                "        \"survey_category_name\": \"Exercise\",\n" +
                "        \"survey_category_years\": 3.8753579,\n" +
                "        \"description\": \"Incorporating regular sauna sessions into your routine may enhance cardiovascular health and promote relaxation, contributing to improved overall well-being. Given your current sedentary lifestyle and moderate stress levels, this can serve as a beneficial behavioral change.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6771,\n" +
                "        \"item_name\": \"Sensory Deprivation Tank\",\n" +
                "        \"survey_category_name\": \"Mental Health\",\n" +
                "        \"survey_category_years\": 2.7255263,\n" +
                "        \"description\": \"Engaging in sensory deprivation tanks can improve mental clarity and reduce stress, which aligns with your moderately negative mental health impact and frequent significant stress. This unique experience may help enhance mental well-being and aid recovery from daily pressures.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"category_name\": \"Cancer Screenings\",\n" +
                "    \"sort_order\": 3,\n" +
                "    \"image_link\": \"screenings.jpg\",\n" +
                "    \"in_onboarding\": true,\n" +
                "    \"has_completed\": true,\n" +
                "    \"completed_label\": \"Recently Completed\",\n" +
                "    \"items\": [\n" +
                "      {\n" +
                "        \"id\": 6760,\n" +
                "        \"item_name\": \"Get Colon Cancer Screening at 45\",\n" +
                "        \"survey_category_name\": \"Healthcare\",\n" +
                "        \"survey_category_years\": 1.8737994,\n" +
                "        \"description\": \"Schedule a colon cancer screening at age 45, as it is recommended for individuals with your health profile.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6761,\n" +
                "        \"item_name\": \"Lung Cancer Screening Discussion\",\n" +
                "        \"survey_category_name\": \"Healthcare\",\n" +
                "        \"survey_category_years\": 1.8737994,\n" +
                "        \"description\": \"Discuss starting lung cancer screening at age 50 due to your smoking history and assess your risk factors.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6772,\n" +
                "        \"item_name\": \"Full Body Scan\",\n" +
                "        \"survey_category_name\": \"Healthcare\",\n" +
                "        \"survey_category_years\": 1.8737994,\n" +
                "        \"description\": \"Consider a Full Body Scan (Prenuvo) for a comprehensive assessment of potential health risks, especially since you are currently unsure about chronic diseases. This preventative measure can detect abnormalities early and might align with your need for improved healthcare management.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6773,\n" +
                "        \"item_name\": \"Early Cancer Detection Test\",\n" +
                "        \"survey_category_name\": \"Healthcare\",\n" +
                "        \"survey_category_years\": 1.8737994,\n" +
                "        \"description\": \"The Early Cancer Detection (Galleri) test can identify multiple types of cancer markers from a simple blood draw, pertinent for proactive health monitoring as you age. Given your family history concerns, this could provide peace of mind and early intervention opportunities.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"category_name\": \"Supplements\",\n" +
                "    \"sort_order\": 1,\n" +
                "    \"image_link\": \"supplements.jpg\",\n" +
                "    \"in_onboarding\": true,\n" +
                "    \"has_completed\": true,\n" +
                "    \"completed_label\": \"Currently Taking\",\n" +
                "    \"items\": [\n" +
                "      {\n" +
                "        \"id\": 6762,\n" +
                "        \"item_name\": \"Daily Multivitamin with Vitamin D and Omega-3\",\n" +
                "        \"survey_category_name\": \"Diet\",\n" +
                "        \"survey_category_years\": 1.073176,\n" +
                "        \"description\": \"Consider taking a daily multivitamin with Vitamin D and Omega-3 to support overall health and wellness.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6763,\n" +
                "        \"item_name\": \"Magnesium for Stress and Sleep\",\n" +
                "        \"survey_category_name\": \"Sleep\",\n" +
                "        \"survey_category_years\": 0.95393425,\n" +
                "        \"description\": \"Take Magnesium supplements to help with sleep quality and reduce stress levels.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6774,\n" +
                "        \"item_name\": \"NAD+ Boosters\",\n" +
                "        \"survey_category_name\": \"Diet\",\n" +
                "        \"survey_category_years\": 1.073176,\n" +
                "        \"description\": \"NAD+ boosters (e.g., NMN, NR) can enhance energy metabolism and cellular health, potentially supporting your longevity goals given the significant lifespan extension indicated by improved habits. This intervention may address your biological age and promote better health outcomes.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6775,\n" +
                "        \"item_name\": \"Curcumin Supplement\",\n" +
                "        \"survey_category_name\": \"Diet\",\n" +
                "        \"survey_category_years\": 1.073176,\n" +
                "        \"description\": \"Curcumin, known for its anti-inflammatory properties, may help manage chronic inflammation, which can be relevant for your elevated blood glucose levels and overall metabolic health. Regular supplementation may support better insulin sensitivity and general wellness.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"category_name\": \"Discuss with Doctor\",\n" +
                "    \"sort_order\": 5,\n" +
                "    \"image_link\": \"doctor.jpg\",\n" +
                "    \"in_onboarding\": true,\n" +
                "    \"has_completed\": true,\n" +
                "    \"completed_label\": \"Recently Discussed\",\n" +
                "    \"items\": [\n" +
                "      {\n" +
                "        \"id\": 6765,\n" +
                "        \"item_name\": \"Mental Health Discussion\",\n" +
                "        \"survey_category_name\": \"Mental Health\",\n" +
                "        \"survey_category_years\": 2.7255263,\n" +
                "        \"description\": \"Discuss your mental health concerns, especially your stress levels and how they impact your daily life.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6764,\n" +
                "        \"item_name\": \"Fasting Blood Glucose Discussion\",\n" +
                "        \"survey_category_name\": \"Healthcare\",\n" +
                "        \"survey_category_years\": 1.8737994,\n" +
                "        \"description\": \"Talk to your doctor about your fasting blood glucose levels and get advice on managing them to prevent diabetes.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": false,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6776,\n" +
                "        \"item_name\": \"GLP-1 Receptor Agonists\",\n" +
                "        \"survey_category_name\": \"Disease\",\n" +
                "        \"survey_category_years\": 7.1310844,\n" +
                "        \"description\": \"Discussing the addition of GLP-1 receptor agonists like Semaglutide could support weight management and fat loss based on your indicated overweight status and high fasting blood glucose levels. This could lead to improved metabolic health and longevity outcomes.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      },\n" +
                "      {\n" +
                "        \"id\": 6777,\n" +
                "        \"item_name\": \"Metformin\",\n" +
                "        \"survey_category_name\": \"Disease\",\n" +
                "        \"survey_category_years\": 7.1310844,\n" +
                "        \"description\": \"Exploring Metformin as a medication option could help manage your elevated fasting blood glucose and weight, potentially supporting overall metabolic health with its long-studied benefits. It's a well-researched option for individuals at risk for diabetes like yourself.\",\n" +
                "        \"added\": true,\n" +
                "        \"completed\": false,\n" +
                "        \"experimental\": true,\n" +
                "        \"completed_at\": null\n" +
                "      }\n" +
                "    ]\n" +
                "  }\n" +
                "]");
    }
}
