/*
 * Renders one survey answer's text inside an E.t_2 scope, skipping work when the composer reports
 * that nothing changed.
 */
package app.survey3

import E.a
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

internal class SurveyAnswerLambda(
    private val text: String,
    private val isChecked: Boolean,
    private val isEnabled: Boolean
) : @JvmSuppressWildcards Function3<@JvmSuppressWildcards E.t_2, @JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(
        scope: E.t_2,
        composer: Composer,
        changeFlags: Int
    ) {
        // Skip when the scope is unchanged and the composer allows skipping
        val dirty = if ((changeFlags and 6) == 0) {
            // When the caller left the scope's bits unset (changeFlags and 6 is 0), the composer
            // is asked about scope: 4 means it differs from last time, 2 means it is the same.
            changeFlags or (if (composer.changed(scope)) 4 else 2)
        } else {
            changeFlags
        }
        // Example: changeFlags 16 with an unchanged scope gives dirty 18, and 18 and 0x13 is 18,
        // so this skips if the composer allows it. changeFlags 0 gives dirty 2, which never skips.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A checked answer is shown as not enabled: isEnabled true with isChecked true yields
            // false.
            val isEnabled = if (isEnabled && !isChecked) true else false
            val checkedRow = scope.a(Modifier, m0.a_2.D)
            SurveyAnswerText(
                text,
                isChecked,
                isEnabled,
                checkedRow,
                composer,
                0
            )
        }
    }
}
