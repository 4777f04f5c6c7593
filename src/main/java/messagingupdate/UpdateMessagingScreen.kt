/*
 * Builds a stateless full-screen layout: a scaffold whose app bar holds the title and back arrow,
 * and a vertically centred column with a message and one full-width button. Both navigation
 * lambdas are handed straight to click handlers, so the caller decides what going back or going to
 * the store means. All text comes from string resources.
 */
package messagingupdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import button.ButtonSize
import button.zalrezoAccentGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppBar
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppbarHideScreenType
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.messaging.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import scaffold.ZalrezoScaffold as zalrezoScaffold

/**
 * Tells the user that messages need a newer app version: the button leads to the app store
 * (navigateToGallery), the app bar's back arrow leaves the screen (navigateBack).
 */
@Composable
fun UpdateMessagingScreen(
    navigateToGallery: () -> Unit,
    navigateBack: () -> Unit,
) {
    // The scaffold supplies paddingValues for the app bar's height, and the column applies them
    // before its own 16 dp side margins. Without them the content would start under the bar.
    zalrezoScaffold(
        topBar = {
            ZalrezoAppBar(
                title = stringResource(R.string.mes_update_title),
                hideScreenType = ZalrezoAppbarHideScreenType.BACK,
                onBackClick = navigateBack,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // The text fills the row's width so that TextAlign.Center centres it across the screen
            // and not just within its own width.
            ZalrezoTextNew(
                stringResource(R.string.mes_update_text),
                style = ZalrezoTheme.typography.body,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )

            // Fixed 16 dp gap between the message and the button; the column's Center arrangement
            // centres the whole group.
            ZalrezoBackgroundSpacer(height = 16.dp)

            // The button spans the width and calls navigateToGallery directly, with no check or
            // state in between.
            ZalrezoButtonNewWithText(
                text = stringResource(R.string.mes_update_button),
                size = ButtonSize.Large,
                colors = zalrezoAccentGreenButtonColors(),
                onClick = navigateToGallery,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
