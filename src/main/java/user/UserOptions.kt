package user

import app.clock.Clock

/** The clock the plan's updates are stamped with (DependencyContainer builds it with 15). */
class UserOptions(val kind: Int) : Clock
