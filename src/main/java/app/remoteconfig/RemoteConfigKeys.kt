/*
 * Defines remote flag keys as UiState values that pair a key string with a fallback, grouped under
 * nested objects, and aliases the flags source type.
 */
package app.remoteconfig

import app.config.ConfigFlag
import app.config.PaywallWrapper
import app.flags2.UiState

/** The app's remote flags source (P22's `remoteconfig.RemoteConfigHelper`). */
typealias RemoteConfigHelper = remoteconfig.RemoteConfigHelper

/** The remote flags BelbeNia reads (key, and the value used when none is served). */
object RemoteConfigKeys {
    /**
     * Nesting under General only namespaces the key; its flag falls back to ConfigFlag(true).
     */
    object General {
        /** Whether the habits screen may be put behind the paywall. */
        val BelbeNia = UiState("belbenia_paywall", ConfigFlag(true))
    }
}

/**
 * PaywallKeys sits beside RemoteConfigKeys rather than inside it, and its fallback is a
 * PaywallWrapper built with no arguments.
 */
object PaywallKeys {
    /** Where the paywall shows (chart, habits, home, after the survey) and whether it can be skipped. */
    val Paywall = UiState("paywall_flow", PaywallWrapper())
}
