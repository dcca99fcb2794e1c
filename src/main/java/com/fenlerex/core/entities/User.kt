/*
 * CreateException and NotFoundException carry fixed messages, and SendReviewException carries
 * none. Every other class takes its text from the caller as a message property that overrides
 * Throwable's.
 */
package com.fenlerex.core.entities

/**
 * Errors of the user's account calls; callers name them nested, as User.NotFoundException.
 */
object User {
    class CreateException : Exception("There was a problem creating the user.")

    class IllegalRefreshToken(
        override val message: String
    ) : Exception(message)

    class LogInException(
        override val message: String
    ) : Exception(message)

    class NotFoundException() : Exception("Local user was not found")

    class RegisterException(
        override val message: String
    ) : Exception(message)

    /**
     * Nested one level deeper, so callers write User.ReviewOption.SendReviewException.
     */
    object ReviewOption {
        class SendReviewException : Exception()
    }

    class UpdateException(
        override val message: String
    ) : Exception(message)

    class UpdateProductIdException(
        override val message: String
    ) : Exception(message)

    class VerifyAccountException(
        override val message: String
    ) : Exception(message)
}
