/*
 * Suspending call that runs the repository's b and returns when it does.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.checklist.ui

import W.X0_2
import W.b

class PlanRefreshCoroutine(private val repository: X0_2) {
    suspend operator fun invoke(scope: Ae.G_2) {
        repository.b()
    }
}
