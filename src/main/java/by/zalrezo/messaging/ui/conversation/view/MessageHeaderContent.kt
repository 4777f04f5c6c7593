/*
 * Draws a one-line summary of an ad as a clickable card: a cropped thumbnail, the header with an
 * optional price below it, and a badge when the ad is inactive or has no header. A null adInfo
 * still renders, with an empty title and the badge shown. The card is enabled only when a click
 * handler is given, so passing null makes it inert.
 */
package by.zalrezo.messaging.ui.conversation.view

import app.messaging.model.AdInfo2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage as AppImageView
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.messaging.R
import by.zalrezo.messaging.base.backend.entity.AdInfoStatus
import by.zalrezo.resources.R as ResR
import compose.widgets.dividers.ZalrezoWidthSpacer as HorizontalSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.emphasized

@Composable
internal fun MessageHeaderContent(adInfo: AdInfo2?, onClick: (() -> Unit)?) {
    ZalrezoCard(
        modifier = Modifier.fillMaxWidth(),
        shape = KufarTheme.shapes.small,
        contentAlignment = Alignment.CenterStart,
        enabled = onClick != null,
        onClick = onClick
    ) {
        // Max intrinsic height lets the text column fill the row's height, which comes from the
        // taller of the 42dp image and the text.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same placeholder drawable is given for both the loading and the error states.
            AppImageView(
                adInfo?.imageUrl,
                modifier = Modifier
                    .width(56.dp)
                    .height(42.dp),
                shape = KufarTheme.shapes.small,
                contentScale = ContentScale.Crop,
                isPlaceholderVisible = painterResource(id = R.drawable.mes_ic_ad_placeholder),
                isErrorVisible = painterResource(id = R.drawable.mes_ic_ad_placeholder)
            )
            HorizontalSpacer(12.dp)
            // Weight 1 gives the column the width left after the image, spacers and badge are
            // measured, so long titles ellipsize instead of pushing the badge out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                ThemeText(
                    text = adInfo?.header.orEmpty(),
                    style = KufarTheme.typography.body.emphasized(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The == true check is false when adInfo or showPrice is null, and it smart-casts
                // adInfo to non-null inside the block.
                if (adInfo?.showPrice == true) {
                    ThemeText(
                        text = adInfo.price.orEmpty(),
                        style = KufarTheme.typography.caption,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // Badge for an inactive ad or one without a header
            if(adInfo?.status == AdInfoStatus.INACTIVE || adInfo?.header == null) {
                // A null adInfo also makes header null, so the badge shows when there is no ad at
                // all.
                HorizontalSpacer(12.dp)
                // Padding comes after the background in the chain, so the fill also covers the
                // padded area around the label.
                ThemeText(
                    text = stringResource(id = ResR.string.disabled),
                    modifier = Modifier
                        .zalrezoBackground(
                            KufarTheme.colors.background.neutral.secondary,
                            KufarTheme.shapes.small
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    style = KufarTheme.typography.label,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = KufarTheme.colors.text.neutral.secondary
                )
            }
        }
    }
}
