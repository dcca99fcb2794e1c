// R8's short names in X6 (app classes), joined once here.
package X6

/** account.AccountPresenter (the view model the DI keys "X6.g", DependencyProvider 6) */
typealias g_2 = account.AccountPresenter
