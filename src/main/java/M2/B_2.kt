/*
 * Runnable whose behaviour is fixed by z, which each constructor sets. With z 0 it reports the
 * surface and time A through the player's R object, and it also calls L.e(26, ...) when player.q0
 * is that same surface. With z 1 it keeps one shared record in b8.c_2.f. The first call creates
 * it, a long gap ends it and starts a new one, and a gap of more than one second increments its
 * counter.
 */
package M2

import android.content.Context
import android.view.Surface

class B_2 : Runnable {
    val z: Int
    val A: Long
    val B: Any?
    val C: Any?

    override fun run() {
        when (z) {
            0 -> {
                val listener = B as f4.b_2
                val player = (listener.B as w2.w_2).z
                val analytics = player.R
                val eventTime = analytics.Q()
                val surface = C
                analytics.R(eventTime, 26, q8.t_2(eventTime, surface, A))
                if (player.q0 === surface) {
                    player.L.e(26, l3.a_2(14))
                }
            }
            else -> {
                val time = A
                val activityName = B as String
                val context = C as Context
                val current = b8.c_2.f
                val lastTime: Long? = if (current == null) null else current.B as Long?
                if (b8.c_2.f == null) {
                    b8.c_2.f = androidx.recyclerview.widget.b_2(time, null)
                    n8Start(context, activityName)
                } else if (lastTime != null) {
                    // Example: with the fallback of 60 the limit is 60000 ms, so an elapsed 5000
                    // ms only increments the counter, while 800 ms changes nothing but the stored
                    // time.
                    val elapsed = time - lastTime
                    // A long enough pause ends the current session and starts a new one
                    if (elapsed > (h8.v_2.b(S7.p_2.b())?.b ?: 60) * 1000) {
                        b8.n_2.e(activityName, b8.c_2.f, b8.c_2.h)
                        n8Start(context, activityName)
                        b8.c_2.f = androidx.recyclerview.widget.b_2(time, null)
                    } else if (elapsed > 1000L) {
                        val session = b8.c_2.f
                        if (session != null) {
                            session.z++
                        }
                    }
                }
                // Every path in this mode reaches these two lines, so the stored time moves to A
                // and u() runs on the current record.
                b8.c_2.f?.B = time
                b8.c_2.f?.u()
            }
        }
    }

    private fun n8Start(context: Context, activityName: String) {
        val sessionId = b8.c_2.h
        b8.n_2.c(context, activityName, sessionId)
    }

    /**
     * Fixes z at 0, so run() takes the surface branch.
     */
    constructor(listener: f4.b_2, surface: Surface, time: Long) {
        this.z = 0
        this.B = listener
        this.C = surface
        this.A = time
    }

    /**
     * Fixes z at 1, so run() takes the timing branch.
     */
    constructor(context: Context, activityName: String, time: Long) {
        this.z = 1
        this.A = time
        this.B = activityName
        this.C = context
    }
}
