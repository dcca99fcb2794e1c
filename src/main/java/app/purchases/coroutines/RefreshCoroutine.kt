package app.purchases.coroutines

suspend fun refresh(source: MessageRepository) {
    val client = source.userClient

    val socketClient = client.socket
    // Only reconnects the socket.
    socketClient.connect()
}
