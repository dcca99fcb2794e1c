/*
 * Runs one of six UI actions picked by kind. Each branch casts first, second and third to the
 * types it needs, so an argument of the wrong type throws at the cast. Kind 2 and every kind
 * outside 0 to 4 build a sign-in block and start it with launch on first, while the other branches
 * call callbacks. Every branch returns Unit.
 */
package app.review

import accounts.CreateOptionsViewModel
import androidx.compose.runtime.MutableState
import app.auth.google.CredentialProvider
import account.StartGoogleSignInLambda
import app.documents.FileMetadata
import app.account3.EmailViewModel
import app.login.GoogleLogInCoroutine
import app.model.TypeInfo
import survey2.SurveyScreenUiState
import t1.h_2
import android.content.Context
import kotlinx.coroutines.launch
import f.a

class ConditionalAction(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val onSubmitClick = first as (Int?, String) -> Unit
                @Suppress("UNCHECKED_CAST") val reviewText = third as MutableState<String>
                // The text is read at call time. second may be null because it is cast to Int?.
                val value = reviewText.value
                onSubmitClick(second as Int?, value)
                Unit
            }

            1 -> {
                val state = first as SurveyScreenUiState
                @Suppress("UNCHECKED_CAST") val onBackClick = second as () -> Unit
                @Suppress("UNCHECKED_CAST") val onInitialBackClick = third as () -> Unit
                // Example: when displayBackButton is true only onBackClick runs, and when it is
                // false only onInitialBackClick runs.
                if (state.displayBackButton) {
                    onBackClick()
                } else {
                    onInitialBackClick()
                }
                Unit
            }

            2 -> {
                // The block and its casts come before launch, so a bad second or third throws in
                // invoke rather than inside the coroutine.
                val block = StartGoogleSignInLambda(second as CreateOptionsViewModel, third as CredentialProvider)
                (first as Ae.G_2).launch { block.run() }
                Unit
            }

            3 -> {
                @Suppress("UNCHECKED_CAST") val rememberOnPermissionGranted = second as () -> Unit
                @Suppress("UNCHECKED_CAST") val permissionLauncher = third as f.h_2<String>
                val context = first as Context
                // Any result other than PERMISSION_GRANTED goes to permissionLauncher.a with the
                // CAMERA permission string.
                if (h_2.checkSelfPermission(context, android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    rememberOnPermissionGranted()
                } else {
                    permissionLauncher.a(android.Manifest.permission.CAMERA)
                }
                Unit
            }

            4 -> {
                @Suppress("UNCHECKED_CAST") val onUploadFile = first as (FileMetadata, String) -> Unit
                val fileMetadata = second as FileMetadata
                val type = third as TypeInfo
                onUploadFile(fileMetadata, type.type)
                Unit
            }

            else -> {
                // This branch is reached for any kind outside 0 to 4.
                val block = GoogleLogInCoroutine(second as EmailViewModel, third as CredentialProvider)
                (first as Ae.G_2).launch { block.run() }
                Unit
            }
        }
    }
}
