/*
 * Pairs each picture tag the survey sends with a drawable bundled in the app, so a question's
 * picture can be drawn from local resources.
 */
package survey2

import androidx.annotation.DrawableRes
import com.fenlerex.R

/** A question's picture: [id] is the image tag the survey sends, [illustration] its drawable. */
enum class ImageType(val id: String, @DrawableRes val illustration: Int) {
    Sleep("sleep.jpg", R.drawable.survey_sleep),
    Exercise("exercise.jpg", R.drawable.survey_exercise),
    Nutrition("nutrition.jpg", R.drawable.survey_nutrition),
    Cardio("cardio.jpg", R.drawable.survey_cardio),
    Weights("weights.jpg", R.drawable.survey_weights),
    Yoga("yoga.jpg", R.drawable.survey_yoga),
    Sauna("sauna.jpg", R.drawable.survey_sauna),
}
