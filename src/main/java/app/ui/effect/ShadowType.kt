/*
 * Lets each shadow strength supply its own alpha as a single property.
 */
package app.ui.effect

/**
 * Strength of a [ShadowDrawer] shadow: [alpha] replaces the alpha of the shadow color.
 */
interface ShadowType {
    val alpha: Float
}
