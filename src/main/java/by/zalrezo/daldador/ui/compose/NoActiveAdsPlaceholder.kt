/*
 * Shows an empty state for a category with no active ads. It is a centred column holding an image,
 * a centred title and a green button that calls onGoToHomePage. The function holds no state and
 * navigates nowhere by itself, because the caller supplies the button's action. Being internal, it
 * can only be used inside its own module.
 */
package by.zalrezo.daldador.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.re.ui.compose.widgets.GreenButton
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun NoActiveAdsPlaceholder(onGoToHomePage: () -> Unit) {

    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ZalrezoResourceImage(res = R.drawable.ic_cat_not_found)

        ZalrezoBackgroundSpacer(height = 12.dp)

        // The extra 36 dp of side padding adds to the column's 16 dp, so long titles wrap in a
        // narrower block than the image row. Color.Unspecified passes no explicit colour.
        zalrezoText(
            text = stringResource(id = R.string.fa_no_cative_ads_in_category),
            modifier = Modifier.padding(horizontal = 36.dp),
            textAlign = TextAlign.Center,
            color = Color.Unspecified,
            style = KufarTheme.typography.title
        )

        ZalrezoBackgroundSpacer(height = 48.dp)

        // heightIn and widthIn set only minimums, so the button is at least 220 by 40 dp and can
        // still grow to fit a longer label.
        GreenButton(
            text = stringResource(id = R.string.fa_go_to_home_page),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .heightIn(min = 40.dp)
                .widthIn(min = 220.dp),
            onClick = onGoToHomePage
        )
    }
}
