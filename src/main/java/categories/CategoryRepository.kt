package categories

/** The suggested habits' source BelbeNia loads (MultiTypeHolder kind 2). */
typealias CategoryRepository = app.habit.SuggestedHabitRepository
