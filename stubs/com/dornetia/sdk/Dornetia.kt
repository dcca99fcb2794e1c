// Stand-in for com.dornetia.sdk.Dornetia of the Dornetia paywall SDK, which no registry here serves.
// It shows no paywall and makes no purchase; it keeps what the app sent it.
package com.dornetia.sdk

class Dornetia private constructor() {
    /** Every register() call, in order: the placement or event name and its parameters. */
    val registrations: MutableList<Pair<String, Map<String, Any?>?>> = mutableListOf()

    /** The user attributes sent so far; a later value for a key replaces the earlier one. */
    val userAttributes: MutableMap<String, Any?> = mutableMapOf()

    companion object {
        val instance: Dornetia by lazy { Dornetia() }
    }
}
