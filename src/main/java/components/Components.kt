/*
 * Declares icon styles, a wrapper that runs theme content as a function of composer and changed,
 * and a top-bar setting that keeps only its title.
 */
package components

import Z.asLambda
import androidx.compose.runtime.Composer

/** How an icon glyph is drawn. */
enum class IconStyle { Solid, Light, Regular, Brands }

/** The content a theme wraps (kind 2: [content] as is). */
class ThemedContent(private val content: Function2<*, *, *>, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * asLambda views the untyped stored function in this shape and forwards both arguments
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = content.asLambda<(Composer, Int) -> Unit>()(composer, changed)
}

/** A top bar's [title]; the other settings are left at their defaults ([defaults] says which). */
class TopBarConfig(val title: String, subtitle: String? = null, actionLabel: String? = null, onAction: (() -> Unit)? = null, centered: Boolean = false, defaults: Int = 0)
