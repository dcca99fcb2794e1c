package app.onboarding

/**
 * Default that ProviderFactory hands out for any kind it does not list.
 */
class OnboardingFlow
