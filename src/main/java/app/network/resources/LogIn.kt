package app.network.resources

/**
 * parent defaults to User(). LogInSerializer omits it when it equals that default.
 */
data public class LogIn(public val parent: User = User())
