/*
 * A Runnable that holds four untyped arguments and chooses one of three jobs by variant. Each
 * argument is cast to the type its job expects, so a mismatch throws ClassCastException when run.
 * Variant 0 passes a value read from the first argument, together with the third and fourth, to a
 * call on the second. Variant 1 calls c on each scheduler in the list, then hands the list and two
 * other arguments to X3.j_2.b. Every other variant predicts an event for a button from view JSON.
 */
package app.tasks

import androidx.work.impl.WorkDatabase
import org.json.JSONObject
import java.util.Locale

class DeferredTask(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val variant: Int) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                val index = (first as C0.v_2).A
                (second as G2.H_2).l(index, third as G2.B_2, fourth as G2.x_2)
            }
            1 -> {
                val schedulers = first as List<X3.h_2>
                for (scheduler in schedulers) {
                    scheduler.c((second as f4.h_2).a)
                }
                X3.j_2.b(third as androidx.work.a_2, fourth as WorkDatabase, schedulers)
            }
            else -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val listener = third as f8.f_2
                val pathID = fourth as String
                // The whole prediction is skipped when m8.a_2.b returns true for this class.
                if (!m8.a_2.b(f8.f_2::class.java)) {
                    try {
                        try {
                            // A null app name throws NullPointerException, and the inner catch
                            // swallows it like any other Exception.
                            val appName = h8.F_2.m(S7.p_2.a())
                                ?: throw NullPointerException("null cannot be cast to non-null type java.lang.String")
                            val appNameLower = appName.lowercase(Locale.getDefault())
                            val dense = f8.a_2.c(appNameLower, viewData)
                            val textFeature = f8.a_2.e(buttonText, listener.C, appNameLower)
                            // Nothing is recorded when dense is null or when the prediction call
                            // returns null.
                            if (dense != null) {
                                val predictions = c8.f_2.f(
                                    c8.c_2.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(dense),
                                    arrayOf(textFeature),
                                )
                                if (predictions != null) {
                                    // Only the first prediction is used, and it is stored for
                                    // pathID before the "other" check.
                                    val predictedEvent = predictions[0]
                                    f8.b_2.a(pathID, predictedEvent)
                                    // An "other" result is still stored for pathID but gets no
                                    // further call.
                                    if (predictedEvent != "other") {
                                        f8.a_2.j(predictedEvent, buttonText, dense)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // prediction failures are ignored
                        }
                    } catch (e: Throwable) {
                        // Only Throwables that are not Exceptions, such as Errors, get here,
                        // because the inner catch takes every Exception.
                        m8.a_2.a(e, f8.f_2::class.java)
                    }
                }
            }
        }
    }
}
