/*
 * Holds the start screen's categories, loading and premium flags, and a nullable Unit marker, each
 * with an empty default.
 */
package app.longevity

import app.model.Category
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.util.UUID

/**
 * Each default id is a new random UUID, so two states with equal fields differ unless the id is
 * copied.
 */
data class StartLongevityPlanScreenUiState(
    val id: String = UUID.randomUUID().toString(),
    val categories: ImmutableList<Category> = persistentListOf(),
    val categoryNameSaved: Unit? = null,
    val userPremium: Boolean = false,
    val loadingCategories: Boolean = false,
)
