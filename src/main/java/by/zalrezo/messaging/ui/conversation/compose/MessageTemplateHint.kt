/*
 * Shows a one-time hint balloon about message templates above a small empty anchor. When hidden is
 * true, nothing is composed. Otherwise the balloon is shown 500 ms after the anchor enters
 * composition, and onTemplatesShown is called after that.
 */
package by.zalrezo.messaging.ui.conversation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.ui.R
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBalloon as HintBalloon

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.compose.rememberBalloonBuilder

import kotlinx.coroutines.delay

@Composable
fun MessageTemplateHint(hidden: Boolean, onTemplatesShown: () -> Unit) {
    if (hidden) return

    val balloonBuilder = rememberBalloonBuilder {
        // wrap content
        setWidth(Int.MIN_VALUE)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setBackgroundColorResource(R.color.background_85)
        setArrowOrientation(ArrowOrientation.BOTTOM)
        setDismissWhenClicked(true)
        // The Balloon library keeps a show count under this preference name, and setShowCounts(1)
        // lets the balloon appear only once; later requests to show it do not display it.
        setPreferenceName("hint_message_templates")
        setShowCounts(1)
    }

    HintBalloon(
        balloonBuilder,
        { balloonWindow ->
            // Show the hint above the anchor shortly after it is composed
            LaunchedEffect(Unit) {
                delay(500)
                balloonWindow.showAlignTop()
                // This runs right after the show request, whether or not the show count let the
                // balloon appear.
                onTemplatesShown()
            }

            // This 60 by 1 dp empty box is the anchor the balloon aligns to.
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .height(1.dp)
            )
        },
        {
            MessageTemplateHintText()
        }
    )
}

/**
 * The hint's text row: the same content as MessageTemplateHintPreviews.messageTemplateHintLambda, its sample.
 */
@Composable
private fun MessageTemplateHintText() {
    MessageTemplateHintPreviews.messageTemplateHintLambda()
}
