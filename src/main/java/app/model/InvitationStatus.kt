/*
 * Lists the three stages an invitation reaches, each paired with its wire string.
 */
package app.model

/**
 * How far an invited person has come; [value] is what the server and the analytics receive.
 */
enum class InvitationStatus(val value: String) {
    Opened("opened"),
    Registered("registered"),
    Purchased("purchased"),
}
