/*
 * Wraps an access token string in its own type, compared by value.
 */
package app.model

data class AccessToken(val value: String)
