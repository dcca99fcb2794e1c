package config

/**
 * Default that ProviderFactory (kind 5) hands out when no configuration provider is supplied.
 */
class ConfigProvider
