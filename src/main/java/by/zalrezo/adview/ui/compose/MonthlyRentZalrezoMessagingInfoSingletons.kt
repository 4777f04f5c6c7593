/*
 * Holds two composable lambdas as fixed values on an object, so each is created once and callers
 * can pass the same instance wherever content slots are expected. zalrezoCardContent draws a row
 * with a 20dp green-tinted shield icon, an 8dp gap and a caption-styled string resource.
 * infoContent only forwards to monthlyRentMessagingInfo.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.IconHolderB
import app.icons3.ShieldIcon
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object MonthlyRentZalrezoMessagingInfoSingletons {
  /**
   * Typed as a BoxScope extension, so it can only be invoked inside a Box-style scope, though the
   * Row itself uses none of that scope's modifiers.
   */
  val zalrezoCardContent: @Composable BoxScope.() -> Unit = {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      ZalrezoImage(
        image = ShieldIcon.getShield(IconHolderB.Sharp),
        modifier = Modifier.size(20.dp),
        tintColor = KufarTheme.colors.icon.accent.green.base,
      )
      KufarBackgroundSpacer(width = 8.dp)
      // The Column holds a single text, so its arrangement and alignment settings only matter if
      // more children are added.
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        zalrezoText(
          text = stringResource(R.string.adview_booking_mc_details),
          textStyle = KufarTheme.typography.caption(),
        )
      }
    }
  }
  /**
   * Takes no parameters, so any data monthlyRentMessagingInfo needs cannot come through this
   * lambda.
   */
  val infoContent: @Composable () -> Unit = {
    monthlyRentMessagingInfo()
  }
}
