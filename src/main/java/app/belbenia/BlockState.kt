package app.belbenia

import app.model.SuggestedHabit

/** Whether the habits screen is behind the paywall (RemoteConfigCoroutine decides). */
enum class BlockState { Blocked, Unblocked }

/** The preview states' name of the suggested habits. */
val SuggestedHabit.Companion.samples: List<SuggestedHabit> get() = belbeNia
