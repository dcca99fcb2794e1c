/*
 * Wraps a minimum app version string so it has a separate type.
 */
package app.model

data class MinimumAppVersion(val value: String)
