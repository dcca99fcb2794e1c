// R8's short package G7: composable content lambdas of the log-in options screen.
package G7

import Z.call
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.login.LogInOptionsScreenUiState
import theme.appColors

/** Content in AnimatedVisibility's compiled shape (scope, composer, changed); kind 13: the log-in options' error message. */
class A_2(private val state: Any?, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts state to LogInOptionsScreenUiState on every invocation, so a state of another type
     * fails during composition. scope and changed are ignored.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).call { Text((state as LogInOptionsScreenUiState).errorMessage, color = appColors().error) }
        // Unit fills the Any? result of Function3.
        return Unit
    }
}
