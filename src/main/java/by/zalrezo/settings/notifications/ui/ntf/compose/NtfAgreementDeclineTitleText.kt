package by.zalrezo.settings.notifications.ui.ntf.compose

import ntf.NtfAgreementAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.icons.basic.CloseBold
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.emphasized

@Composable
internal fun NtfAgreementDeclineTitleText(
    onAction: (NtfAgreementAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(intrinsicSize = IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        zalrezoText(
            text = stringResource(id = R.string.notification_settings_ntf_decline_title),
            textStyle = emphasized(KufarTheme.typography.title),
            modifier = Modifier.weight(1f)
        )

        KufarBackgroundSpacer(width = 16.dp)

        ZalrezoImage(
            zalrezoIcon = IconHolderB.CloseBold,
            modifier = Modifier
                .size(32.dp)
                .clip(shape = KufarTheme.shapes.small.shape)
                .clickable {
                    onAction(
                        NtfAgreementAction.Close
                    )
                }
                .padding(4.dp),
            tint = KufarTheme.colors.text.neutral.secondary
        )
    }
}
