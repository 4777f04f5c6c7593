/*
 * Keeps composable lambdas as properties of one object, so each lambda is built once and the same
 * instance can be passed wherever it is needed. They cover a loading row for a lazy list, a camera
 * placeholder used in two slots, and a full-width photo strip on the theme's neutral background.
 * None of them shares state or depends on call order.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import iconset.camera
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoPlaceholder
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import designsystem.widgets.loader.ZalrezoLoader
import icons.IconHolder
import loader2.LoaderSize

internal object FeedbacksListingComposableSingletons {
    /**
     * The receiver is LazyItemScope, so this lambda can be given directly as the content of a lazy
     * list item.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The Row places the 8 dp spacer before the medium loader, with both aligned to the
            // top start.
            KufarBackgroundSpacer(spaceHeight = 8.dp)
            ZalrezoLoader(loaderSize = LoaderSize.Medium)
        }
    }

    val photosContentTopLambda: @Composable () -> Unit = {
        ZalrezoPlaceholder(
            icon = IconHolder.Regular.camera,
            size = 64.dp,
            iconSize = 24.dp
        )
    }

    /**
     * Takes the same arguments as the top placeholder: a 64 dp tile with a 24 dp camera icon.
     */
    val photosContentBottomLambda: @Composable () -> Unit = {
        ZalrezoPlaceholder(
            icon = IconHolder.Regular.camera,
            size = 64.dp,
            iconSize = 24.dp
        )
    }

    val photoRowLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .zalrezoBackground(KufarTheme.colors.background.neutral.primary)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Passes a fixed two-entry list with the photo-cell flag on, and a click handler that
            // ignores its argument.
            photosContent(
                photosUrl = listOf("", "1"),
                isPhotoCellItem = true,
                onPhotoGalleryListingItemClick = { _ -> }
            )
        }
    }
}
