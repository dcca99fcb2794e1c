/*
 * Gives the deep-link types a second set of names. Each alias is the same type, so values pass
 * between code that uses either name with no conversion.
 */
package deeplink

// The names R8's callers give the deep-link classes of this package.

/** The deep-link payload (MultiCallbackAdapter's `DeepLink`). */
typealias DeepLink = DeepLinkPayload
/** The Branch set-up that holds the deep-link state (the listener's repository, MainActivity's helper). */
typealias DeepLinkRepository = BranchInitializer
/**
 * This is the same type as DeepLinkRepository, so a value under one name is accepted wherever the
 * other is expected.
 */
typealias DeeplinkHelper = BranchInitializer
/** A link with an invite code. */
typealias InviteDeepLink = InvitationWithCode
/** A Branch link's data as Branch sends it. */
typealias InviteLinkData = RemoteFromImage
/** A partner campaign's link. */
typealias PartnerCampaignDeepLink = Stepler
