/*
 * Acts as a coroutine exception handler for several view models, with each constructor recording a
 * kind number and the owning view model. On failure, handleException switches on that kind and
 * casts the target back. It then either turns the expected account exception into an error shown
 * in that model's state or rethrows anything else. Kinds 2, 3 and 5 swallow every exception.
 */
package app.conversion

import app.createaccount.CreateAccountViewModel
import app.account3.PhoneViewModel
import app.quiet.QuietViewModel
import app.silent.SilentViewModel
import com.fenlerex.core.entities.User
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

// One handler type shared by several view models; kind selects whose state receives the error.
class VerifyErrorHandler private constructor(
    private val kind: Int,
    private val target: Any,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Kinds 0 to 5 are fixed here; the casts in handleException rely on each kind being paired
     * with exactly this view model type.
     */
    constructor(holder: ConversionViewModel) : this(0, holder)

    constructor(viewModel: CreateAccountViewModel) : this(1, viewModel)

    constructor(viewModel: SilentViewModel) : this(2, viewModel)

    constructor(viewModel: QuietViewModel) : this(3, viewModel)

    constructor(viewModel: PhoneViewModel) : this(4, viewModel)

    constructor(viewModel: app.account2.AccountViewModel) : this(5, viewModel)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            0 -> {
                val self = target as ConversionViewModel
                // Any other exception type is rethrown from inside the handler instead of being
                // shown.
                if (exception !is User.VerifyAccountException) throw exception
                self.uiState.update {
                    // Clearing verificationCode empties the input, and setting loadingVerification
                    // to false re-enables it, so the user can retype after an error.
                    it.copy(
                        verificationCode = "",
                        loadingVerification = false,
                        errorMessage = exception.message,
                        displayErrorMessage = true,
                    )
                }
            }
            1 -> {
                val self = target as CreateAccountViewModel
                if (exception !is User.RegisterException) throw exception
                self.stateFlow.update {
                    it.copy(
                        loadingCreateAccount = false,
                        errorMessage = exception.message,
                        displayErrorMessage = true,
                    )
                }
            }
            2, 3 -> {}
            // The account screen's jobs (log out, delete, cards) show no error either.
            5 -> {}
            else -> {
                val self = target as PhoneViewModel
                if (exception !is User.LogInException) throw exception
                self.state.update {
                    it.copy(
                        loadingLogIn = false,
                        errorMessage = exception.message,
                        displayErrorMessage = true,
                    )
                }
            }
        }
    }
}
