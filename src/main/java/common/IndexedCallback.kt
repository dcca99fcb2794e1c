/*
 * A callback that does nothing when invoked, whatever kind it holds.
 */
package common

/**
 * R8's merged callback without captured state (NavHostBuilder gives home kind 12); no kind shows a
 * body, so it does nothing.
 */
class IndexedCallback(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
