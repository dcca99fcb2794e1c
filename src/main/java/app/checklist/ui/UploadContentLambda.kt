/*
 * Builds the composable lambdas for two pieces of a documents screen: the content of one pager
 * page and the body of an upload sheet. documentPagerPage returns a lambda that takes a page index
 * and lays out a LazyColumn, whose items come from a PagerPageItemsLambda remembered for that
 * page. uploadSheetContent returns an AnimatedContent body that switches on QuizStatus. Idle
 * offers a close button and one option per document type, Uploading shows a spinner, Success plays
 * an animation and Error shows an icon. Each step shows its own message.
 */
package app.checklist.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.animation.RawAnimation
import app.button.IconActionButton
import app.dimens.scaledDp
import app.dimens.scaledSp
import app.documents.FileMetadata
import app.documents.MyDocumentsScreenUiState
import app.documents.QuizStatus
import app.icon.FontIcon
import app.iconfont.IconGlyph
import app.model.TypeInfo
import app.text.AppText
import app.theme.appColors
import app.upload.UploadActionLambda
import kotlin.jvm.internal.k_2

// Content of one pager page: a lazy column holding the page's items.
@OptIn(ExperimentalFoundationApi::class)
fun documentPagerPage(
    pagerState: PagerContentState,
    onCardClick: (Int) -> Unit,
    onRemoveItem: (Int) -> Unit,
    cardIdSelected: MutableState<Int?>,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(horizontal = scaledDp(24)),
        verticalArrangement = Arrangement.spacedBy(scaledDp(12)),
        content = remember(pagerState, page, onCardClick, onRemoveItem) {
            // Remembered on pager state, page and both callbacks, so the items lambda is rebuilt
            // only when one of those changes; cardIdSelected is passed through but is not a key.
            PagerPageItemsLambda(pagerState, page, onCardClick, onRemoveItem, cardIdSelected)
        },
    )
}

// Content of the upload sheet for each step of the upload.
fun uploadSheetContent(
    showUploadSheet: MutableState<Boolean>,
    uiState: MyDocumentsScreenUiState,
    onDocumentTypeSelected: (FileMetadata, TypeInfo) -> Unit,
    file: FileMetadata,
): @Composable AnimatedContentScope.(state: QuizStatus) -> Unit = { state ->
    when (state) {
        QuizStatus.Idle -> {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The close action is remembered with no keys, so it stays bound to the
                // showUploadSheet state seen in the first composition.
                IconActionButton(
                    IconGlyph.Xmark,
                    remember { StateActionLambda(showUploadSheet, 18) },
                    Modifier
                        .align(Alignment.End)
                        .padding(end = scaledDp(8), top = scaledDp(8)),
                )
                Column(
                    modifier = Modifier.padding(horizontal = scaledDp(28)),
                    verticalArrangement = Arrangement.spacedBy(scaledDp(12)),
                ) {
                    // After the modifier come the colour and two scaled sizes, 13 and 17; the
                    // prompt carries its own line break.
                    AppText(
                        "What type of document are \nyou uploading?",
                        Modifier,
                        appColors().textPrimary,
                        scaledSp(13),
                        scaledSp(17),
                        textAlign = TextAlign.Start,
                    )
                    // Each type goes to k_2.c with its title and an UploadActionLambda remembered
                    // on callback, file and type, so every row keeps its own type; an empty list
                    // leaves only the prompt and spacer.
                    val documentTypes = uiState.documentTypes
                    for (index in documentTypes.indices) {
                        val type = documentTypes[index]
                        k_2.c(
                            type.title,
                            remember(onDocumentTypeSelected, file, type) { UploadActionLambda(onDocumentTypeSelected, file, type, 4) },
                            Modifier.fillMaxWidth(),
                        )
                    }
                    // Because spacedBy also puts 12 before this spacer, the last option ends 24
                    // scaled dp above the column's bottom: 12 of spacing plus 12 of height.
                    Spacer(Modifier.height(scaledDp(12)))
                }
            }
        }
        // This branch draws no close button, only the message and a progress indicator in the
        // accent colour, both centred.
        QuizStatus.Uploading -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scaledDp(28), vertical = scaledDp(12)),
                verticalArrangement = Arrangement.spacedBy(scaledDp(12)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText(
                    "We are uploading the file. This may take a few minutes",
                    Modifier,
                    appColors().textPrimary,
                    scaledSp(13),
                    scaledSp(17),
                )
                CircularProgressIndicator(color = appColors().accent)
            }
        }
        // The animation comes from the given raw resource id, followed by a centred message at the
        // larger 15 and 20 scaled sizes.
        QuizStatus.Success -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = scaledDp(12), horizontal = scaledDp(28)),
                verticalArrangement = Arrangement.spacedBy(scaledDp(12)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                RawAnimation(2131886083, Modifier)
                AppText(
                    "Your document has been saved successfully",
                    Modifier,
                    appColors().textPrimary,
                    scaledSp(15),
                    scaledSp(20),
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Reuses the Xmark glyph from the Idle close button, but here as a plain 18 sp icon with
        // no action attached.
        QuizStatus.Error -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = scaledDp(12), horizontal = scaledDp(28)),
                verticalArrangement = Arrangement.spacedBy(scaledDp(12)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                FontIcon(IconGlyph.Xmark, Modifier, scaledSp(18))
                AppText(
                    "There was an error uploading your document",
                    Modifier,
                    appColors().textPrimary,
                    scaledSp(15),
                    scaledSp(20),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
