/*
 * Clears the category's planned flag through updateItem, which shows "Item removed!".
 */
package app.checklist.ui

suspend fun removeItemSuspend(viewModel: PlanDetailViewModel, category: Int) {
    viewModel.updateItem(category, false, "Item removed!")
}
