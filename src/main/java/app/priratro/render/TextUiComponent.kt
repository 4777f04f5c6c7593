/*
 * Renders lists of UiComponentText inside a FlowRow. renderTexts draws each entry either as
 * localized plain text or, for the "link" type, as link-colored text that opens its href in
 * WebViewActivity when tapped. When an entry has a localized tooltip, a question icon follows it.
 * renderTextToolTip keeps a visible flag in remembered state: a tap swaps the icon for a balloon,
 * the balloon shows itself once its window exists, and dismissing it flips the flag back so the
 * icon returns.
 */
package app.priratro.render

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import by.zalrezo.adview.sdui.data.UiComponentText
import by.zalrezo.compose.ui.R
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBalloon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.re.ui.widget.webview.WebViewActivity

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import ui.typography.ZalrezoTextStyle
import icons.IconHolderB
import icons4.QuestionThin
import logging.ErrorLogger.LoggerInstance

@Composable
private fun renderTextToolTip(tooltip: String) {
    // This is plain remember, not rememberSaveable, so the open state is not restored when the
    // composition is recreated and the tooltip starts closed again.
    var tooltipVisible by remember { mutableStateOf(false) }
    if (tooltipVisible) {
        // Created only while the tooltip is shown, so the window reference starts null each time
        // it opens.
        var balloonWindow: BalloonWindow? by remember { mutableStateOf(null) }
        val balloonBuilder = rememberBalloonBuilder {
            // wrap content width
            setWidth(Int.MIN_VALUE)
            setMarginHorizontal(12)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setBackgroundColorResource(R.color.background_85)
            setArrowOrientation(ArrowOrientation.BOTTOM)
            // Tapping the balloon dismisses it, which fires the dismiss listener set below and
            // brings back the icon.
            setDismissWhenClicked(true)
            setBalloonAnimation(BalloonAnimation.FADE)
        }

        // The balloonContent lambda stores its window before onComposeViewCreated calls
        // showAlignTop on it. If the window is still null at that point, the ?. call does nothing
        // and no balloon appears.
        ZalrezoBalloon(
            builder = balloonBuilder,
            balloonContent = {
                ZalrezoImage(
                    zalrezoIcon = IconHolderB.Twotone.QuestionThin,
                    tint = ZalrezoTheme.colors.icon.neutral.primary,
                )
                it.setOnBalloonDismissListener {
                    // Setting tooltipVisible to false drops this whole branch, and the remembered
                    // window with it, so the next tap builds a fresh balloon.
                    balloonWindow = null
                    tooltipVisible = false
                }

                balloonWindow = it
            },
            content = {
                Row(
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, fill = false) lets a long tooltip wrap inside the Row's remaining
                    // width without stretching a short one.
                    zalrezoText(
                        text = tooltip,
                        modifier = Modifier.weight(weight = 1f, fill = false),
                        color = ZalrezoColor.mainColor.color,
                        style = ZalrezoTheme.typography.body
                    )
                }
            },
            onComposeViewCreated = { balloonWindow?.showAlignTop() }
        )
    } else {
        ZalrezoImage(
            zalrezoIcon = IconHolderB.Twotone.QuestionThin,
            modifier = Modifier.clickable {
                // Switching to true replaces the icon with the balloon, which then shows above its
                // anchor.
                tooltipVisible = true
            },
            tint = ZalrezoTheme.colors.icon.neutral.primary
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderTexts(
    texts: List<UiComponentText>,
    textStyle: ZalrezoTextStyle,
    textColor: Color,
    modifier: Modifier = Modifier
) {
    // The modifier applies to the FlowRow only. Items are placed in list order and wrap to a new
    // line when a row is full.
    FlowRow(modifier = modifier) {
        // A type other than "default" or "link" matches no branch and draws no text, but its
        // tooltip icon is still added below.
        texts.forEach { uiComponentText ->
            when (uiComponentText.type) {
                "default" ->
                    zalrezoText(
                        text = uiComponentText.label.localizeString(
                            AppLocaleLocal.current,
                        ).orEmpty(),
                        color = textColor,
                        style = textStyle
                    )

                "link" -> {
                    // Pushing the annotation before the append and popping it after makes the
                    // "link" annotation cover the whole label, so any tapped offset inside it
                    // finds the href. A null href becomes an empty string.
                    val annotatedText = buildAnnotatedString {
                        pushStringAnnotation(
                            tag = "link",
                            annotation = uiComponentText.href.orEmpty()
                        )
                        append(uiComponentText.label.localizeString(AppLocaleLocal.current))
                        pop()
                    }
                    // The context is read here, during composition, because the click lambda runs
                    // outside composition, where LocalContext cannot be read.
                    val context = LocalContext.current
                    // The visible text is built without the annotation; clicks are resolved
                    // against annotatedText, which carries the same label, so offsets line up.
                    val text = buildAnnotatedString {
                        append(uiComponentText.label.localizeString(AppLocaleLocal.current))
                    }
                    // Keyed on annotatedText and context so a new href or context yields a new
                    // handler instead of a stale one.
                    val onClick = remember(annotatedText, context) {
                        { offset: Int ->
                            annotatedText
                                .getStringAnnotations(
                                    tag = "link",
                                    start = offset,
                                    end = offset
                                )
                                .firstOrNull()
                                ?.let { annotation ->
                                    try {
                                        context.startActivity(
                                            WebViewActivity.createIntent(
                                                context,
                                                annotation.item
                                            )
                                        )
                                    } catch (ex: Exception) {
                                        // Any exception from building or starting the intent is
                                        // logged and swallowed, so a failing link leaves the
                                        // screen unchanged.
                                        LoggerInstance.error(ex)
                                    }
                                }
                            // Explicit Unit keeps the lambda typed (Int) -> Unit whichever branch
                            // the let took.
                            Unit
                        }
                    }

                    // Links always use the theme link color, so the textColor argument only
                    // affects "default" texts, while textStyle applies to both types.
                    clickableText(
                        text = text,
                        style = textStyle,
                        color = ZalrezoTheme.colors.text.link,
                        onClick = onClick,
                    )
                }
            }
            // The tooltip follows its text only when a localized value exists; a null tooltip adds
            // nothing.
            val tooltip = uiComponentText.tooltip?.localizeString(AppLocaleLocal.current)
            if (tooltip != null) {
                // Gap between the text and its tooltip icon.
                ZalrezoBackgroundSpacer(height = 4.dp)
                // Example: a link with a tooltip gives three FlowRow items in order (the link, a
                // 4dp spacer and the question icon), so they can wrap onto separate lines.
                renderTextToolTip(tooltip)
            }
        }
    }
}
