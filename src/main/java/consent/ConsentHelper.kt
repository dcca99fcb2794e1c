package consent

import android.app.Activity

/** The consent helper as MainActivity is given it (built from the activity). */
class ConsentHelper(val activity: Activity)
