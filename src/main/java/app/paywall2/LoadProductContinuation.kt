/*
 * Prefetches plans for the selected category's id and throws IllegalArgumentException when no
 * category is selected.
 */
package app.paywall2

internal suspend fun ProductViewModel.loadProduct(retryCount: Int) {
    val category = uiState.value.currentCategory
        ?: throw IllegalArgumentException("Required value was null.")
    productRepository.prefetchPlansByQuestion(retryCount, category.id, false)
}
