package app.network.resources

import app.logging.Logger
import app.logging.Logging
import app.network.client.LogSubject
import app.network.http.readText
import app.text.Encodings

class LogRequestAction {
    suspend operator fun invoke(subject: LogSubject) {
        val logger: Logger = Logging.logger
        // logs the subject itself, then its text read with the standard encoding
        logger.log(4, subject.toString())
        // Reading the text suspends, so this entry may be logged well after the first one.
        logger.log(4, subject.readText(Encodings.standard))
    }
}
