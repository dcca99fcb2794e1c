/*
 * Caches the signed-in HTTP client per session token and asks the factory for a new client
 * whenever the stored token differs from the one the cached client was built for.
 */
package com.fenlerex

import app.analytics.UserClient
import dagger.internal.Provider
import kotlinx.coroutines.runBlocking

/**
 * Binding 10, the signed-in client, once a session: AuthHeaderSetup reads the session's token once,
 * when the client is built, so a session begun or ended since (a sign-in, Get Started, a log-out)
 * gets a client of its own at its first use.
 */
class SessionClient(private val factory: Provider<Any>, private val tokens: UserClient) : Provider<Any> {
    private var built: Pair<String, Any>? = null

    /**
     * Synchronized, so two callers arriving together can't both build a client for the same token.
     */
    @Synchronized
    override fun get(): Any {
        // The token is read on every call, blocking the caller's thread until the store answers.
        val token = runBlocking { tokens.readToken() }
        // An unchanged token returns the cached client, so only a changed token reaches the
        // factory.
        built?.let { (builtFor, client) -> if (builtFor == token) return client }
        // Remembers the new client with the token it was built for, replacing the previous pair.
        return factory.get().also { built = token to it }
    }
}
