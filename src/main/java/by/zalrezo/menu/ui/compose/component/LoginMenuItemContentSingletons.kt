/*
 * Keeps composable lambdas for the login menu item as vals of Kotlin objects, so each lambda is
 * created once and reused instead of being rebuilt when callers recompose. The row lambda draws
 * the card body: a tinted profile icon, a 16 dp gap and a one-line login label. The other lambda
 * shows LoginMenuItemContent with the LoginMenuItem object and an event handler that ignores every
 * event.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.menu.data.LoginMenuItem
import by.zalrezo.resources.R
import app.menu2.MenuEvent
import app.icons3.ProfileIcon
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as KufarTheme

object LoginMenuItemContentSingletons {
    /**
     * Typed with a RowScope receiver so the card body can use weight and align; with brings
     * LoginMenuItemCardLambda into scope so its member extension can be called.
     */
    internal val supportMenuItemContentLambda: @Composable RowScope.() -> Unit =
        { with(LoginMenuItemCardLambda) { MenuItemCardContent() } }

    internal val loginMenuItemContentLambda: @Composable () -> Unit = { LoginMenuItemPreviewLambda.Content() }

    object LoginMenuItemCardLambda {
        @Composable
        fun RowScope.MenuItemCardContent() {
            // Weight 1f gives the label all the row width left after the icon and spacer, so a
            // long label is cut with an ellipsis instead of overflowing the row.
            val weightModifier = Modifier.weight(1f)
            val iconImageModel = ProfileIcon.Default.provide()

            val loginTextString = stringResource(R.string.menu_login_header_login)
            val loginTextColor = KufarTheme.colors.text.neutral.primary
            val loginTextStyle = KufarTheme.typography.bodyMedium.emphasized()
            val loginTextModifier = Modifier.align(Alignment.CenterVertically)

            ZalrezoImage(
                iconImageModel,
                tint = KufarTheme.colors.icon.neutral.primary,
            )

            KufarBackgroundSpacer(width = 16.dp)
            zalrezoText(
                text = loginTextString,
                modifier = weightModifier then loginTextModifier,
                color = loginTextColor,
                style = loginTextStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    object LoginMenuItemPreviewLambda {
        @Composable
        fun Content() {
            LoginMenuItemContent(
                LoginMenuItem,
                { _: MenuEvent -> },
            )
        }
    }
}
