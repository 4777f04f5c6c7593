/*
 * Shows an error state as a lazy list with a single full-width item: an icon, a description whose
 * trailing part is a tappable link, and a retry button. Taps reach the caller through
 * onActionClicked. A tap inside the annotated link range sends OpenSupportChat, and the button
 * sends TryAgain. The list's scrolling is tied to the supplied nested scroll connection, so a
 * parent can react to it.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import by.zalrezo.resources.R
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import icons.IconHolderB
import icons4.ContactDevIcon
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.medium
import ui.typography.ZalrezoColors

@Composable
@Suppress("LongMethod")
internal fun MyAdsError(
    onActionClicked: (action: MyAdsAction) -> Unit,
    nestedScrollInteropConnection: NestedScrollConnection
) {
    val state = rememberLazyListState()

    // The nestedScroll modifier passes this list's scroll events through
    // nestedScrollInteropConnection.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollInteropConnection)
            .zalrezoBackground(KufarTheme.colors.background.primary),
        state = state
    ) {
        // One item holds the whole layout, and fillParentMaxWidth makes it as wide as the list.
        item {
            Column(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .fillMaxHeight()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ZalrezoImage(
                    modifier = Modifier.size(32.dp),
                    zalrezoIcon = ContactDevIcon.getIcon(IconHolderB.Twotone),
                    tint = KufarTheme.colors.icon.accent.green.base
                )
                // The same AnnotatedString is drawn and searched on tap, so the offsets from
                // onClick index into exactly the rendered text.
                val fullText = titleText

                clickableText(
                    text = fullText,
                    modifier = Modifier.padding(
                        horizontal = 24.dp,
                        vertical = 8.dp
                    ),
                    style = ZalrezoColors.primary(KufarTheme.typography.body.medium()),
                    onClick = { offset ->
                        fullText
                            .getStringAnnotations(start = offset, end = offset)
                            .firstOrNull()?.let {
                                // Any annotation at the tapped offset counts, and its tag and
                                // value are not read. Only the range set up in titleText opens the
                                // chat, and taps elsewhere in the text do nothing.
                                onActionClicked(MyAdsAction.OpenSupportChat)
                            }
                    }
                )
                ZalrezoButtonNewWithText(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = stringResource(id = R.string.myads_try_again),
                    onClick = {
                        onActionClicked(MyAdsAction.TryAgain)
                    }
                )
            }
        }
    }
}

/**
 * A composable getter is needed because it reads string resources and theme colors. The text is
 * therefore built during composition with the current resources and theme.
 */
private val titleText: AnnotatedString
    @Composable get() = buildAnnotatedString {
        append(stringResource(R.string.myads_tab_error_description_p1))
        // The annotated range is the clickable part of the text
        pushStringAnnotation(tag = "", annotation = "")
        // The link color covers the separating space and the second string, the same span as the
        // annotation.
        withStyle(
            SpanStyle(color = KufarTheme.colors.text.link)
        ) {
            append(" ")
            append(stringResource(R.string.myads_tab_error_description_p2))
        }
        // Closes the range opened by pushStringAnnotation, so the clickable span is exactly the
        // space plus the second string.
        pop()
    }
