package defaults

/** A default instance sized for [capacity] entries. */
class DefaultInstance(val capacity: Int)
