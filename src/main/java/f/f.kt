// R8's short names of androidx.activity's result API, joined once here.
package f

/** androidx.activity.result.ActivityResultLauncher */
typealias h_2<I> = androidx.activity.result.ActivityResultLauncher<I>

/** ActivityResultLauncher.launch(input) */
fun <I> h_2<I>.a(input: I) = launch(input)
