package app.network.resources

/**
 * parent defaults to User(). FaceAgedSerializer omits it when it equals that default.
 */
data public class FaceAged(public val parent: User = User())
