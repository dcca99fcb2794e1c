/*
 * Supplies default composable slots for a paywall. The error slot ignores the Throwable it
 * receives and shows a fixed message. The loading slot fills its space and centers a spinner.
 */
package com.dornetia.sdk.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal val defaultErrorContent: @Composable (Throwable) -> Unit =
    { error: Throwable ->
      Text("No paywall to display")
    }

// Centered progress spinner shown while the paywall loads
internal val defaultLoadingContent: @Composable () -> Unit = {
    Box(Modifier.fillMaxSize()) {
      // The Column is aligned to the Box's center, so the spinner stays centered whatever size the
      // parent gives.
      Column(
          modifier = Modifier.align(Alignment.Center),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally
      ) {
        CircularProgressIndicator()
      }
    }
  }
