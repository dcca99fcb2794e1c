package app.clock

/** The clock a plan update is stamped with. */
interface Clock
