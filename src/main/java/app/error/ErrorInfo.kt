/*
 * Wraps a single error message string as an ErrorModel.
 */
package app.error

class ErrorInfo(val errorMessage: String) : ErrorModel
