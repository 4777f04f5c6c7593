package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import card.AppCard as ZalrezoCard
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import app.theme2.ZalrezoColor
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Shows the "review updated" card as a balloon popup (the same balloon as the feedback input's
 * edit-error popup); the window is handed to the caller, which shows it on the success effect.
 */
@Composable
fun FeedbacksListingEditSuccessPopup(
    onBalloonWindowInitialized: (BalloonWindow) -> Unit,
) {
    val builder = rememberBalloonBuilder {
        setBackgroundColor(ZalrezoColor.secondaryColor.color)
        setWidthRatio(1f)
        setAutoDismissDuration(3000L)
        setMarginHorizontal(12)
        setMarginBottom(8)
        setIsVisibleArrow(false)
        setDismissWhenClicked(false)
        setDismissWhenTouchOutside(false)
        setDismissWhenTouchMargin(false)
        setDismissWhenOverlayClicked(false)
        setBalloonAnimation(BalloonAnimation.FADE)
    }
    Balloon(
        builder = builder,
        balloonContent = { FeedbacksListingEditSuccessPopupContent() },
        onBalloonWindowInitialized = onBalloonWindowInitialized,
    )
}

/**
 * Content of the card: icon on the left, title and message stacked on the right.
 */
@Composable
internal fun FeedbacksListingEditSuccessPopupContent() {
    ZalrezoCard(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = KufarTheme.colors.background.surface.secondary,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        content = FeedbacksListingEditSuccessPopupSingletons.`lambda-2`,
    )
}
