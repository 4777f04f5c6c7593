/*
 * Renders a SpanContent's text as Compose text with styled, clickable and image segments.
 * parseSpanContent cuts the text at every span boundary, styles each piece from the spans covering
 * it, tags link pieces with a "URL" string annotation and swaps image pieces for inline content.
 * The composable keeps the last TextLayoutResult in state so that tap handling and the optional
 * dashed underline can map between pixels and character offsets. While a link is pressed its range
 * is stored in pressedAnnotation, which rebuilds the annotated string with that piece dimmed and
 * clears it when the press ends.
 */
package by.zalrezo.compose.designsystem.widgets.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Range
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent

import timber.log.Timber
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.ZalrezoTextStyle

/**
 * Shows nothing for a null spanContent; onLinkClick receives the link span's content string, and
 * the link underline is drawn only when isUnderlined is true.
 */
@Composable
fun ZalrezoSpannableText(
    spanContent: SpanContent?,
    modifier: Modifier = Modifier,
    style: ZalrezoTextStyle = KufarTheme.typography.B2,
    baseTextColor: Color = KufarTheme.colors.text.neutral.primary,
    textAlign: TextAlign = TextAlign.Start,
    isUnderlined: Boolean = false,
    onLinkClick: (String) -> Unit
) {
    if (spanContent == null) return

    var pressedAnnotation by remember {
        mutableStateOf<Range<String>?>(null)
    }

    // pressedAnnotation is a key, so every press and release rebuilds the string to show or drop
    // the dimmed link colour.
    val (annotatedString, annotationHandlers) = remember(spanContent, pressedAnnotation, baseTextColor) {
        parseSpanContent(spanContent, pressedAnnotation, baseTextColor)
    }

    // Set by onTextLayout after each layout; it stays null until the first layout, and both the
    // underline and the tap handler do nothing until then.
    val textLayoutResultState = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }

    // The underline is drawn by hand from layout bounds, not through a TextDecoration, so it can
    // be dashed.
    val textModifier = if (isUnderlined) {
        modifier.drawBehind {
            val textLayoutResult = textLayoutResultState.value ?: return@drawBehind
            // Draw an underline for each link annotation
            annotatedString.getStringAnnotations(
                tag = "URL",
                start = 0,
                end = annotatedString.length
            )
                .forEach { annotation ->
                    val bounds =
                        textLayoutResult.getPathForRange(annotation.start, annotation.end).getBounds()
                    val underlineWidth = 1.dp.toPx()

                    // Shifting up by half the stroke keeps the whole line inside the link's
                    // bounding box instead of half below it.
                    val y = bounds.bottom - underlineWidth / 2
                    drawLine(
                        color = baseTextColor,
                        start = Offset(
                            x = bounds.left,
                            y = y
                        ),
                        end = Offset(
                            x = bounds.right,
                            y = y
                        ),
                        strokeWidth = underlineWidth,
                        // dashed underline
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(
                                10f,
                                5f
                            ),
                            phase = 0f
                        )
                    )
                }
        }
    } else {
        modifier
    }

    // pointerInput is keyed on the layout result, so the gesture block restarts with fresh
    // coordinates after every relayout.
    Text(
        text = annotatedString,
        modifier = textModifier.pointerInput(onLinkClick, textLayoutResultState.value) {
            detectTapGestures(
                onPress = { pos ->
                    textLayoutResultState.value?.let { textLayoutResult ->
                        val offset = textLayoutResult.getOffsetForPosition(pos)
                        // Only a press that lands on a "URL" annotation is handled; a press
                        // anywhere else returns without highlighting or clicking.
                        val annotation = annotatedString
                            .getStringAnnotations(
                                tag = "URL",
                                start = offset,
                                end = offset
                            )
                            .firstOrNull()
                            ?: return@let

                        // The finally block runs on release and on cancellation, so the highlight
                        // is cleared even when the press does not complete normally; the click
                        // fires only when the press is released.
                        var released = false
                        try {
                            pressedAnnotation = annotation
                            // Keep the link highlighted until the press ends
                            released = tryAwaitRelease()
                        } finally {
                            // tryAwaitRelease returns false when the gesture is cancelled, for
                            // example by dragging away, so the click fires only on a real release.
                            if (released) onLinkClick(annotation.item)
                            pressedAnnotation = null
                        }
                    }
                }
            )
        },
        style = style.textStyle,
        color = baseTextColor,
        textAlign = textAlign,
        inlineContent = annotationHandlers,
        onTextLayout = { textLayoutResultState.value = it }
    )
}

/**
 * Returns the styled string plus the inline-content map keyed by the same ids that
 * appendInlineContent writes into the string, which Text needs to resolve image placeholders.
 */
