package accounts

/** The create-account options' view model as the hubs name it (viewmodel.AccountViewModel, written from its calls). */
typealias CreateOptionsViewModel = viewmodel.AccountViewModel
