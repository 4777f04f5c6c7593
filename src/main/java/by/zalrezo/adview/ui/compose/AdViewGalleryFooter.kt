/*
 * Renders the bottom area of the ad gallery as a full-width column on the gallery background. The
 * row of small thumbnails appears only when there is more than one thing to pick from. The action
 * buttons are always shown below it. Every value comes from the GalleryData snapshot, and every
 * click is passed straight up through the lambdas, so this composable holds no state of its own
 * beyond the shared PagerState it hands to the thumbnails.
 */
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
import by.zalrezo.gallery.ui.compose.galleryBackground

@Composable
internal fun AdViewGalleryFooter(
    data: AdViewVM.GalleryData,
    pagerState: PagerState,
    onSelect: (Int) -> Unit,
    onCallClick: () -> Unit,
    onChatClick: () -> Unit,
    onBookingClick: () -> Unit,
    onBookingEditDatesClick: () -> Unit,
    onFavoriteClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .zalrezoBackground(ZalrezoTheme.colors.galleryBackground().color)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Thumbnails are shown only when there is a choice to make. Two images show them. One
        // image plus a YouTube video id also shows them, since the video adds a second item. A
        // single image with no video, or no images at all, skips the strip.
        if (data.images.size > 1 || (data.images.size == 1 && data.youtubeVideoId != null)) {
            AdViewSmallGalleryImages(
                models = data.images,
                pagerState = pagerState,
                videoId = data.youtubeVideoId,
                onSelect = onSelect
            )
            // The spacer is placed inside the branch, so the 24dp gap appears only when thumbnails
            // are shown above the buttons.
            ZalrezoSpacer(modifier = Modifier.height(24.dp))
        }

        // The enabled flags are the inverse of the in-progress flags. A call or booking already
        // running disables its own button, which blocks a second tap until GalleryData reports
        // that it has finished.
        AdViewFooterButtons(
            modifier = Modifier.padding(horizontal = 16.dp),
            bookingTitle = data.bookingData.bookingPriceText,
            showBooking = data.bookingData.isBookingVisible,
            showWrite = data.showWriteMessage,
            showCall = data.showPhoneButton,
            callEnabled = !data.isCallInProgress,
            bookingEnabled = !data.bookingData.isBookingInProgress,
            favoriteEnabled = data.showFavorite,
            isFavorite = data.isFavorite,
            bookingSubtitle = data.bookingData.bookingPeriodText,
            onCallClick = onCallClick,
            onChatClick = onChatClick,
            onBookingClick = onBookingClick,
            onBookingEditDatesClick = onBookingEditDatesClick,
            onFavoriteClick = onFavoriteClick
        )
    }
}
