/*
 * Renders a summary card for one advert in the history screen: a 68 dp thumbnail (or a camera
 * placeholder), the title and price beside it, and a days-remaining strip below. A remembered flag
 * decides between the remote image and the placeholder. It starts true when the advert has no
 * image URL, and the image loader's error callback sets it true, so a failed load swaps in the
 * placeholder on the next recomposition. The remaining fields of the advert info go to the
 * days-remaining widget as they are, except status, which is first reduced to a boolean.
 */
package by.zalrezo.fenvatia.ui.screen.history.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAdvertDaysRemaining as zalrezoAdvertDaysRemaining
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import card.AppCardColumn as ZalrezoCardColumn
import coil.compose.AsyncImage
import app.icons3.CameraIcon
import icons.IconHolderB
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.vas.bump.FenvaTiaAdvertInfo

@Composable
internal fun FenvaTiaAdvertInfoView(
    advertInfo: FenvaTiaAdvertInfo,
    modifier: Modifier = Modifier
) {

    val shape = KufarTheme.shapes.card
    ZalrezoCardColumn(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        backgroundColor = KufarTheme.colors.background.neutral.primary
    ) {
        // Remembered without a key, so once set to true by a load error it stays true for as long
        // as this card stays in composition. A null URL starts it at true, so no load is attempted
        // at all.
        val isImageLoadFailed = remember {
            mutableStateOf(advertInfo.imageUrl == null)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both branches produce a 68 dp square with the medium shape, so the text column keeps
            // the same offset whichever one is shown.
            if (isImageLoadFailed.value) {
                // Placeholder when the advert has no image or it failed to load
                Box(
                    modifier = Modifier
                        .size(68.dp)
                        .zalrezoBackground(
                            color = KufarTheme.colors.background.neutral.secondary,
                            shape = KufarTheme.shapes.medium
                        )
                        .zalrezoBorder(
                            borderColor = KufarTheme.colors.border.neutral.base,
                            borderWidth = 1.dp,
                            zalrezoShape = KufarTheme.shapes.medium
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    ZalrezoImage(
                        zalrezoIcon = CameraIcon.getCamera(IconHolderB.Sharp),
                        modifier = Modifier
                            .size(32.dp),
                        tint = KufarTheme.colors.icon.neutral.tertiary
                    )
                }
            } else {
                // Crop fills the whole square, and the clip trims the overflow to the medium
                // shape. onError only ever sets the flag to true, so the view never switches back
                // to the remote image.
                AsyncImage(
                    model = advertInfo.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(68.dp)
                        .zalrezoClip(
                            zalrezoShape = KufarTheme.shapes.medium
                        ),
                    onError = {
                        isImageLoadFailed.value = true
                    },
                    contentScale = ContentScale.Crop
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A null or empty title is skipped entirely, so the spacedBy(4.dp) gap is not
                // spent on an empty line and the price moves up to the first slot.
                advertInfo.title?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    zalrezoText(
                        text = it,
                        style = KufarTheme.typography.body.regular(),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The price follows the same rule: null or "" renders nothing. Otherwise it is
                // limited to one line with an ellipsis, while the title is allowed two.
                advertInfo.price?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    zalrezoText(
                        text = it,
                        color = KufarTheme.colors.text.neutral.primary,
                        style = KufarTheme.typography.subtitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
        // True for the ACTIVE and DEACTIVATED statuses and false for every other status value.
        val isAdActive = listOf(MyAdStatus.ACTIVE, MyAdStatus.DEACTIVATED).contains(advertInfo.status)

        // The 16 dp top padding separates the strip from the image/text row above it. The day
        // counts and dates are passed through unchanged, and isBumped drives the bump marker.
        zalrezoAdvertDaysRemaining(
            daysLeft = advertInfo.daysRemaining,
            daysPassed = advertInfo.daysActive,
            isActive = isAdActive,
            publicationDate = advertInfo.publicationDate,
            expiredDate = advertInfo.expiredDate,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            showBump = advertInfo.isBumped
        )
    }
}
