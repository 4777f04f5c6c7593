package paymentsource

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import compose.widgets.dividers.ZalrezoSpacer
import typography.tabularNums
import ui.typography.medium
import ui.typography.regular
import ui.typography.semiBold

/**
 * One payment source row as the payment method lists draw it: an optional brand logo, the title
 * (and a subtitle under it) taking the free width, and the price pinned to the end.
 */
@Composable
private fun PaymentSourceRow(
    title: String?,
    subtitle: String?,
    price: String,
    @DrawableRes icon: Int? = null,
    extrasIcon: ImageVector? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        icon?.let { ZalrezoResourceImage(resId = it, modifier = Modifier.size(width = 50.dp, height = 25.dp)) }
        Column(modifier = Modifier.weight(1f)) {
            title?.let {
                ZalrezoText(text = it, textStyle = ZalrezoTheme.typography.body.medium())
            }
            subtitle?.let {
                ZalrezoText(
                    text = it,
                    textStyle = ZalrezoTheme.typography.body.regular(),
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                )
            }
            // The extras mark (Google Pay for a new card) sits under the title, as on the payment
            // method list.
            extrasIcon?.let {
                ZalrezoSpacer(height = 8.dp)
                Image(imageVector = it, contentDescription = null, modifier = Modifier.size(width = 46.dp, height = 24.dp))
            }
        }
        ZalrezoText(
            text = price,
            textStyle = ZalrezoTheme.typography.subtitle.semiBold().tabularNums(),
            color = ZalrezoTheme.colors.text.neutral.primary,
        )
    }
}

/** A saved card: its brand logo, the masked number as the subtitle, and the price. */
@Composable
fun CardPaymentSourceView(@DrawableRes icon: Int?, subtitle: String, price: String) =
    PaymentSourceRow(title = null, subtitle = subtitle, price = price, icon = icon)

/** Paying with a card not saved yet; extrasIcon is shown under the title. */
@Composable
fun NewPaymentSourceView(title: String, price: String, extrasIcon: ImageVector? = null) =
    PaymentSourceRow(title = title, subtitle = null, price = price, extrasIcon = extrasIcon)

/** Any other way to pay (ERIP): the title and the price. */
@Composable
fun OtherPaymentSourceView(title: String, price: String) =
    PaymentSourceRow(title = title, subtitle = null, price = price)
