package app.account2

import app.account2.items.CategoryItem

/** The card home's onCardClick receives: one of the state's cards (HomeScreenUiState.cards). */
typealias CardModel = CategoryItem
