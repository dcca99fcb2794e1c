// R8's short names of the Kotlin standard library's collections (kotlin.collections), joined once here.
package Zd

/** CollectionsKt */
object n_2 {
    /** List.lastIndex */
    fun S(list: List<*>) = list.lastIndex
}
