/*
 * Lays out one onboarding page inside the shared question frame, which gets the description, back
 * visibility and back callback, with the picture, title and caller's content placed inside it.
 */
package com.fenlerex.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingQuestion
import com.fenlerex.ui.model.OnboardingPageContent

/** An onboarding page: its picture, title and description over [content] (its answers), in the onboarding's layout. */
@Composable
fun OnboardingPage(page: OnboardingPageContent, onBackClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    OnboardingQuestion(page.description, page.showBack, onBackClick, modifier) {
        // Full width at a fixed 160 dp height; the null description makes accessibility services
        // treat the picture as decorative.
        Image(painterResource(page.image), null, Modifier.fillMaxWidth().height(160.dp))
        // An empty title shows no text at all rather than an empty line.
        if (page.title.isNotEmpty()) Text(page.title)
        // The caller's content comes last, under the picture and title.
        content()
    }
