/*
 * Race choice whose stored key equals the constant's name, case included.
 */
package profile

/**
 * The races the race question offers, each with the key saved to the user's profile. Only the one
 * a file names: the server's user ("Hispanic").
 */
enum class Race(val key: String) {
    Hispanic("Hispanic"),
}
