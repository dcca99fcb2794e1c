package app.purchases.coroutines

import app.socket.ChatSocketClient

suspend fun refresh(source: UiState) {
    val client = source.userClient

    val socketClient = client.socket as ChatSocketClient
    // Only reconnects the socket; the cast fails for any other socket type.
    socketClient.connect()
}
