/*
 * Renders a discounted-price message as one annotated text that fills the available width. Two
 * styled spans are appended in order: a price fragment in the discount colour, then caption-styled
 * text in the secondary colour that gets a second, promocode line when showPromocode is true.
 */
package payments.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.ui.theme.widgets.annotatedText as appText
import by.zalrezo.resources.R
import ui.typography.regular
import ui.typography.withColor

@Composable
internal fun PaymentDiscountMessage(
  modifier: Modifier = Modifier,
  showPromocode: Boolean,
) {
  val text =
      buildAnnotatedString {
        // withStyle here takes a SpanStyle, so each theme text style is converted with toSpanStyle
        // before it is applied.
        withStyle(
            style = AppTheme.typography.bodySmall.regular()
                .withColor(AppTheme.colors.text.discount)
                .textStyle
                .toSpanStyle()
        ) {
          append("X,X р. ")
        }
        withStyle(
            style = AppTheme.typography.caption
                .withColor(AppTheme.colors.text.neutral.secondary)
                .textStyle
                .toSpanStyle()
        ) {
          append(stringResource(R.string.vas_price_with_discounts))
          if (showPromocode) {
            // The newline keeps the promocode note inside the same caption span but puts it on its
            // own line.
            append('\n')
            append(stringResource(R.string.vas_promocode_bottom))
          }
        }
      }
  appText(
      text = text,
      modifier = modifier.fillMaxWidth(),
  )
}
