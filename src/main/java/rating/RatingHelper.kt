package rating

import android.content.Context

/** The app's rating prompt helper as MainActivity is given it (built from the application context). */
class RatingHelper(val context: Context)
