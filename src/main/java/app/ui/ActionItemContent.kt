package app.ui

import E.Y_2
import app.dispatch2.e_2
import m0.l

/**
 * Composable lambda holding the arguments for e_2.a so they can be passed as one object.
 */
class ActionItemContent(
    val name: String,
    val label: String,
    val description: String,
    val enabled: Boolean,
    val checked: Boolean,
    val icon: l,
    val iconTint: Y_2,
    val onAction: E.e_2,
    val shape: b1.b_2,
    val visible: Boolean,
    val onClick: () -> Unit,
    val actions: Function3<Any?, Z.l, Int, Unit>,
    val padding: Int,
    val spacing: Int,
    val elevation: Int,
) : (Z.l, Int) -> Unit {
    /**
     * Bit 1 is forced on in the first change mask before it is passed on; the second is passed
     * through unchanged.
     */
    override fun invoke(composer: Z.l, changed: Int) {
        e_2.a(
            this.name,
            this.label,
            this.description,
            this.enabled,
            this.checked,
            this.icon,
            this.iconTint,
            this.onAction,
            this.shape,
            this.visible,
            this.onClick,
            this.actions,
            composer,
            i7.d_2.q(this.padding or 1),
            i7.d_2.q(this.spacing),
            this.elevation,
        )
    }
}
