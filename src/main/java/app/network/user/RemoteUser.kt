/*
 * Models the user payload from the network, decoded through RemoteUserSerializer, and turns it
 * into the app's User model. Absent keys fall back to blank strings, zero, false or null per
 * field. Two derived flags, hasError and needsLogin, are computed from error and the tokens at
 * construction. The companion holds a per-element serializer table and decodes two sample payloads
 * on first access.
 */
package app.network.user

import app.model.User
import app.model.Subscription as UserSubscription
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import serialization.JsonProvider.json as appJson

/**
 * Every property has a default, so a payload can omit any key; nullable fields separate an
 * explicit null from the blank defaults of non-null ones.
 */
@Serializable(with = RemoteUserSerializer::class)
public data class RemoteUser(
    public val accessToken: String = "",
    public val age: Int? = null,
    public val createdAt: String = "",
    public val email: String? = null,
    public val emailVerified: Boolean = false,
    public val externalId: String? = null,
    public val gender: String? = null,
    public val id: Int = 0,
    public val lastVerificationType: String = "",
    public val latestVersion: String = "",
    public val phone: String? = null,
    public val phoneVerified: Boolean = false,
    public val productId: String? = null,
    public val race: String? = null,
    public val refreshToken: String = "",
    public val status: String? = null,
    public val tzOffset: Int = 0,
    public val updatedAt: String = "",
    public val userType: String = "",
    public val uuid: String = "",
    public val allowedCategories: List<String>? = emptyList(),
    public val subscription: Subscription = Subscription(),
    public val firstName: String = "",
    public val reviewPrompt: Boolean = false,
    public val error: String = "",
) {
    /**
     * Computed once at construction. Any non-empty error string counts as an error. A decoded
     * throwError key overrides it.
     */
    public var hasError: Boolean = (error.length > 0)
        /**
         * Declared in the body, not the constructor, so equals, hashCode, toString and copy ignore
         * it, and copy() recomputes it from the copied error instead of keeping a value set later.
         */
        internal set

    /**
     * True when either token is empty. The blank defaults make a decoded user with no token keys
     * need a login. A decoded tokensAreEmpty key overrides it.
     */
    public var needsLogin: Boolean = refreshToken.isEmpty() || accessToken.isEmpty()
        /**
         * Example: refreshToken "r1" with accessToken "" gives true; only when both are non-empty
         * is it false.
         */
        internal set

    /**
     * Drops the tokens, error and both flags; only profile fields and the subscription reach the
     * User. A null allowedCategories becomes an empty set and duplicates collapse, e.g.
     * ["a","b","a"] gives {"a","b"}.
     */
    public fun toUser(): User {
        // Arguments are positional, so the many same-typed String slots must stay in User's
        // parameter order or values land in the wrong fields silently.
        return User(
            age,
            createdAt,
            email,
            emailVerified,
            externalId,
            gender,
            id,
            lastVerificationType,
            latestVersion,
            phone,
            phoneVerified,
            productId,
            race,
            status,
            tzOffset,
            updatedAt,
            userType,
            uuid,
            allowedCategories?.toSet() ?: setOf(),
            UserSubscription(
                subscription.productId,
                subscription.active,
                subscription.periodType,
                subscription.lastPaywallAt,
                subscription.showPaywall,
                subscription.unsubscribedAt
            ),
            firstName,
            reviewPrompt
        )
    }

    public companion object {
        // Slot 20 serves allowed_categories; declared before init, which already decodes with it.
        internal val serializers: Array<KSerializer<*>?> =
            arrayOfNulls<KSerializer<*>>(27).also { it[20] = ListSerializer(String.serializer()) }

        // Decodes two sample payloads when the class is first loaded; the results are not kept.
        init {
            // The first sample has both tokens empty and a null allowed_categories, exercising the
            // nullable list path.
            val remoteUser: RemoteUser? =
                appJson.decodeFromString(RemoteUser.serializer(), """{
    "id": 716,
    "status": null,
    "user_type": "standard",
    "uuid": "fba55cd1-c62c-49ae-bc5c-eb75fb9b1150",
    "email": null,
    "phone": null,
    "external_id": null,
    "tz_offset": -5,
    "age": null,
    "gender": null,
    "race": null,
    "email_verified": false,
    "phone_verified": false,
    "last_verification_type": "",
    "latest_version": "0.0.0",
    "created_at": "2024-07-15T16:49:33.804Z",
    "updated_at": "2024-07-15T16:49:33.804Z",
    "subscription": {
        "product_id": "",
        "active": false,
        "period_type": null,
        "last_paywall_at": null,
        "show_paywall": false,
        "unsubscribed_at": null
    },
    "allowed_categories": null,
    "product_config": null,
    "access_token": "",
    "refresh_token": ""
}""")
            // The second sample omits the token keys entirely and adds a nested product_config
            // object that no RemoteUser property matches.
            val remoteUser2: RemoteUser? =
                appJson.decodeFromString(RemoteUser.serializer(), """{
  "id": 712,
  "status": null,
  "user_type": "test",
  "uuid": "ce36142c-2f12-4929-bd28-357092557ca3",
  "email": null,
  "phone": "+15555550100",
  "external_id": null,
  "tz_offset": -7,
  "age": 24,
  "gender": "Male",
  "race": "Hispanic",
  "email_verified": false,
  "phone_verified": true,
  "last_verification_type": "sms",
  "latest_version": "v1.0.0",
  "created_at": "2024-07-15T00:51:27Z",
  "updated_at": "2024-07-15T16:55:02Z",
  "subscription": {
    "product_id": "default",
    "active": false,
    "period_type": null,
    "last_paywall_at": null,
    "show_paywall": true,
    "unsubscribed_at": null
  },
  "allowed_categories": [
    8,
    1,
    2
  ],
  "product_config": {
    "product_id": "default",
    "config": {
      "app_features": {
        "config_value": {
          "allowed_categories": 3,
          "custom_habits_enabled": 0
        }
      }
    }
  }
}""")
        }
    }
}
