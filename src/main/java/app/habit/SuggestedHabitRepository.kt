package app.habit

/** The suggested habits' repository is the habit page source (BelbeNia's holder reads it as one). */
typealias SuggestedHabitRepository = app.flow2.FlowSource
