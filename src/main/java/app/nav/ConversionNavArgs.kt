/*
 * Reads the verification route's phone number and signed-in flag from saved navigation state once,
 * when constructed.
 */
package app.nav

import androidx.lifecycle.SavedStateHandle

/**
 * The verification route's arguments: the phone number the code went to, and whether the user was
 * already signed in (an anonymous user converting) when it was asked for.
 */
class ConversionNavArgs(savedStateHandle: SavedStateHandle) {
    /**
     * A missing phone number throws at construction, so every path into this route must supply it.
     */
    val phoneCode: String = savedStateHandle.get<String>(PHONE) ?: throw IllegalArgumentException("Required value was null.")
    val userAuthenticated: Boolean = savedStateHandle.get<Boolean>(AUTHENTICATED) ?: false

    companion object {
        /**
         * These keys must equal the argument names the route declares, or phoneCode is not found
         * and construction throws.
         */
        const val PHONE = "phoneNumber"
        const val AUTHENTICATED = "userAuthenticated"
    }
}
