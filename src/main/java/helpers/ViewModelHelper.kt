/*
 * Holds a kind number; DEFAULT, with kind 0, is one shared instance, exposed to Java as a static
 * field.
 */
package helpers

/** A dispatch helper the DI builds for a view model and discards (kind 16), and its default. */
class ViewModelHelper(val kind: Int) {
    companion object {
        @JvmField
        val DEFAULT = ViewModelHelper(0)
    }
}
