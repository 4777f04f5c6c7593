/*
 * Shows a row that joins the chosen social network's logo to the app's logo, with a
 * theme-dependent arrow between them. Apple takes its icon from IconDefaults.getAppleIcon() rather
 * than from the enum's own icon.
 */
package registration

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.re.auth.data.model.SocialNetwork
import app.theme.tokens.ZalrezoTheme
import ui.icons.SocialRegistrationArrowLightIcon
import ui.icons.SocialRegistrationArrowNightIcon
import icons.IconDefaults
import app.icons.getAppleIcon
import app.icons.Zalrezo

@Composable
fun SocialNetworkRegistrationImageContent(
    socialNetwork: SocialNetwork
) {
    val icon = if (socialNetwork == SocialNetwork.APPLE) {
        IconDefaults.getAppleIcon()
    } else {
        socialNetwork.icon
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZalrezoImage(
            zalrezoIcon = icon,
            modifier = Modifier.size(80.dp),
        )
        ZalrezoBackgroundSpacer(width = 28.dp)
        ZalrezoImage(
            zalrezoIcon = if (ZalrezoTheme.colors.isDark) {
                SocialRegistrationArrowLightIcon
            } else {
                SocialRegistrationArrowNightIcon
            },
            modifier = Modifier.weight(1f)
        )
        ZalrezoBackgroundSpacer(width = 28.dp)
        ZalrezoImage(
            zalrezoIcon = IconDefaults.Zalrezo,
            modifier = Modifier.size(80.dp)
        )
    }
}
