/*
 * Shows a single line telling the user that an advert is awaiting publication. A clock icon is
 * followed by a caption that puts the given date into a string resource.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R as ResourcesR
import icons.ZalrezoIcons
import icons4.ClockIcon
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun WaitPublishing(date: String, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        ZalrezoImage(
            modifier = Modifier.size(24.dp),
            zalrezoIcon = ClockIcon.getIcon(ZalrezoIcons.Twotone),
            tint = KufarTheme.colors.icon.neutral.tertiary
        )
        // The date is passed as a format argument exactly as received. Any formatting of it has to
        // happen before this call, and the 10 dp start padding separates the text from the 24 dp
        // icon.
        zalrezoText(
            modifier = Modifier.padding(start = 10.dp),
            text = stringResource(id = ResourcesR.string.myads_awaiting_publication, date),
            style = KufarTheme.typography.caption.regular()
        )
    }
}
