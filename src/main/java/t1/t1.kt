// R8's short names of androidx.core, joined once here.
package t1

/** androidx.core.content.ContextCompat */
typealias h_2 = androidx.core.content.ContextCompat
