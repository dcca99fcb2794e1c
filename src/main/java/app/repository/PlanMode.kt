package app.repository

/** Which view of the longevity plan a reader asks for; the summary's one kind is the plan as it stands. */
enum class PlanMode { Default }
