/*
 * Sends the expression as a message over the source's user client socket.
 */
package app.purchases.coroutines

suspend fun lookup(source: MessageRepository, expr: String) {

    val client = source.userClient

    val socketClient = client.socket
    socketClient.sendMessage(expr)
}
