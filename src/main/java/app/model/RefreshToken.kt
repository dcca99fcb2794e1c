/*
 * Wraps a refresh token string, with equality and hashing taken from the value.
 */
package app.model

data class RefreshToken(val value: String)
