package app.rows

import Z.call
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.model.HealthDocument

/** A row's content in its compiled shape (composer, changed); kind 2: a document row, its name. */
class RowContent(private val kind: Int, private val item: Any?, private val onClick: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        Text((item as HealthDocument).name, Modifier.fillMaxWidth().padding(vertical = 6.dp))
    }
}