private fun parseSpanContent(
    spanContent: SpanContent,
    pressedAnnotation: Range<String>?,
    baseTextColor: Color
): Pair<AnnotatedString, Map<String, InlineTextContent>> {
    val text = spanContent.text
    // Span ends are inclusive, which is why end + 1 is used below as the exclusive cut point.
    val spans = spanContent.spans ?: emptyList()

    // Example: text "Hello world" (length 11) with a link span 6..10 gives cuts 6 and 11, plus 0
    // and 11, which becomes [0, 6, 11], so the pieces are "Hello " and "world". Cuts past the text
    // length are dropped.
    val offsets = spans
        .asSequence()
        .flatMap {
            listOf(
                it.start,
                it.end + 1
            )
        }
        .plus(0)
        .plus(text.length)
        .filter { it <= text.length }
        .distinct()
        .sorted()
        .toList()

    val inlineContentMap = mutableMapOf<String, InlineTextContent>()

    val annotatedString = buildAnnotatedString {
        // Each piece is styled as a whole, because every span boundary is a cut point and no span
        // starts or ends inside a piece.
        for (i in 0..offsets.size - 2) {
            val start = offsets[i]
            val end = offsets[i + 1]
            if (start < end) {
                val substring = text.substring(start, end)
                // A span covers a piece when the piece's start lies within the span's inclusive
                // range.
                val spansInRange = spans.filter { it.start <= start && it.end + 1 > start }

                val imageSpan = spansInRange.find { it.style == "image" }
                if (imageSpan != null) {
                    // The key comes from the span start, so one image span split into several
                    // pieces reuses the same key and map entry.
                    val key = "image_${imageSpan.start}"
                    appendInlineContent(key, substring)
                    // Every image is a fixed 16sp square centred on the line; a content value
                    // other than "safety" leaves the placeholder empty.
                    inlineContentMap[key] = InlineTextContent(
                        placeholder = Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center),
                        children = {
                            val image = when (imageSpan.content) {
                                "safety" -> R.drawable.ic_safe_deal

                                else -> null
                            }
                            if (image != null) {
                                ZalrezoImage(image)
                            }
                        }
                    )
                } else {
                    // Define styles for the current span
                    val spanStyle = spansInRange
                        .fold(SpanStyle()) { acc, curSpan ->
                            try {
                                // Spans are folded in list order, so when two spans set the same
                                // attribute the later one wins.
                                when (curSpan.style) {
                                    "color" -> acc.copy(
                                        color = Color(
                                            android.graphics.Color.parseColor(
                                                curSpan.content
                                            )
                                        )
                                    )

                                    "link" -> acc
                                    "emphasis" -> when (curSpan.content) {
                                        "bold" -> acc.copy(fontWeight = FontWeight.Bold)
                                        "italic" -> acc.copy(fontStyle = FontStyle.Italic)
                                        else -> acc
                                    }

                                    "textSize" -> {
                                        // A non-numeric size does not fail; it falls back to
                                        // Unspecified, which leaves the inherited text style size.
                                        val sizeInSp = curSpan.content.toIntOrNull()
                                        acc.copy(fontSize = sizeInSp?.sp ?: TextUnit.Unspecified)
                                    }

                                    else -> acc
                                }
                            } catch (e: Exception) {
                                // parseColor throws on a malformed colour string; the error is
                                // logged and the style built so far is kept.
                                Timber.e(e)
                                acc
                            }
                        }
                        .let { spanStyle ->
                            /**
                             * Special case for link spans to show a dimmed color when pressed
                             */
                            val isLink = spansInRange.any { it.style == "link" }
                            // The pressed range is the annotation pushed for one piece, so only
                            // the pressed piece dims, not other pieces of the same link.
                            val isPressed =
                                pressedAnnotation
                                    ?.let { it.start <= offsets[i] && offsets[i] < it.end }
                                    ?: false
                            val linkStyle =
                                if (isLink && isPressed) {
                                    // Dims to half alpha, taking the base text colour when no
                                    // colour span set one.
                                    spanStyle.copy(
                                        color = (spanStyle
                                            .color
                                            .takeIf { it != Color.Unspecified } // use base text color
                                            ?: baseTextColor)
                                            .copy(alpha = 0.5f)
                                    )
                                } else {
                                    spanStyle
                                }

                            linkStyle
                        }

                    // The annotation pushed inside this block is also ended when withStyle pops
                    // back to its own index, so each URL annotation covers exactly this piece.
                    withStyle(style = spanStyle) {
                        if (spansInRange.any { it.style == "link" }) {
                            // When several link spans cover a piece, only the first one's content
                            // becomes the URL.
                            spansInRange.firstOrNull { it.style == "link" }?.let { linkSpan ->
                                pushStringAnnotation(tag = "URL", annotation = linkSpan.content)
                            }
                        }
                        append(substring)
                    }
                }
            }
        }
    }

    return annotatedString to inlineContentMap
}
