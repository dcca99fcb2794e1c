package M

import I0.X0_2

/**
 * Callback whose behaviour is chosen by z; each branch casts arg to the type that branch expects,
 * so a mismatched argument throws ClassCastException.
 */
class z_2(
    val A: H0_2,
    val z: Int,
) : (Any?) -> Any {
    override operator fun invoke(arg: Any?): Any = when (z) {
        0 -> {
            val coordinates = arg as F0.p_2
            // Stores the coordinates only when A.d() is non-null; otherwise the value is dropped
            // silently.
            A.d()?.c = coordinates
            Unit
        }
        1 -> {
            val visible = arg as Boolean
            A.q.value = visible
            Unit
        }
        2 -> {
            val list = arg as MutableList<Any?>
            val state = A
            // Returns true only when a result was appended to the list, so the caller can tell
            // whether one was available.
            if (state.d() != null) {
                val layoutResult = state.d()!!
                list.add(layoutResult.a)
                true
            } else {
                false
            }
        }
        3 -> {
            val action = (arg as V0.m).a
            val runner = A.r
            // The first matching action wins; actions 1 and 0 map to no handler, and any other
            // value throws.
            val handler = when {
                V0.m.a(action, 7) -> runner.a().a
                V0.m.a(action, 2) -> runner.a().b
                V0.m.a(action, 6) -> runner.a().c
                V0.m.a(action, 5) -> runner.a().d
                V0.m.a(action, 3) -> runner.a().e
                V0.m.a(action, 4) -> runner.a().f
                // Actions 1 and 0 are accepted with a null handler; every unlisted value is
                // rejected here.
                !(V0.m.a(action, 1) || V0.m.a(action, 0)) -> throw IllegalStateException("invalid ImeAction")
                else -> null
            }
            // A non-null handler fully replaces the default behaviour below.
            if (handler != null) {
                handler.invoke(runner)
            } else {
                // No handler for this action: fall back to the default focus or keyboard behaviour
                if (V0.m.a(action, 6)) {
                    (runner.c as q0.f_2).c(1)
                } else if (V0.m.a(action, 5)) {
                    (runner.c as q0.f_2).c(2)
                } else if (V0.m.a(action, 7)) {
                    // Without a keyboard controller, the hide request for action 7 is skipped
                    // without error.
                    val keyboardController: X0_2? = runner.a
                    if (keyboardController != null) {
                        (keyboardController as I0.y0_2).a.a.a(V0.x_2.HideKeyboard)
                    }
                }
            }
            Unit
        }
        else -> {
            val value = arg as V0.v_2
            val newText = value.a.z
            val state = A
            val current = state.j
            // Clears the T_2 state only when the text itself changed, so selection-only edits keep
            // it.
            if (newText != current?.z) {
                state.k.value = T_2.None
            }
            // Forwards the value before invalidating, so the recomposition sees the new state.
            state.s.invoke(value)
            val scope = state.b
            val composition = scope.b
            composition?.p(scope, null)
            Unit
        }
    }
}
