/*
 * Draws the upsell card shown after a successful payment: a centered title, an inner card with the
 * advert image and its title, and a full-width button. All content comes from one
 * PaymentUpSaleState.UpSale value. isVip switches the inner card between a filled orange
 * background and a transparent bordered one, and it adds a badge over the image. A button click
 * passes the offer's product ID and VAS type back through onUpSaleActionClick, so the caller
 * decides what to do next.
 */
package payments.success.compose

import ui.typography.regular
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ZalrezoVasButtonNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImagePainter
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import card.AppCard as ZalrezoCard
import card.AppCardBox as KufarCardBox
import card.AppCardColumn as KufarCardColumn
import androidx.compose.ui.graphics.Color
import icons.VasIcons
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.bold
import app.payment2.PaymentUpSaleState
import app.icons4.VipRoundedSquare

/**
 * Holds no remembered state and only reports clicks, so passing a new UpSale redraws it entirely
 * from that value.
 */
@Composable
fun PaymentSuccessUpSaleItem(
    upSaleData: PaymentUpSaleState.UpSale,
    modifier: Modifier = Modifier,
    onUpSaleActionClick: (String, VasType) -> Unit
) {
    // The outer card keeps its 1 dp neutral border and 1 dp elevation whatever isVip is. Its
    // bottom padding is 24 dp against 20 dp on the other sides, which leaves extra room under the
    // button.
    KufarCardColumn(
        modifier = modifier.fillMaxWidth(),
        shape = KufarTheme.shapes.zeroTopCorners(),
        backgroundColor = KufarTheme.colors.background.surface.primary,
        borderColor = KufarTheme.colors.border.neutral.base,
        borderWidth = 1.dp,
        contentPadding = PaddingValues(
            start = 20.dp,
            end = 20.dp,
            top = 20.dp,
            bottom = 24.dp
        ),
        elevation = 1.dp
    ) {
        zalrezoText(
            text = upSaleData.upSaleTitle,
            modifier = Modifier.fillMaxWidth(),
            style = KufarTheme.typography.subtitle.bold(),
            textAlign = TextAlign.Center
        )

        KufarBackgroundSpacer(height = 20.dp)

        // VIP offers get a filled background, the others only a border
        ZalrezoCard(
            modifier = Modifier.fillMaxWidth(),
            shape = KufarTheme.shapes.zeroTopCorners(),
            backgroundColor = if (upSaleData.isVip) KufarTheme.colors.background.accentSubtle.orange.light else Color.Transparent,
            borderColor = if (upSaleData.isVip) Color.Transparent else KufarTheme.colors.border.neutral.base,
            borderWidth = 1.dp,
            contentPadding = PaddingValues(16.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // A fixed 90 by 90 dp box with zero padding, so the cropped image fills it edge to
                // edge and the badge can be aligned to its top end corner.
                KufarCardBox(
                    modifier = Modifier.size(90.dp, 90.dp),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    // The same placeholder drawable is used while loading and on error, so a
                    // missing or failing URL still fills the box.
                    ZalrezoAsyncImagePainter(
                        model = upSaleData.upSaleImageUrl,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(KufarTheme.shapes.zeroTopCorners().shape),
                        placeholder = painterResource(id = R.drawable.payments_ic_ad_placeholder),
                        error = painterResource(id = R.drawable.payments_ic_ad_placeholder),
                        contentScale = ContentScale.Crop
                    )

                    // Drawn after the image in the same box, so the badge stacks on top of it,
                    // inset 6 dp from the corner.
                    if (upSaleData.isVip) {
                        ZalrezoImage(
                            VasIcons.VipRoundedSquare,
                            modifier = Modifier
                                .padding(6.dp)
                                .size(24.dp)
                                .align(Alignment.TopEnd)
                        )
                    }
                }

                KufarBackgroundSpacer(width = 12.dp)

                Column {
                    // The 8 dp spacer drops the advert title slightly below the top edge of the
                    // image.
                    KufarBackgroundSpacer(height = 8.dp)

                    zalrezoText(
                        text = upSaleData.upSaleAdvertTitle,
                        style = KufarTheme.typography.body.regular()
                    )
                }
            }
        }

        KufarBackgroundSpacer(height = 16.dp)

        // Both callback arguments are read from the same upSaleData, so the caller gets the
        // product ID and type of the offer on screen.
        ZalrezoVasButtonNew(
            text = upSaleData.upSaleButtonText,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onUpSaleActionClick(upSaleData.upSaleProductID, upSaleData.upSaleType) }
        )
    }
}
