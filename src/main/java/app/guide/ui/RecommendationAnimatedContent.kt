/*
 * Renders the content of the selected subcategory as a vertically scrolling, padded column, inside
 * an AnimatedVisibility scope. The single `when` on the content's type picks the layout: a titled
 * document with main and supporting sections, a list of named entries, a single message, or a
 * fixed error notice. Null content draws nothing. All text takes its colour and fonts from
 * AppThemeTokens and its sizes and spacing from Dimens.
 */
package app.guide.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Text
import app.fenlerex.ui.AppThemeTokens
import dimens.Dimens
import app.guide.ui.ContentModel as RecommendationResult

/**
 * As an extension on AnimatedVisibilityScope, this can only be called from inside an
 * AnimatedVisibility content block. topOffset only enlarges the bottom padding, and uiState is
 * read only for its selected subcategory's content.
 */
@Composable
fun AnimatedVisibilityScope.RecommendationAnimatedContent(
    topOffset: Dp,
    uiState: RecommendationsScreenUiState
) {
    // Padding is applied after verticalScroll, so it sits inside the scrolled content and scrolls
    // with it. The two padding calls add up: with topOffset of 40.dp, the bottom inset is s32 +
    // s32 + 40.dp, while the other sides get s32 alone.
    val contentModifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(Dimens.s32)
        .padding(bottom = Dimens.s32 + topOffset)

    Column(modifier = contentModifier, verticalArrangement = Arrangement.spacedBy(Dimens.s12)) {
        // A null selected subcategory and a null content both reach the null branch. In every
        // other branch, the smart cast lets currentRecomendation be used as the matched type.
        when (val currentRecomendation = uiState.selectedSubcategory?.content) {
            is ComplexContentModel -> {
                // spacedBy only spaces this column's direct children. The title and each section
                // column are therefore s12 apart, while a section's own lines get their spacing
                // from the nested column.
                Column(verticalArrangement = Arrangement.spacedBy(Dimens.s12)) {
                    Text(
                        text = currentRecomendation.title,
                        modifier = Modifier,
                        color = AppThemeTokens.current.primary,
                        fontSize = Dimens.sp23,
                        lineHeight = Dimens.sp27,
                        fontFamily = AppThemeTokens.fonts.heading
                    )
                    // Main sections are drawn first, all of them before any supporting section. An
                    // empty list simply puts the supporting sections right under the title.
                    val mainSections = currentRecomendation.mainSection
                    mainSections.forEach { section ->
                        Column(verticalArrangement = Arrangement.spacedBy(Dimens.s12)) {
                            Text(
                                text = section.title,
                                modifier = Modifier,
                                color = AppThemeTokens.current.primary,
                                fontSize = Dimens.sp12,
                                fontFamily = AppThemeTokens.fonts.heading
                            )
                            val mainSectionElements = section.paragraphs
                            // Each paragraph is indented by s12 from its section title so it reads
                            // as belonging to it.
                            mainSectionElements.forEach { element ->
                                Text(
                                    text = element.render(),
                                    modifier = Modifier.padding(start = Dimens.s12),
                                    color = AppThemeTokens.current.primary,
                                    fontSize = Dimens.sp11,
                                    lineHeight = Dimens.sp16,
                                    fontFamily = AppThemeTokens.fonts.body
                                )
                            }
                        }
                    }
                    // Supporting sections repeat the main-section layout with smaller sizes and a
                    // tighter s8 gap, which ranks them below the main sections.
                    val supportingSections = currentRecomendation.subSection
                    supportingSections.forEach { section ->
                        Column(verticalArrangement = Arrangement.spacedBy(Dimens.s8)) {
                            Text(
                                text = section.title,
                                modifier = Modifier,
                                color = AppThemeTokens.current.primary,
                                fontSize = Dimens.sp10,
                                fontFamily = AppThemeTokens.fonts.heading
                            )
                            val supportingSectionElements = section.paragraphs
                            supportingSectionElements.forEach { element ->
                                Text(
                                    text = element.render(),
                                    modifier = Modifier.padding(start = Dimens.s12),
                                    color = AppThemeTokens.current.primary,
                                    fontSize = Dimens.sp9,
                                    lineHeight = Dimens.sp13,
                                    fontFamily = AppThemeTokens.fonts.body
                                )
                            }
                        }
                    }
                }
            }

            is RecommendationList -> {
                Column(verticalArrangement = Arrangement.spacedBy(Dimens.s12)) {
                    val sections = currentRecomendation.list
                    sections.forEach { section ->
                        // Section name in the heading font, followed by its description
                        val text = buildAnnotatedString {
                            withStyle(SpanStyle(fontFamily = AppThemeTokens.fonts.heading)) {
                                // Only the name and its colon take the heading font. The
                                // description after it keeps the body font set on Text.
                                append("${section.name}:")
                            }
                            // The space is appended outside the styled span, so it takes the body
                            // font. For example, name "Sleep" and description "Rest well" produce
                            // "Sleep: Rest well", with only "Sleep:" in the heading font.
                            append(" ")
                            append(section.description)
                        }
                        Text(
                            text = text,
                            modifier = Modifier,
                            color = AppThemeTokens.current.primary,
                            fontSize = Dimens.sp12,
                            lineHeight = Dimens.sp17,
                            fontFamily = AppThemeTokens.fonts.body
                        )
                    }
                }
            }

            is SingleMessageModel -> {
                // A single message uses the same size and line height as list entries, with no
                // heading.
                Text(
                    text = currentRecomendation.message,
                    modifier = Modifier,
                    color = AppThemeTokens.current.primary,
                    fontSize = Dimens.sp12,
                    lineHeight = Dimens.sp17,
                    fontFamily = AppThemeTokens.fonts.body
                )
            }

            // Error is matched by equality rather than `is`, so this branch is taken only when the
            // content equals the ContentModel.Error value. It always shows the same fixed text.
            RecommendationResult.Error -> {
                Column(verticalArrangement = Arrangement.spacedBy(Dimens.s12)) {
                    Text(
                        text = "Sorry, there was an error generating the recommendation." +
                                " Please try again later. Thank you",
                        modifier = Modifier,
                        color = AppThemeTokens.current.primary,
                        fontSize = Dimens.sp12,
                        lineHeight = Dimens.sp17,
                        fontFamily = AppThemeTokens.fonts.body
                    )
                }
            }

            // Nothing is emitted here, so the screen shows only the empty padded scroll column.
            null -> {}
        }
    }
}
