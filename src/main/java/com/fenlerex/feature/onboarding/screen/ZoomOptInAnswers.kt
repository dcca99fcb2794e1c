package com.fenlerex.feature.onboarding.screen

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.disclaimer.AnswerType
import app.disclaimer.ZoomOptInScreenUiState

/** The zoom opt-in's answers, one button each: [onAnswer] takes the one tapped. */
@Composable
fun ZoomOptInAnswers(state: ZoomOptInScreenUiState, onAnswer: (AnswerType) -> Unit) =
    state.answers.forEach { answer -> OutlinedButton({ onAnswer(answer) }) { Text(if (answer == AnswerType.Allow) "Yes" else "No") } }
