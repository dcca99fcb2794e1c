/*
 * One comparator serves several sorts. auditSortType picks how both items are cast and compared,
 * and audit0 supplies each mode's context: an id, a toggle group or a sorter object.
 */
package app.repository

import android.view.ViewGroup
import app.model.Option
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import java.io.File
import java.util.Comparator

class SortingComparator(@JvmField val audit0: Any?, @JvmField val auditSortType: Int) : Comparator<Any?> {

    override fun compare(audit1: Any?, audit2: Any?): Int {
        when (auditSortType) {
            0 -> {
                // Items whose id matches come first
                val id = audit0 as String
                // The arguments are swapped because compareValues puts false before true. If only
                // audit1 matches, this compares false with true and returns a negative, so audit1
                // sorts first.
                return compareValues((audit2 as Option).id == id, (audit1 as Option).id == id)
            }
            1 -> {
                val button = audit1 as MaterialButton
                val other = audit2 as MaterialButton
                var result = button.N.compareTo(other.N)
                // Ties on N fall back to pressed state, unpressed first, and then to position
                // within the toggle group.
                if (result == 0) {
                    result = button.isPressed.compareTo(other.isPressed)
                    if (result == 0) {
                        val group: ViewGroup = audit0 as MaterialButtonToggleGroup
                        result = group.indexOfChild(button).compareTo(group.indexOfChild(other))
                    }
                }
                return result
            }
            2 -> {
                val sorter = audit0 as b5.j_2
                return compareValues(b5.j_2.a(sorter, audit1 as File), b5.j_2.a(sorter, audit2 as File))
            }
            else -> {
                val first = audit1 as v7.l
                val sorter = audit0 as v7.n_2
                // Mode 2 reverses the order by inverting the keys
                var firstKey: Int? = first.e
                // Bitwise inversion reverses the order of any Ints, so 1 and 3 become -2 and -4.
                // Null keys stay null and still sort first.
                if (sorter.f.a == 2) {
                    firstKey = firstKey?.inv()
                }
                val second = audit2 as v7.l
                val secondKey: Int? = if (sorter.f.a == 2) second.e?.inv() else second.e
                return compareValues(firstKey, secondKey)
            }
        }
    }
}
