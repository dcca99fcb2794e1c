/*
 * Declares the single invite-link kind, SHARE_IMAGE.
 */
package deeplink.model

/**
 * Kinds of invite link; a response's type string must equal a constant's name.
 */
enum class LinkType {
    SHARE_IMAGE,
}
