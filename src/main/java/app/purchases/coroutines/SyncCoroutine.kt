package app.purchases.coroutines

suspend fun sync(source: UiState): Any? {
    val client = source.userClient

    // Returns whatever the client's sync yields, possibly null, without casting.
    return client.sync()
}
