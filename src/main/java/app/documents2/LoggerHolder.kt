package app.documents2

import timber.log.Timber

/** The documents' debug log. */
object LoggerHolder {
    fun d(tag: String, message: String) = Timber.tag(tag).d(message)
}
