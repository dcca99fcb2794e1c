package com.fenlerex.ui.model

/**
 * An onboarding page's texts and picture (drawable id), written from its one call (the zoom
 * opt-in): [showBack] shows a back action; [extra], the call's last value, is read by nothing.
 */
data class OnboardingPageContent(val title: String, val description: String, val showBack: Boolean, val image: Int, val extra: Boolean)
