/*
 * Draws the square thumbnail for an advert. A remote photo is cropped to fill the clipped box, and
 * an overlay row along the bottom edge can show a coloured ribbon label on the left and a VIP
 * badge on the right. The caller decides what appears through `url`, `ribbon` and `isVip`. The
 * same placeholder drawable stands in while the photo loads and when loading fails.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.myads.R
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.resources.R as ResourcesR
import coil.compose.AsyncImage
import androidx.compose.ui.graphics.Color
import icons.VasIcons
import shapes.ZalrezoShape
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import ui.typography.bold
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.icons4.VipRoundedSquare

/**
 * By default only the start corners of the shape are rounded, which suits a thumbnail placed at
 * the start of a card. The `placeholder` must be a drawable resource id.
 */
@Composable
fun AdvertImage(
    url: String?,
    isVip: Boolean,
    ribbon: MyAdsItem.Ribbon?,
    modifier: Modifier = Modifier,
    shape: ZalrezoShape = KufarTheme.shapes.zeroEndCorners(),
    @DrawableRes placeholder: Int = R.drawable.myads_vas_no_photo
) {
    // The size is applied after the caller's modifier, so the thumbnail is always 132 dp square.
    // Clipping the Box also trims the overlay row to the same shape.
    Box(modifier = modifier.size(132.dp).zalrezoClip(shape)) {
        // Crop scaling fills the square and trims whichever side of the photo overflows.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier,
            placeholder = painterResource(id = placeholder),
            error = painterResource(id = placeholder),
            contentScale = ContentScale.Crop
        )
        // The overlay row spans the full width and sits on the bottom edge. The 6 dp end and
        // bottom padding keep the badge off the corner, while the ribbon starts flush at the left
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 6.dp, bottom = 6.dp)
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no ribbon, nothing is drawn before the spacer, so the VIP badge still ends up
            // at the right.
            if (ribbon != null) {
                Row {
                    // The label's background and text colours come from the ribbon's own values,
                    // so each ribbon carries its own colour scheme.
                    zalrezoText(
                        modifier = Modifier
                            .height(20.dp)
                            .zalrezoBackground(color = Color(ribbon.color))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = Color(ribbon.textColor),
                        style = KufarTheme.typography.C3.bold(),
                        text = ribbon.text,
                        textAlign = TextAlign.Center,
                    )
                    // The end-piece drawable is tinted with the same colour as the label and has
                    // the same 20 dp height, so it reads as one continuous shape.
                    ZalrezoResourceImage(
                        modifier = Modifier.height(20.dp),
                        resId = ResourcesR.drawable.vas_ribbon_end_part,
                        tint = Color(ribbon.color)
                    )
                }
            }
            // The weighted spacer takes up all the leftover width, which pushes the VIP badge to
            // the far right.
            KufarSpacer(modifier = Modifier.weight(1f))
            if (isVip) {
                ZalrezoImage(
                    modifier = Modifier.size(24.dp),
                    zalrezoIcon = VasIcons.VipRoundedSquare,
                    contentDescription = stringResource(id = ResourcesR.string.vip_advert)
                )
            }
        }
    }
}
