// R8's short package F7 (F7.j_2 is app.review.SwitchedAction, F7.k_2 ConditionalAction): composable content lambdas.
package F7

import Z.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Response2

/** Content in a ColumnScope's compiled shape (scope, composer, changed); kind 8: the answer sheet's responses, each tap given to the handler. */
class z_2(private val kind: Int, private val items: List<*>, private val onSelect: Function1<Any?, Any?>) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only composer is read, and it must be a Composer or the cast throws. scope and changed are
     * ignored.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).call {
            // Each row is full width. clickable comes before padding, so taps on the 16dp padding
            // also count. onSelect receives the Response2 itself, and an item of another type
            // throws ClassCastException.
            items.forEach { response -> Text((response as Response2).text, Modifier.fillMaxWidth().clickable { onSelect(response) }.padding(16.dp)) }
        }
        // Unit fills the Any? result of Function3.
        return Unit
    }
}
