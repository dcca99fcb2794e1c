package deeplink

/**
 * Common type of the deep-link payloads.
 */
sealed interface DeepLinkPayload
