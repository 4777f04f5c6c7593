/*
 * Supplies composable lambdas for Balloon tooltips: two anchor bodies take a BalloonWindow and
 * call showAtCenter once on entering composition, one after a 600 ms pause, and content bodies
 * render popup content, plain or inside a Surface.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.tokens.ZalrezoTheme as AppTheme
import com.skydoves.balloon.compose.BalloonWindow
import kotlinx.coroutines.delay

val balloonAutoShowWithDelay: @Composable (BalloonWindow) -> Unit = { window ->
    LaunchedEffect(Unit) {
        // Shows the balloon only after a short pause.
        delay(600)
        window.showAtCenter()
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {}
}

val balloonAutoShow: @Composable (BalloonWindow) -> Unit = { window ->
    LaunchedEffect(Unit) {
        window.showAtCenter()
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {}
}

val popupBox = @Composable {
    // Background and text colors come from the inverse theme tokens.
    Box(
        contentAlignment = Alignment.Center
    ) {
        PopupContentConstructor(
            AppTheme.colors.background.inverse.primary,
            AppTheme.colors.text.inverse.primary,
            "Это моя месага для вас",
            "А вот и не null",
        )
    }
}

val wrappedPopupBox: @Composable () -> Unit = {
    Surface(
        content = popupBox
    )
}


val popupContent: @Composable () -> Unit =
    {
        Box(contentAlignment = Alignment.Center) {
            PopupContent(false, false, false, true, false)
        }
    }

val wrappedPopupContent : @Composable () -> Unit = {Surface(
    content = popupContent
)}
