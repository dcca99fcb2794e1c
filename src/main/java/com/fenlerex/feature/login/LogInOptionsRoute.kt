/*
 * Shows the log-in options screen from a composable, taking the activity from the current context
 * and passing the remaining parameters in the screen's composer, changed and defaults calling
 * shape.
 */
package com.fenlerex.feature.login

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.dispatch2.LogInOptionsScreen
import app.auth.google.GoogleCredentialProvider

/**
 * The log-in options with their view model: the first commit's LogInOptionsScreen (app/dispatch2/ComposeComponentsKt.kt),
 * its scope and EmailViewModel at their defaults (the Hilt factory), the activity's Google credential provider:
 * Google sign-in or the phone log-in ([onLogInWithPhoneClick]); [onSuccessfulLogIn] goes on.
 */
@Composable
fun LogInOptionsRoute(onBackClick: () -> Unit, onLogInWithPhoneClick: () -> Unit, onSuccessfulLogIn: () -> Unit) {
    // The cast throws unless the composition's context is itself an Activity, such as a wrapped
    // context; the credential provider needs the activity.
    val activity = LocalContext.current as Activity
    // A new credential provider is made on each recomposition, since it is not remembered.
    LogInOptionsScreen(onBackClick, onLogInWithPhoneClick, onSuccessfulLogIn, Modifier, null, GoogleCredentialProvider(activity), null, currentComposer, 0, 0x50)
}
