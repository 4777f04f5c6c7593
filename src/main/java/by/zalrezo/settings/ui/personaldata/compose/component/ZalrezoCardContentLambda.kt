/*
 * Provides a RowScope body showing one line of link-colored text followed by a chevron. It is
 * exposed as Instance for slots that take a RowScope lambda, such as the one held in
 * PersonalDataSelfEmployedBlockSingletons.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.BasicIcons
import app.icons.basic.ChevronThinRight
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object ZalrezoCardContentLambda {

    @Composable
    fun RowScope.Content() {
        // The inner Row spans the full width and centers its children vertically, so the chevron
        // stays level with the middle of the text even when the text wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) with the default fill gives the text all the width left after the 16 dp
            // spacer and the icon. This pins the chevron to the far end, and long text wraps
            // rather than pushing the chevron out.
            zalrezoText(
                text = stringResource(R.string.settings_personal_data_self_employed_already_saved_link_text),
                modifier = Modifier.weight(weight = 1f),
                color = KufarTheme.colors.text.link,
                style = KufarTheme.typography.body,
            )
            KufarBackgroundSpacer(16.dp)
            ZalrezoImage(
                zalrezoIcon = BasicIcons.ChevronThinRight,
                tint = KufarTheme.colors.text.link,
            )
        }
    }

    val Instance: @Composable RowScope.() -> Unit = @Composable {
        Content()
    }
}
