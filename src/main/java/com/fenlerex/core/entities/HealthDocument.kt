package com.fenlerex.core.entities

/** Errors of the health-document calls, named nested as HealthDocument.UploadException. */
object HealthDocument {
    /** The upload was not accepted (any status but 200). */
    class UploadException : Exception("The document could not be uploaded")
}
