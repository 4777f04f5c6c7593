/*
 * Shows a caption and a row of round icon buttons, one per entry of socialNetworks in list order,
 * each passing its own network to the handler when tapped. The visible flag only picks the caption
 * text and hides nothing.
 */
package auth.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.getAppleIcon
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.re.auth.data.model.SocialNetwork
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoHeightSpacer as HeightSpacer
import icons.IconDefaults
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun SocialNetworkButtons(
    visible: Boolean = true,
    socialNetworks: List<SocialNetwork>,
    handleSocialNetworkAuthorization: (SocialNetwork) -> Unit,
) {
    Column {
        // visible = true picks the login-services caption and false the register one; the caption
        // stays even when socialNetworks is empty.
        AppText(
            text = stringResource(
                if (visible) R.string.signup_login_services
                else R.string.signup_register_services
            ),
            style = AppTheme.typography.body,
        )
        HeightSpacer(height = 12.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // APPLE gets its image from IconDefaults.getAppleIcon() rather than network.icon. The
            // click lambda is remembered per handler and network, so recomposition reuses it until
            // either changes. Clipping to a circle before clickable keeps the ripple round, and
            // the trailing padding leaves 8dp between the 1dp border and the image.
            socialNetworks.forEach { network ->
                AppImage(
                    imageVector = if (network == SocialNetwork.APPLE) IconDefaults.getAppleIcon()
                    else network.icon,
                    modifier = Modifier
                        .zalrezoClip(AppTheme.shapes.circle)
                        .clickable(
                            onClick = remember(handleSocialNetworkAuthorization, network) {
                                { handleSocialNetworkAuthorization(network) }
                            },
                        )
                        .zalrezoBorder(
                            borderColor = AppTheme.colors.border.neutral.base,
                            borderWidth = 1.dp,
                            zalrezoShape = AppTheme.shapes.circle,
                        )
                        .padding(8.dp),
                )
            }
        }
    }
}
