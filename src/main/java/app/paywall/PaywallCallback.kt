/*
 * Adapts a no-argument callback to a one-argument function. The kind decides how the argument is
 * cast and what is done with the callback's result.
 */
package app.paywall

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.dornetia.sdk.paywall.presentation.PaywallInfo

// One callable shared by several call sites; kind selects what runs for the given argument.
class PaywallCallback(
    val callback: (() -> Any?)?,
    val kind: Int
) : ((Any) -> Any?) {
    /**
     * Each branch casts value first, so an argument of the wrong type throws ClassCastException
     * before the callback runs.
     */
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> {
                val info = value as PaywallInfo
                // Only kind 0 accepts a null callback. Every other branch uses !! and throws
                // NullPointerException when the callback is null.
                callback?.invoke()
            }
            1 -> {
                val e = value as Throwable
                callback!!.invoke()
            }
            2 -> {
                val e = value as Throwable
                callback!!.invoke()
            }
            3 -> {
                val e = value as Throwable
                callback!!.invoke()
            }
            4 -> {
                val scope = value as GraphicsLayerScope
                // Kinds 4, 6, 7, 8 and 9 set the layer alpha from the callback's numeric result.
                // For example, a Double 0.5 becomes alpha 0.5f, and a non-Number result throws
                // ClassCastException.
                scope.alpha = (callback!!.invoke() as Number).toFloat()
            }
            5 -> {
                val success = value as Boolean
                // Kind 5 runs the callback only on true; false does nothing.
                if (success) callback!!.invoke()
            }
            6 -> {
                val scope = value as GraphicsLayerScope
                scope.alpha = (callback!!.invoke() as Number).toFloat()
            }
            7 -> {
                val scope = value as GraphicsLayerScope
                scope.alpha = (callback!!.invoke() as Number).toFloat()
            }
            8 -> {
                val scope = value as GraphicsLayerScope
                scope.alpha = (callback!!.invoke() as Number).toFloat()
            }
            9 -> {
                val scope = value as GraphicsLayerScope
                scope.alpha = (callback!!.invoke() as Number).toFloat()
            }
            else -> {
                // Any kind outside 0 to 9 expects a resume/pause effect scope. The callback runs
                // at once, and invoke returns the onPauseOrDispose result, whose block is empty.
                val scope = value as LifecycleResumePauseEffectScope
                callback!!.invoke()
                return scope.onPauseOrDispose { }
            }
        }
        // Kinds 0 to 9 all return Unit whatever the callback returned.
        return Unit
    }
}
