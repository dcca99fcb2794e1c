package account

/**
 * The view model the DI builds as DependencyProvider 6 ("X6.g": the user's service, AccountService's kind 0,
 * the app utility): the create-account options' Google sign-up, viewmodel.AccountViewModel.
 */
typealias AccountPresenter = viewmodel.AccountViewModel
