package app.network.resources

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import timber.log.Timber

class LogRequestAction {
    suspend operator fun invoke(subject: HttpResponse) {
        val logger: Timber.Tree = Timber.Forest
        // logs the subject itself, then its text read with the standard encoding
        logger.log(4, subject.toString())
        // Reading the text suspends, so this entry may be logged well after the first one.
        logger.log(4, subject.bodyAsText(Charsets.UTF_8))
    }
}
