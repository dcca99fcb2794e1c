package callbacks

/** A one-argument callback of the nav graph (NavHostBuilder's k 1 takes a destinations.NextScreen). */
typealias Function1 = (Any) -> Any
