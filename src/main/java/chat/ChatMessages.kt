package chat

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fenlerex.ui.AppThemeTokens
import com.fenlerex.ChatNavigationAdapter
import com.fenlerex.feature.chat.components.MessageItemUiState.SenderType
import text.AppText

// The chat's message item as the first commit's HelpfulFeedback (app.ui.feedback.ChatNavigation) reads it.

/** A chat message's bubble state. */
typealias MessageItemUiState = com.fenlerex.feature.chat.components.MessageItemUiState

/** An answer's sender: the id its thumbs are sent under, the thumb given and whether one is being sent. */
typealias AiSenderType = SenderType.AI

/** The message's text inside its bubble. */
@Composable
fun MessageBubbleContent(uiState: MessageItemUiState) =
    AppText(uiState.text, Modifier.widthIn(max = 280.dp), AppThemeTokens.colors.textColor, style = AppThemeTokens.typography.body)

/** The chat screen with its view model (AppThemeTokens.ChatRoute); [adapter] leaves it. */
@Composable
fun ChatRoute(adapter: ChatNavigationAdapter) = AppThemeTokens.ChatRoute(adapter, null, androidx.compose.runtime.currentComposer, 0, 2)
