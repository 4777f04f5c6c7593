package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adview.ui.AdViewVM
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import compose.widgets.dividers.ZalrezoSpacer

@Composable
internal fun AdViewGalleryFooter(
    data: AdViewVM.ViewData,
    pagerState: PagerState,
    onSelect: (Int) -> Unit,
    onCallClick: () -> Unit,
    onChatClick: () -> Unit,
    onBookingClick: () -> Unit,
    onBookingEditDatesClick: () -> Unit,
    onFavoriteClick: () -> Unit
) {
    // Vertical padding of 16dp frames the whole footer, so it also surrounds the buttons when the
    // strip is hidden.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .zalrezoBackground(ZalrezoTheme.getColors().common.background)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The thumbnail strip shows only when there is something to switch between: two or more
        // images, or one image plus a video.
        if (data.images.size > 1 || (data.images.size == 1 && data.videoUrl != null)) {
            AdViewSmallGalleryImages(
                images = data.images,
                pagerState = pagerState,
                videoUrl = data.videoUrl,
                onSelect = onSelect
            )
            // The spacer lives inside the condition, so without thumbnails the buttons sit
            // directly under the top padding.
            ZalrezoSpacer(modifier = Modifier.height(24.dp))
        }

        // Buttons are always shown, with or without images; which ones appear depends on the
        // contact, booking, chat and favorite flags passed through.
        AdViewFooterButtons(
            modifier = Modifier.padding(horizontal = 16.dp),
            messageButtonLabel = data.contact.messageButtonLabel,
            hasPhone = data.contact.hasPhone,
            hasBooking = data.hasBooking,
            hasBookingDates = data.hasBookingDates,
            hasChat = data.hasChat,
            isInFavorites = data.isInFavorites,
            screenType = data.screenType,
            orderAuthor = data.contact.orderAuthor,
            onCallClick = onCallClick,
            onChatClick = onChatClick,
            onBookingClick = onBookingClick,
            onBookingEditDatesClick = onBookingEditDatesClick,
            onFavoriteClick = onFavoriteClick
        )
    }
}
