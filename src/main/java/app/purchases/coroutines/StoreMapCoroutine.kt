package app.purchases.coroutines

import app.socket.ChatSocketClient

suspend fun storeMap(source: UiState, initialProductIds: Map<*, *>) {
    val client = source.userClient

    val socketClient = client.socket as ChatSocketClient
    // The map is passed on unchanged; its keys and values may be any type.
    socketClient.submitData(initialProductIds)
}
