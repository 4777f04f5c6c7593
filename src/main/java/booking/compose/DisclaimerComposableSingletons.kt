/*
 * Holds two composable lambdas as object properties, so each is created once and the same instance
 * is reused wherever it is passed. disclaimerContent draws a green check icon beside a column of
 * title, description and subtext. dividerContent draws the whole AdvertInsertionSuccessDisclaimer
 * instead.
 */
package booking.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.resources.R
import icons.IconHolderB
import app.icons3.checkCircleIcon
import ui.typography.medium
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

object DisclaimerComposableSingletons {
    /**
     * The RowScope receiver is what makes align(Alignment.Top) on the icon available, so this
     * lambda can only be invoked inside a Row.
     */
    val disclaimerContent: @Composable RowScope.() -> Unit = @Composable {
        // The 40dp icon is pinned to the top of the row so it stays level with the title when the
        // text below wraps to several lines.
        ZalrezoImage(
            zalrezoIcon = IconHolderB.Sharp.checkCircleIcon,
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.Top),
            tint = KufarTheme.colors.icon.accent.green.base,
        )
        // The 16dp start padding keeps the text column clear of the icon.
        Column(modifier = Modifier.padding(start = 16.dp)) {
            ZalrezoTextNew(
                text = stringResource(id = R.string.booking_advert_insertion_success_disclaimer_title),
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.title.medium(),
            )
            ZalrezoTextNew(
                text = stringResource(id = R.string.booking_advert_insertion_success_disclaimer_description),
                modifier = Modifier.padding(top = 2.dp),
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.body.regular(),
            )
            // The subtext uses the secondary text color, so it reads as lower in rank than the
            // description above it, which shares its 2dp top gap and body style.
            ZalrezoTextNew(
                text = stringResource(id = R.string.booking_advert_insertion_success_disclaimer_subtext),
                modifier = Modifier.padding(top = 2.dp),
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.body.regular(),
            )
        }
    }

    /**
     * Renders the whole disclaimer through AdvertInsertionSuccessDisclaimer with an empty Modifier,
     * so it takes no extra size or padding from here.
     */
    val dividerContent: @Composable () -> Unit = @Composable {
        AdvertInsertionSuccessDisclaimer(
            modifier = Modifier,
        )
    }
}
