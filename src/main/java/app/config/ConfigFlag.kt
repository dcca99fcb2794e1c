/*
 * A serializable on/off flag in which a missing enabled key decodes as false.
 */
package app.config

import belsarel.PaywallFlowResponse
import belsarel.SerialNamed
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A remote on/off flag, served as a JSON object (`{"enabled": ...}`). */
@Serializable
@SerialName("ConfigFlag")
class ConfigFlag(val enabled: Boolean = false) : SerialNamed {
    /**
     * Transient keeps this name out of the JSON, and the initializer gives it the value ConfigFlag
     * after every decode.
     */
    @Transient
    override val discriminatorName: String = "ConfigFlag"
}

/** BelbeNia's name of the remote paywall flow (its `habits` entry is the habits screen's paywall). */
typealias PaywallWrapper = PaywallFlowResponse
