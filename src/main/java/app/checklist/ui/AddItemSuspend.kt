/*
 * Marks the category planned through updateItem, which shows "Item added!".
 */
package app.checklist.ui

suspend fun addItemSuspend(viewModel: PlanDetailViewModel, category: Int) {
    viewModel.updateItem(category, true, "Item added!")
}
