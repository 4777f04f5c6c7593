package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow

/**
 * The library Balloon with [content] as its anchor and [balloonContent] inside the balloon, which is
 * handed the balloon's window once the library has created it.
 */
@Composable
fun ZalrezoBalloon(
    builder: Balloon.Builder,
    balloonContent: @Composable (BalloonWindow) -> Unit = {},
    content: @Composable () -> Unit,
    onComposeViewCreated: (ComposeView) -> Unit = {},
    onBalloonWindowCreated: (BalloonWindow) -> Unit = {},
) {
    var window by remember { mutableStateOf<BalloonWindow?>(null) }
    Balloon(
        modifier = Modifier,
        builder = builder,
        key = null,
        onComposedAnchor = onComposeViewCreated,
        onBalloonWindowInitialized = { window = it; onBalloonWindowCreated(it) },
        balloonContent = { window?.let { balloonContent(it) } },
        content = { content() },
    )
}
