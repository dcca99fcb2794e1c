package com.fenlerex.core.entities

/**
 * Fixed message with no cause attached.
 */
class NotFoundException() : Exception("Local user was not found")
