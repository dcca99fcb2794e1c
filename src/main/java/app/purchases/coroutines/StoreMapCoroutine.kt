package app.purchases.coroutines

suspend fun storeMap(source: MessageRepository, initialProductIds: Map<String, Any>) {
    val client = source.userClient

    val socketClient = client.socket
    // The map is passed on unchanged.
    socketClient.submitData(initialProductIds)
}
