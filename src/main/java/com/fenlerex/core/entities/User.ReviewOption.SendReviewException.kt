package com.fenlerex.core.entities

    /**
     * Carries no message or cause, so message is null.
     */
    class SendReviewException : Exception()
