package preferences

/**
 * Default that ProviderFactory (kind 6) hands out when no preference provider is supplied.
 */
class PreferenceProvider
