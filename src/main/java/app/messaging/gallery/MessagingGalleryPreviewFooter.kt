/*
 * Draws the footer of a gallery preview: a message input row with a send icon, and a
 * bottom-aligned column holding a thumbnail strip and a navigation-bar spacer, both stacked in one
 * Box. The column reports its measured height into state, and the input uses that height, or the
 * keyboard inset if larger, as its bottom padding, so the input is pushed clear of whatever lies
 * below it. The caller owns the text and the selected index; changes go back through the
 * callbacks.
 */
package app.messaging.gallery

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as appBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.gallery.ui.compose.SmallGalleryImages
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as AppTheme
import app.icons.SendAction
import icons.IconDefaults
import compose.widgets.dividers.ZalrezoSpacer as AppSpacer
import kotlin.math.max

@Composable
internal fun GalleryPreviewFooter(
    images: List<Uri>,
    selected: Int,
    onSelect: (Int) -> Unit,
    text: String,
    onInputChanged: (String) -> Unit,
    onSendClick: () -> Unit,
) {
    // Keyboard inset in pixels, read through the current density; it is 0 while the keyboard is
    // hidden.
    val imeBottom by rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current))
    // Last measured height of the bottom column, in pixels. It starts at 0, so in the first frame
    // the input is padded only by the keyboard inset; writing it from onGloballyPositioned then
    // triggers a recomposition with the real height.
    var maxHeight by remember { mutableIntStateOf(0) }

    // The input sits above whichever is taller: the keyboard or the gallery strip.
    val inputBottomPadding = with(LocalDensity.current) {
        // Both values are pixels, so the max is taken before converting to dp. For example, a
        // column of 300 px with an 800 px keyboard gives 800 px of padding, and with the keyboard
        // closed it gives 300 px.
        max(maxHeight, imeBottom).toDp()
    }

    Box(
        modifier = Modifier
            .appBackground(AppTheme.colors.background.primary),
    ) {
        GalleryPreviewInput(
            modifier = Modifier
                .padding(bottom = inputBottomPadding),
            inputText = text,
            onInputChanged = onInputChanged,
            onSendClick = onSendClick,
        )

        // Declared after the input, so it is drawn on top within the Box. Its measured height
        // includes the strip's paddings and the navigation spacer, so with a single image
        // maxHeight is still the navigation bar height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { maxHeight = it.size.height },
        ) {
            // A single image gets no thumbnail strip.
            if (images.count() > 1) {
                SmallGalleryImages(
                    Modifier
                        .padding(
                            top = 8.dp,
                            bottom = 16.dp,
                        )
                        .align(Alignment.CenterHorizontally),
                    images,
                    selected,
                    onSelect,
                )
            }

            AppSpacer(
                Modifier
                    .navigationBarsPadding(),
            )
        }
    }
}

@Composable
private fun GalleryPreviewInput(
    modifier: Modifier,
    inputText: String,
    onInputChanged: (String) -> Unit,
    onSendClick: () -> Unit,
) {
    Row(
        modifier = modifier.padding(
            vertical = 16.dp,
            horizontal = 12.dp,
        ),
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
        ) {
            // The hint is shown only while the text is empty. It shares the Box with the text
            // field and overlaps it at the top-start corner.
            if (inputText.isEmpty()) {
                AppText(
                    text = stringResource(R.string.mes_conversation_write_message),
                    color = AppTheme.colors.text.neutral.secondary,
                    style = AppTheme.typography.body,
                    maxLines = 5,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            BasicTextField(
                value = inputText,
                onValueChange = onInputChanged,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                cursorBrush = SolidColor(AppTheme.colors.text.neutral.primary),
                textStyle = AppTheme.typography.body.textStyle.copy(color = AppTheme.colors.text.neutral.primary),
                maxLines = 5,
            )
        }

        // Aligned to the row's bottom, so the icon stays level with the last line as the field
        // grows to five lines. The click calls onSendClick even when the text is empty.
        AppImage(
            imageVector = IconDefaults.SendAction,
            modifier = Modifier
                .align(Alignment.Bottom)
                .clickable { onSendClick() },
            tint = AppTheme.colors.icon.accent.blue.base,
        )
    }
}
