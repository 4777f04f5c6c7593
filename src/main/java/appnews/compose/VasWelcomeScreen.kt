/*
 * Renders a welcome screen from an AppNewsState.Welcome: a scrolling list of tips above a fixed
 * bottom button. VasWelcomeScreen builds the frame and hands the LazyColumn's scope to buildItems,
 * which turns each tip into at most one list item according to its type. Every user action leaves
 * through the single onAction callback as an event: closing from the button, and showing a bottom
 * sheet or opening a link from paragraph text. No state is kept here, so what is shown depends
 * only on content.
 */
package appnews.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.designsystem.modifiers.zalrezoHorizontalGradientBackground
import androidx.compose.foundation.layout.navigationBarsPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import icons.ZalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.ui.theme.widgets.fromHtmlToAnnotatedStringWithClick
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import app.theme.tokens.ZalrezoTheme
import ui.typography.bold
import by.zalrezo.resources.R
import app.news.model.AppNewsState
import app.news.model.AppNewsEvent as Event2
import app.news.model.Tip

/**
 * The caller's modifier comes first in the outer column's chain, so the size, background and
 * padding added here are applied after it.
 */
@Composable
fun VasWelcomeScreen(
    content: AppNewsState.Welcome,
    onAction: (Event2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background is set before navigationBarsPadding, so the colour fills behind the system bar
    // while the list and button are kept above it.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .zalrezoBackground(ZalrezoTheme.colors.background.primary)
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f) gives the list all the height left after the button is measured. The button
        // therefore stays pinned at the bottom however many tips there are, and the list scrolls
        // instead of pushing it off screen.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
        ) {
            // The LazyColumn's receiver is passed on so that buildItems can add items from outside
            // this lambda.
            buildItems(content, onAction, this)
        }
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
        ) {
            // The button always sends the close event and does not read any tip, Button tips
            // included.
            ZalrezoButtonNewWithText(
                text = stringResource(R.string.app_promo_super),
                onClick = {
                    onAction(Event2.OnCloseWelcomeScreenClicked)
                },
            )
        }
    }
}

/**
 * Only registers items in the given scope. Their composable bodies run later, as the list brings
 * each one into view.
 */
private fun buildItems(
    content: AppNewsState.Welcome,
    onAction: (Event2) -> Unit,
    scope: LazyListScope,
) {
    // Items follow the order of content.items, with one per Image, Paragraph or Title tip; the
    // index is ignored. With an empty list only the button shows.
    content.items.forEachIndexed { _, tip ->
        when (tip) {
            is Tip.Image -> {
                scope.item {
                    // The box is 196dp tall, but the image is 178dp and pinned to the top, leaving
                    // an 18dp strip below it. The 36dp badge aligned to the bottom therefore
                    // overlaps the image by 18dp, half its height.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(196.dp),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // Crop fills the 178dp band and cuts off whatever overflows. The accent
                        // background sits under the image area wherever no picture is drawn.
                        ZalrezoAsyncImage(
                            model = tip.url,
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.TopCenter)
                                    .height(178.dp)
                                    .zalrezoBackground(ZalrezoTheme.colors.background.accentSubtle.blue.light),
                            contentScale = ContentScale.Crop
                        )

                        // Drawn only when the content has a discount. The text comes from content,
                        // not from the tip, so every Image tip shows the same badge. The 4dp
                        // border uses the screen background colour, which rings the badge where it
                        // overlaps the image.
                        content.discount?.let { discount ->
                            zalrezoText(
                                text = discount,
                                modifier =
                                    Modifier
                                        .width(100.dp)
                                        .height(36.dp)
                                        .align(Alignment.BottomCenter)
                                        .zalrezoBorder(
                                            ZalrezoTheme.colors.background.primary,
                                            4.dp,
                                            ZalrezoTheme.shapes.roundAll(30.dp),
                                        )
                                        .zalrezoHorizontalGradientBackground(
                                            listOf(
                                                ZalrezoTheme.colors.gradient.promo.start,
                                                ZalrezoTheme.colors.gradient.promo.end,
                                            ),
                                            ZalrezoTheme.shapes.roundAll(30.dp),
                                        ),
                                color = Color.White,
                                style = ZalrezoTheme.typography.label.bold(),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }

            is Tip.Paragraph -> {
                scope.item {
                    // Icon and text sit side by side 8dp apart. Without an icon, the text starts
                    // right at the 16dp padding.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // A null icon adds no image and no gap, because spacedBy only spaces
                        // children that exist.
                        tip.icon?.let {
                            ZalrezoImageNew(
                                imageVector = ZalrezoIcon(it).imageVector,
                                modifier = Modifier.size(24.dp),
                                tint = ZalrezoTheme.colors.icon.neutral.tertiary,
                            )
                        }

                        annotatedText(
                            text = tip.text.fromHtmlToAnnotatedStringWithClick { annotation ->
                                // Any link opens the first bottom sheet tip when the content asks for it
                                if (content.openBottomSheetByClick) {
                                    // If no BottomSheet tip exists, the click does nothing. With
                                    // several, only the first is sent. In this branch the clicked
                                    // link's own target is ignored.
                                    content.items.filterIsInstance<Tip.BottomSheet>().firstOrNull()
                                        ?.let { item ->
                                            onAction(Event2.OnShowBottomSheet(item))
                                        }
                                } else {
                                    // Only URL annotations raise OnLinkClicked. Any other
                                    // annotation kind is dropped silently.
                                    when (annotation) {
                                        is LinkAnnotation.Url -> onAction(Event2.OnLinkClicked(annotation.url))
                                    }
                                }
                            },
                            color = ZalrezoTheme.colors.text.neutral.primary,
                            style = ZalrezoTheme.typography.bodyMedium,
                        )
                    }
                }
            }

            is Tip.Title -> {
                scope.item {
                    val title = tip.text
                    // The item is registered even when the title is null. It then emits nothing
                    // and takes no height.
                    if (title != null) {
                        annotatedText(
                            text = title.toAnnotatedText(),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                            color = ZalrezoTheme.colors.text.neutral.primary,
                            style = ZalrezoTheme.typography.title.bold(),
                            textAlign = TextAlign.Start,
                        )
                    }
                }
            }

            is Tip.BottomSheet, is Tip.Button -> {
            }
        }
    }
}
