package deeplink

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.callback.MultiCallbackAdapter
import e.m
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BranchInitializer(context: Context) {

    private val lazyValue = x7.e_2.b(B7.l(23))

    private val _links = MutableStateFlow(InitialState)

    val links = _links.asStateFlow()

    private val handler = MultiCallbackAdapter(this, 21)

    init {
        // Sets up the Branch SDK singleton once per process.
        synchronized(jd.e_2::class.java) {
            if (jd.e_2.B == null) {
                if (jd.a_2.d(context)) {
                    val version = jd.e_2.x
                    if (!TextUtils.isEmpty(version)) {
                        Log.i("BranchSDK", version)
                    }
                    F4.a_2.F = true
                }
                val deferInit = jd.a_2.c(context)
                F4.a_2.e("deferInitForPluginRuntime $deferInit")
                // C always receives the flag, but z is only ever set to true here, never cleared
                // back to false.
                jd.e_2.C = deferInit
                if (deferInit) {
                    jd.e_2.z = deferInit
                }
                // This runs before the instance is built, so the value is in place when j reads
                // configuration.
                jd.a_2.c = jd.a_2.a(context)
                jd.e_2.B = jd.e_2.j(context, jd.a_2.g(context))
                jd.a_2.e(context, jd.e_2.B)
            }
        }
    }

    fun startSession(activity: m) {
        jd.e_2.q(activity).apply {
            // Both session starts route results through the same shared handler, so links flow
            // into one state.
            B = handler
            A = true
        }.h()
    }

    fun startSessionFromIntent(activity: m) {
        jd.e_2.q(activity).apply {
            B = handler
            // Passing the intent's data URI lets a re-delivered intent be handled as a fresh link.
            C = activity.intent.data
        }.h()
    }
}
