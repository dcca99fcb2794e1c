package com.fenlerex.core.entities

/**
 * Fixed message with no cause, so callers cannot add any detail.
 */
class CreateException : Exception("There was a problem creating the user.")
