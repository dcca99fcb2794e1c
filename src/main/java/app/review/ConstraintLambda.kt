/*
 * A function object that runs one of seven fixed sequences of calls on its argument, chosen by
 * kind at construction. Kind 1 casts the argument to s0.C_2. Every other kind casts it to h1.g_2
 * and passes offset into some of the calls made on it.
 */
package app.review

/**
 * kind and offset are fixed at construction, so an instance always runs the same branch with the
 * same offset.
 */
class ConstraintLambda(private val kind: Int, private val offset: Float) : (Any?) -> Unit {
    override operator fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                // A target of any other type, or null, makes this cast throw before any call runs.
                val scope = target as h1.g_2
                val ref = scope.c
                u7.b_2.u(scope.d, ref.b, 0.0F, 6)
                u7.b_2.u(scope.f, ref.d, 0.0F, 6)
                u7.a_2.r(scope.g, ref.e, offset, 0.0F, 4)
            }
            1 -> {
                val layerScope = target as s0.C_2
                // offset is scaled by the value of b(). For example, offset 0.5 with b() returning
                // 40 passes 20.
                layerScope.o(offset * layerScope.b())
            }
            2 -> {
                val scope = target as h1.g_2
                val ref = scope.c
                u7.a_2.r(scope.e, ref.c, offset, 0.0F, 4)
                u7.b_2.u(scope.d, ref.b, 0.0F, 6)
                u7.b_2.u(scope.f, ref.d, 0.0F, 6)
                scope.b(h1.t_2(h1.r_2.B))
                scope.a(h1.t_2(h1.r_2.B))
            }
            3 -> {
                val scope = target as h1.g_2
                val ref = scope.c
                u7.a_2.r(scope.e, ref.c, 0.0F, 0.0F, 6)
                // In every branch, a call that receives offset gets 4 as its last argument, and a
                // call given 0.0F instead gets 6.
                u7.b_2.u(scope.d, ref.b, offset, 4)
                u7.b_2.u(scope.f, ref.d, offset, 4)
                scope.b(h1.t_2(h1.r_2.A))
                scope.a(h1.t_2(h1.s()))
            }
            4 -> {
                val scope = target as h1.g_2
                val ref = scope.c
                u7.b_2.u(scope.d, ref.b, 0.0F, 6)
                u7.b_2.u(scope.f, ref.d, 0.0F, 6)
                u7.a_2.r(scope.g, ref.e, offset, 0.0F, 4)
                scope.b(h1.t_2(h1.r_2.A))
            }
            5 -> {
                val scope = target as h1.g_2
                val ref = scope.c
                u7.b_2.u(scope.d, ref.b, 0.0F, 6)
                u7.a_2.r(scope.e, ref.c, offset, 0.0F, 4)
                u7.b_2.u(scope.f, ref.d, 0.0F, 6)
            }
            else -> {
                val scope = target as h1.g_2
                val ref = scope.c
                u7.b_2.u(scope.d, ref.b, 0.0F, 6)
                u7.a_2.r(scope.e, ref.c, 0.0F, 0.0F, 6)
                u7.b_2.u(scope.f, ref.d, 0.0F, 6)
                u7.a_2.r(scope.g, ref.e, offset, 0.0F, 4)
                scope.b(h1.t_2(h1.r_2.A))
                scope.a(h1.t_2(h1.r_2.A))
            }
        }
        return Unit
    }
}
