/*
 * Renders an app-news bottom sheet from an AppNewsState.AppNews value and reports user actions
 * through the single onAction callback. AppNewsScreen builds a container with rounded top corners
 * that holds a scrolling list, an optional close button and a drag handle. populateList turns each
 * tip into a list entry in the order given, then appends one final entry holding all buttons.
 * Clicks return as Event2 values: OnCloseAppNewsClicked for the close button, or OnButtonClicked
 * with the button and content.newsId. No state is kept here, and everything is read from content
 * on each composition.
 */
package appnews.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.icons.basic.CloseThin
import icons.IconHolderB
import app.news.model.AppNewsState
import app.news.model.AppNewsEvent as Event2
import app.news.model.Tip
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew
import button.ButtonSize
import button.zalrezoAccentGreenButtonColors
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import icons.ZalrezoIcon

/**
 * Box draws its children in declaration order, so the close button and drag handle are painted
 * over the top of the list rather than pushing it down.
 */
@Composable
fun AppNewsScreen(content: AppNewsState.AppNews, modifier: Modifier = Modifier, onAction: (Event2) -> Unit) {
    // Clip comes before the background so the fill gets the rounded top corners.
    // navigationBarsPadding comes after it, so the background still covers the navigation bar area
    // while the children are inset above it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .zalrezoBackground(ZalrezoTheme.colors.background.primary)
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            populateList(content, onAction)
        }
        // The close button appears only when the state asks for it. Because it overlays the list
        // at the top end, it sits over whatever the first tip draws there, for example an image.
        if(content.shouldShowCloseButton){
            // Padding is applied before size, so the tappable and tinted area is the 32dp square
            // only. Clipping precedes clickable so the press indication follows the rounded shape.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .size(32.dp)
                    .zalrezoClip(ZalrezoTheme.shapes.medium)
                    .clickable { onAction (Event2.OnCloseAppNewsClicked)}
                    .zalrezoBackground(ZalrezoTheme.colors.border.neutral.base, ZalrezoTheme.shapes.medium),
                contentAlignment = Alignment.Center,
            ) {
                ZalrezoImageNew(
                    imageVector = IconHolderB.CloseThin,
                    modifier = Modifier.size(24.dp),
                    tint = ZalrezoTheme.colors.icon.neutral.primary
                )
            }
        }
        // Drag handle at the top of the sheet
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 16.dp)
                .size(width = 32.dp, height = 4.dp)
                .clip(ZalrezoTheme.shapes.circle.shape)
                .zalrezoBackground(ZalrezoTheme.colors.border.neutral.base, ZalrezoTheme.shapes.medium),
        )
    }

}

/**
 * Each tip adds at most one item, in list order. No keys are supplied, so items are identified by
 * position.
 */
private fun LazyListScope.populateList(content: AppNewsState.AppNews, onAction: (Event2) -> Unit) {
    content.tips.forEach { tip ->
        when {
            // The is-checks smart-cast tip inside each branch. A tip that matches none of the
            // three branches adds no item at all.
            tip is Tip.Image -> {
                item {
                    ZalrezoAsyncImage(
                        model = tip.url,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(248.dp)
                            .zalrezoBackground(ZalrezoTheme.colors.background.surface.primary),
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            // The icon is optional. spacedBy only puts the 8dp gap between children that are
            // present, so with no icon the text starts right at the 16dp padding.
            tip is Tip.Paragraph -> {
                item {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                    ) {
                        tip.icon?.let { iconUrl ->
                            ZalrezoImageNew(
                                imageVector = ZalrezoIcon(iconUrl).imageVector,
                                modifier = Modifier.size(24.dp),
                                tint = ZalrezoTheme.colors.icon.neutral.secondary,
                            )
                        }
                        ZalrezoText(
                            text = tip.text,
                            style = ZalrezoTheme.typography.body,
                            color = ZalrezoTheme.colors.text.neutral.primary,
                        )
                    }
                }
            }

            // The item is added even when text is null. In that case it composes nothing and takes
            // no height.
            tip is Tip.Title -> {
                item {
                    tip.text?.let { text ->
                        ZalrezoText(
                            text = text,
                            color = ZalrezoTheme.colors.text.neutral.primary,
                            style = ZalrezoTheme.typography.title.emphasized(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
                        )
                    }
                }
            }
        }
    }
    // This trailing item is always added, so an empty buttons list still leaves 12dp of padding
    // above and below, 24dp in total, at the end of the list.
    item {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
        ) {
            // Each button fills the width between 16dp side insets. Its click sends the button
            // together with the news id. The colors read button.background.first(), so every
            // button must carry at least one background entry, or composition throws
            // NoSuchElementException.
            content.buttons.forEach { button ->
                ZalrezoButtonNew(
                    text = button.text.toAnnotatedText(),
                    onClick = {
                        onAction(
                            Event2.OnButtonClicked(
                                button,
                                content.newsId,
                            ),
                        )
                    },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                        .fillMaxWidth(),
                    colors = zalrezoAccentGreenButtonColors(
                        disabledBackgroundColor = button.background.first().color,
                        disabledBorderColor = button.borderColor.color,
                    ),
                    size = ButtonSize.Large,
                )
            }
        }
    }
}
