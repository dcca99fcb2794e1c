/*
 * Each entry's snake_case string is the value the share event reports.
 */
package analytics3

/**
 * Where a result card was shared; [destination] is the value sent with the share event.
 */
enum class ShareDestination(val destination: String) {
    CameraRoll("camera_roll"),
    Native("native"),
    Instagram("instagram"),
    WhatsApp("whatsapp"),
}
