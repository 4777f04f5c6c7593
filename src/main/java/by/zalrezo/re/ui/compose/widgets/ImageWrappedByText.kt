package by.zalrezo.re.ui.compose.widgets

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ResourceImage
import app.theme.tokens.ZalrezoTheme as AppTheme
import ui.typography.ZalrezoTextStyle as AppTextStyle

/**
 * A composable that displays a resource image followed by text.
 *
 * @param imageId Resource ID of the image shown before the text.
 * @param width Image width, converted to a text unit.
 * @param height Image height, converted to a text unit.
 * @param text Text displayed after the image.
 * @param modifier Optional [Modifier] for layout customization.
 * @param textStyle Typography for the text. Defaults to the theme's default style.
 * @param color Text color. Defaults to the theme's text color.
 * @param overflow Sets how the text is clipped when overflowing.
 * @param maxLines Maximum number of lines before clipping.
 */
@Composable
fun ZalrezoImageWrappedByText(
    modifier: Modifier = Modifier,
    imageId: Int,
    width: Int,
    height: Int,
    text: String,
    textStyle: AppTextStyle = AppTheme.typography.body,
    color: Color = AppTheme.colors.text.neutral.primary,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = 1

) {
    // This key must match the key in the inlineContent map below. If they differ, the placeholder
    // is left blank and no image is drawn.
    val compositionId = "imageId"
    val annotatedString = buildAnnotatedString {
        appendInlineContent(compositionId)
        // The space keeps the text from touching the image.
        append(" ")
        append(text)
    }
    // The placeholder reserves a box of width by height in the text layout. The image is drawn
    // inside that box, so its size follows these arguments, not the image resource.
    val inlineContent = mapOf(
        compositionId to InlineTextContent(
            placeholder = Placeholder(
                width = width.sp,
                height = height.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            ResourceImage(imageId)
        }
    )
    // The image sits in the same layout as the text. With the default maxLines of 1, it shares
    // that line and is clipped under the same overflow rule.
    Text(
        text = annotatedString,
        modifier = modifier,
        color = color,
        overflow = overflow,
        maxLines = maxLines,
        inlineContent = inlineContent,
        style = textStyle.textStyle
    )
}
