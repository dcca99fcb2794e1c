/*
 * Maps each recommendation kind to an image file name and a drawable resource, so a file name
 * found in data can be matched to a bundled picture.
 */
package app.onboarding

import com.fenlerex.R

/**
 * The recommendation kinds that have a picture of their own, each under the image id a category
 * names (the same table as the longevity plan section's icon).
 */
enum class RecommendationList(val text: String?, val resId: Int) {
    BLOODWORK("bloodwork.jpg", R.drawable.recommendation_bloodwork),
    SCREENINGS("screenings.jpg", R.drawable.recommendation_screenings),
    SUPPLEMENTS("supplements.jpg", R.drawable.recommendation_supplements),
    BEHAVIOR("behavior.jpg", R.drawable.recommendation_behavior),
    DOCTOR("doctor.jpg", R.drawable.recommendation_doctor),
    DEVICES("devices.jpg", R.drawable.recommendation_devices),
    /**
     * EQUIPMENT reuses the devices drawable, so two file names lead to one picture.
     */
    EQUIPMENT("equipment.jpg", R.drawable.recommendation_devices),
}
