/*
 * The choices on the zoom opt-in screen, declared Play first, then Skip.
 */
package app.disclaimer

/**
 * The answers offered on the zoom opt-in screen: take the session (Play) or skip it.
 */
enum class ZoomMode {
    Play,
    Skip,
}
