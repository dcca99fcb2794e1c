package app.purchases.coroutines

import app.socket.ChatSocketClient

suspend fun fetch(source: UiState) {
    val client = source.userClient
    // Throws ClassCastException if the socket is not a ChatSocketClient.
    val socketClient = client.socket as ChatSocketClient
    socketClient.disconnect()
}
