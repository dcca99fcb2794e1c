/*
 * Validates a parallelism level; zero or a negative value throws IllegalArgumentException carrying
 * the rejected value.
 */
package dispatching

object ParallelismChecks {
    /** Only a parallelism of at least 1 is accepted. */
    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }
}
