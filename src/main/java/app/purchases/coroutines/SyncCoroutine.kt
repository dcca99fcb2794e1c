package app.purchases.coroutines

import app.model.Message

suspend fun sync(source: MessageRepository): List<Message> {
    val client = source.userClient

    // Returns whatever the client's sync yields.
    return client.sync()
}
