/*
 * Coroutine body that asks the user repository to refresh the gender field and finishes when that
 * call returns.
 */
package app.profile

import data.UserRepository
import kotlinx.coroutines.CoroutineScope
import model.UserField

internal class GenderLoadCoroutine(
    private val userRepository: UserRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        userRepository.refreshField(UserField.Gender)
    }
}
