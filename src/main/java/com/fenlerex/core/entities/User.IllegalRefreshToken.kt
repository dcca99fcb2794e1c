package com.fenlerex.core.entities

/**
 * Overriding message as String makes it non-null for callers.
 */
class IllegalRefreshToken(
    override val message: String
) : Exception(message)
