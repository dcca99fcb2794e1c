package app.account2.items

/** One lifespan card of the home screen (HomeScreenUiState.buildLifespanCards): its title, value and the line under it. */
data class CardItem(val title: String, val value: String, val subtitle: String)
