/*
 * Lays out service labels as clickable badges in a row that wraps onto new lines. Each badge's
 * style and icon are chosen from its label, and a tap hands that label back to the caller.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.adview.ui.data.ServiceLabel
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken

import app.icons3.CardIcon
import app.icons3.ShieldIcon

import badge2.BadgeSize

import icons.IconHolderB
import icons.ZalrezoIcon

import ui.badge.ZalrezoBadgeWithChevron

@Composable
internal fun AdViewServiceLabels(
  labels: List<ServiceLabel>,
  onClick: (ServiceLabel) -> Unit
) {
  // Badges wrap to a new line when they no longer fit the width, with an 8dp horizontal gap
  // between them and no vertical spacing set.
  FlowRow(
      modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    labels.forEach { label ->
      val token: ZalrezoBadgeTypeToken
      val icon: ImageVector
      // Only GUARANTEE gets the primary style with the shield icon. Every other label falls
      // through to the secondary style with the card icon.
      when (label) {
        ServiceLabel.GUARANTEE -> {
          token = ZalrezoBadgeTypeToken.PRIMARY
          icon = ZalrezoIcon(ShieldIcon.getShield(IconHolderB.Sharp)).imageVector
        }
        else -> {
          token = ZalrezoBadgeTypeToken.SECONDARY
          icon = ZalrezoIcon(CardIcon.getCardIcon(IconHolderB.Sharp)).imageVector
        }
      }
      ZalrezoBadgeWithChevron(
          size = BadgeSize.Large,
          type = token,
          text = stringResource(label.labelTitle),
          icon = icon,
          onClick = { onClick(label) }
      )
    }
  }
}
