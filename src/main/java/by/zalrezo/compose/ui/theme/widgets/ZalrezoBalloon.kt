package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow

/**
 * Passes the arguments positionally to the library Balloon, with the default Modifier and null for
 * the third parameter; the order must match that function's parameter list.
 */
@Composable
fun ZalrezoBalloon(
    builder: Balloon.Builder,
    balloonContent: @Composable (BalloonWindow) -> Unit = {},
    content: @Composable () -> Unit,
    onComposeViewCreated: (ComposeView) -> Unit = {},
    onBalloonWindowCreated: (BalloonWindow) -> Unit = {},
) {
    Balloon(
        Modifier,
        builder,
        null,
        onComposeViewCreated,
        onBalloonWindowCreated,
        content,
        balloonContent
    )
}
