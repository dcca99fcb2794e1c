// R8's outlined Compose runtime steps (Ge), joined once here.
package Ge

import androidx.compose.runtime.Composer

/** R8's outline */
object g_2 {
    /** startReplaceableGroup(first), startReplaceableGroup(second), then rememberedValue() */
    fun l(composer: Composer, first: Int, second: Int): Any? {
        // Opens two nested replaceable groups, and the caller must end both, the inner one first.
        composer.startReplaceableGroup(first)
        composer.startReplaceableGroup(second)
        // Returns Composer.Empty while inserting.
        return composer.rememberedValue()
    }
}
