/*
 * Draws one selectable payment-method row and the Google Pay logo used inside it. While the row is
 * selected, the card is disabled and shows only a loader. Otherwise it lays out an optional method
 * icon, the title, the Google Pay logo under card entries, and the price. A green discount-percent
 * strip sits below the card when that text is non-empty. Clicking passes the whole payment to
 * navigateTo.
 */
package payments.compose.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.payment2.ProductPayment
import app.theme.tokens.ZalrezoTheme as AppTheme
import icons.IconDefaults as GooglePayIconResource
import app.icons.GooglePay
import app.icons.GooglePayNight
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder as appBorder
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as AppResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText
import by.zalrezo.vasapi.model.PaymentType
import card.AppCard
import designsystem.widgets.loader.ZalrezoLoader as AppLoader
import loader2.LoaderSize
import compose.widgets.dividers.ZalrezoSpacer as Spacer
import vasmodel.PaymentTypeSets
import ui.typography.medium
import ui.typography.regular
import ui.typography.semiBold
import typography.tabularNums

@Composable
internal fun GooglePayIcon() {
  // Picks the night logo when the system dark theme is on and the regular logo otherwise. Either
  // one is drawn in a fixed 46x24dp box.
  val icon = if (isSystemInDarkTheme()) GooglePayIconResource.GooglePayNight
  else GooglePayIconResource.GooglePay
  AppImage(
      icon,
      modifier = Modifier.size(width = 46.dp, height = 24.dp),
  )
}

@Composable
internal fun PaymentTypeItem(
  payment: ProductPayment,
  selected: Boolean,
  modifier: Modifier = Modifier,
  navigateTo: (ProductPayment) -> Unit,
) {
  // Discounted prices use the discount text colour and all others use the primary neutral colour.
  // The result is applied only to the price text at the end of the row.
  val color = if (payment.isDiscountPrice) AppTheme.colors.text.discount
  else AppTheme.colors.text.neutral.primary
  Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    // Because enabled is tied to !selected, the selected row's card is disabled while its loader
    // shows, so it cannot trigger navigateTo again through this card.
    AppCard(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 64.dp)
            .testTag("PaymentMethodItem"),
        shape = AppTheme.shapes.medium,
        backgroundColor = AppTheme.colors.background.surface.primary,
        borderColor = AppTheme.colors.border.neutral.base,
        borderWidth = 1.dp,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        enabled = !selected,
        onClick = { navigateTo(payment) },
    ) {
      // A selected row replaces its icon, title and price with a single full-width loader.
      if (selected) {
        AppLoader(
            modifier = Modifier.fillMaxWidth(),
            size = LoaderSize.Medium
        )
      } else {
        val paymentType = payment.paymentType
        // Only types listed in PaymentTypeSets (saved cards, shown with their brand logo) get a fixed 50x25dp bordered frame; other icons keep
        // their own size and have no border.
        val paymentIconModifier =
            if (paymentType in PaymentTypeSets.getTypes())
              Modifier
                  .size(width = 50.dp, height = 25.dp)
                  .appBorder(
                      AppTheme.colors.border.neutral.base,
                      1.dp,
                      AppTheme.shapes.small,
                  )
            else Modifier
        // When the payment has no icon resource, no icon box is emitted, so the title column
        // starts right at the card's left padding.
        payment.icon?.let {
          Box(
              modifier = paymentIconModifier,
              contentAlignment = Alignment.Center,
          ) {
            AppResourceImage(resId = it)
          }
        }
        // weight(1f) gives the title column all the width left after the icon and price, which
        // pushes the price to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
          appText(
              text = payment.title,
              modifier = Modifier.fillMaxWidth(),
              textStyle = AppTheme.typography.body.medium(),
          )
          // Only the CARD payment type gets the Google Pay logo under its title, 8dp below it.
          if (payment.paymentType == PaymentType.CARD) {
            Spacer(height = 8.dp)
            GooglePayIcon()
          }
        }
        appText(
            text = payment.displayedPrice,
            textStyle = AppTheme.typography.subtitle.semiBold().tabularNums(),
            color = color,
        )
      }
    }
    // An empty discountPercent means no badge. Otherwise the badge is inset 16dp on each side and
    // has square top corners, and it sits directly under the card in the column.
    if (payment.discountPercent.isNotEmpty()) {
      AppCard(
          modifier = Modifier
              .padding(horizontal = 16.dp)
              .height(24.dp)
              .fillMaxWidth(),
          shape = AppTheme.shapes.zeroTopCorners(),
          backgroundColor = AppTheme.colors.background.accent.green.base,
          contentPadding = PaddingValues(0.dp),
          horizontalArrangement = Arrangement.Center,
      ) {
        appText(
            text = payment.discountPercent,
            color = AppTheme.colors.text.inverse.primary,
            textStyle = AppTheme.typography.caption.regular(),
        )
      }
    }
  }
}
