/*
 * Requires implementers to expose just one read-only string property.
 */
package belsarel

/**
 * A JSON flag value read from LaunchDarkly; discriminatorName names its type in polymorphic JSON.
 */
interface SerialNamed {
    val discriminatorName: String
}
