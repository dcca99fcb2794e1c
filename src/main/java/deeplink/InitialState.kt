package deeplink

/**
 * The deep-link state before any link has arrived.
 */
data object InitialState : DeepLinkPayload
