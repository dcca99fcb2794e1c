/*
 * Suspends on loading the view model's page layout and returns whatever that load produces.
 */
package app.flow2

@Suppress("FunctionName")
suspend fun CoroutineCall(viewModel: FlowSource): Any? {
    return viewModel.pageLayout.load()
}
