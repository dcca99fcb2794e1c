/*
 * Disconnects the socket of the source's user client.
 */
package app.purchases.coroutines

suspend fun fetch(source: MessageRepository) {
    val client = source.userClient
    val socketClient = client.socket
    socketClient.disconnect()
}
