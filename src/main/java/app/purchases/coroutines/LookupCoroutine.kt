package app.purchases.coroutines

import app.socket.ChatSocketClient

suspend fun lookup(source: UiState, expr: String) {

    val client = source.userClient

    val socketClient = client.socket as ChatSocketClient
    // The expression is sent over the socket as-is, and nothing is returned.
    socketClient.sendMessage(expr)
}
