/*
 * Shows the confirmation screen after a profile is deleted and connects its two actions to
 * navigation. The stateful entry point resolves the hosting Activity and hands two lambdas to the
 * stateless content composable. That composable only lays out the image, title, message and
 * button, and gives back presses an empty handler. The button restarts the app at the main screen
 * through a mediator-provided intent, and the last part of the message opens a help center page
 * through WebViewActivity.
 */
package app.security.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.adaptiveWidth
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableTextItem
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.multipleClickTextNew
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import by.zalrezo.mediator.api.ListingNavigationApi
import app.mediator.FeatureProvider
import app.theme.tokens.ZalrezoTheme
import compose.widgets.dividers.ZalrezoHeightSpacer
import compose.widgets.dividers.ZalrezoSpacer
import scaffold.ZalrezoScaffold as zalrezoScaffold
import button.ButtonSize
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

@Composable
fun SecurityDeleteProfileSuccessScreen(mediator: (() -> FeatureProvider)) {

    // Without a hosting Activity nothing could be started, so the screen renders nothing rather
    // than showing actions that cannot navigate.
    val activity = LocalActivity.current ?: return

    SecurityDeleteProfileSuccessScreenContent(
        onButtonClick = {
            openMediatorIntent(mediator, activity)
        },
        onSupportClick = {
            openHelpCenter(activity)
        }
    )
}

/**
 * The mediator lambda is invoked here, at click time, so the provider is obtained when the user
 * acts rather than when the screen is composed.
 */
fun openMediatorIntent(
    mediator: (() -> FeatureProvider),
    activity: Activity
) {
    val intent = mediator().mediatorApi.mainScreen(activity)

    // Start the main screen as a fresh task, dropping the current back stack
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    activity.startActivity(intent)
}

/**
 * Builds the launch intent through WebViewActivity with a fixed help center address and starts it
 * from the given activity.
 */
fun openHelpCenter(activity: Activity) {
    activity.startActivity(
        WebViewActivity.createIntent(activity, "https://helpcenter.example/knowledge_base/")
    )
}

/**
 * Takes only click callbacks and no Activity or mediator, so it can be composed with do-nothing
 * lambdas, as SecuritySuccessComposables does.
 */
@Composable
fun SecurityDeleteProfileSuccessScreenContent(
    onButtonClick: () -> Unit,
    onSupportClick: () -> Unit
) {
    // The back handler is given an empty action, so pressing back on this screen runs no code of
    // its own; the button is the way forward.
    ZalrezoBackPressHandler { }

    zalrezoScaffold(
        containerColor = ZalrezoTheme.colors.background.primary,
    ) { contentPadding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ZalrezoSpacer(modifier = Modifier.weight(0.3f))
            ZalrezoHeightSpacer(height = 16.dp)
            ZalrezoResourceImage(
                id = R.drawable.ic_cat_sad,
                modifier = Modifier.size(120.dp),
            )
            ZalrezoHeightSpacer(height = 24.dp)
            ZalrezoTextNew(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = stringResource(R.string.security_remove_profile_success_title),
                style = ZalrezoTheme.typography.headline,
                textAlign = TextAlign.Center,
            )
            ZalrezoHeightSpacer(height = 8.dp)

            // The message is one text built from five runs: two paragraphs separated by a blank
            // line, a single space, then a final run. Only that final run is given onSupportClick,
            // so it is the only fragment wired to the help center.
            val clickableItems = listOf(
                ZalrezoClickableTextItem(
                    text = stringResource(R.string.security_remove_profile_success_message_1),
                ),
                ZalrezoClickableTextItem(
                    text = "\n\n",
                ),
                ZalrezoClickableTextItem(
                    text = stringResource(R.string.security_remove_profile_success_message_2),
                ),
                ZalrezoClickableTextItem(
                    text = " ",
                ),
                ZalrezoClickableTextItem(
                    text = stringResource(R.string.security_remove_profile_success_message_3),
                    onTextClicked = onSupportClick,
                ),
            )

            multipleClickTextNew(
                items = clickableItems,
                type = ZalrezoTheme.typography.body,
                textAlign = TextAlign.Center,
            )

            ZalrezoSpacer(modifier = Modifier.weight(1f))
            ZalrezoHeightSpacer(height = 16.dp)

            // This button only calls onButtonClick; the stateful wrapper supplies
            // openMediatorIntent, which starts the main screen in a fresh task.
            ZalrezoButtonNewWithText(
                modifier = Modifier.adaptiveWidth(),
                text = stringResource(R.string.security_remove_profile_success_action),
                size = ButtonSize.Large,
                onClick = onButtonClick
            )
        }
    }
}
