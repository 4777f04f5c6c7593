/*
 * Shows the card-agreement step: a title and subtitle, a history icon beside a live countdown, and
 * a checkbox with agreement text that contains a link-styled part. StepAgreement lays these out in
 * a column and passes sendUiEvent to both the countdown and the checkbox, so events from either
 * leave through the same callback. AgreementCountdown keeps its own per-second state keyed on the
 * starting seconds and sends TimerCountedDown once the count passes zero. getAgreementText builds
 * the three-part annotated string from resources.
 */
package by.zalrezo.card.ui.issue.compose.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import app.theme.tokens.ZalrezoTheme
import app.network2.UrlConfig
import by.zalrezo.card.ui.issue.compose.CheckboxAgreement
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import events.TimerCountedDown
import events.UiEvent
import icons.IconHolderB
import app.icons.basic.historyIcon
import ui.typography.emphasized
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

/**
 * Holds the remaining seconds and the formatted mm:ss text as Compose state, so each tick
 * recomposes the caption.
 */
@Composable
private fun AgreementCountdown(seconds: Long, sendUiEvent: (UiEvent) -> Unit) {
    // Keyed on seconds, so a new starting value creates a fresh counter, in step with the
    // LaunchedEffect below restarting on the same key.
    val secondsLeft = remember(seconds) { mutableLongStateOf(seconds) }
    val secondsText = remember { mutableStateOf("") }
    // Ticks once per second and reports when the timer has run out.
    LaunchedEffect(seconds) {
        // The do-while shows the current value before each wait. A start of 3 shows 00:03, 00:02,
        // 00:01 and 00:00, then drops to -1 and exits after about four seconds. A start of 0 still
        // shows 00:00 for one second.
        do {
            val minutes = TimeUnit.SECONDS.toMinutes(secondsLeft.longValue)
            // This local seconds is the remainder within the minute and shadows the parameter; 65
            // gives minutes 1 and seconds 5, shown as 01:05.
            val seconds = secondsLeft.longValue % 60
            secondsText.value = String.format("%02d:%02d", minutes, seconds)
            delay(1.seconds)
            secondsLeft.longValue = secondsLeft.longValue - 1
        } while (secondsLeft.longValue >= 0)
        // Runs once after the loop. If the composable leaves composition or seconds changes during
        // a delay, the coroutine is cancelled and this event is not sent.
        sendUiEvent(TimerCountedDown)
    }

    zalrezoText(
        text = stringResource(id = R.string.kufcard_step_agreement_complete_time, secondsText.value),
        color = ZalrezoTheme.colors.text.neutral.secondary,
        style = ZalrezoTheme.typography.caption
    )
}

@Composable
internal fun StepAgreement(step: ZalrezoCardIssueScreenUiState.Step.Agreement, sendUiEvent: (UiEvent) -> Unit) {
    Column {
        zalrezoText(
            text = stringResource(id = R.string.kufcard_step_agreement_title),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.title.emphasized(),
        )

        ZalrezoBackgroundSpacer(height = 4.dp)

        zalrezoText(
            text = stringResource(id = R.string.kufcard_step_agreement_complete_title),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            style = ZalrezoTheme.typography.subtitle,
        )

        ZalrezoBackgroundSpacer(height = 16.dp)

        Row {
            ZalrezoImage(zalrezoIcon = IconHolderB.historyIcon, tint = ZalrezoTheme.colors.text.neutral.secondary)
            ZalrezoBackgroundSpacer(width = 8.dp)
            // Passing a new timerInSeconds restarts the countdown from that value.
            AgreementCountdown(step.timerInSeconds, sendUiEvent)
        }
        ZalrezoBackgroundSpacer(height = 12.dp)

        CheckboxAgreement(
            step.isAgreedCreateCard,
            UrlConfig.mtbankGeneralTermsUrl,
            getAgreementText(),
            sendUiEvent,
        )

        ZalrezoBackgroundSpacer(height = 24.dp)
    }
}

@Composable
private fun getAgreementText(): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(id = R.string.kufcard_step_agreement_text_part_one))
        append(" ")
        val tag = ""
        // The "url" annotation spans only part two. The pop below closes it, so part three and
        // both surrounding spaces stay outside the tagged range.
        pushStringAnnotation(tag = "url", annotation = tag)
        withStyle(style = SpanStyle(color = ZalrezoTheme.colors.text.link)) {
            append(stringResource(id = R.string.kufcard_step_agreement_text_part_two))
        }
        pop()
        append(" ")
        append(stringResource(id = R.string.kufcard_step_agreement_text_part_three))
    }
}
