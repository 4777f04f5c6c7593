/*
 * Draws a full-screen success message: an optional toolbar, a green check circle, an optional bold
 * description and up to two large buttons. Every text argument is nullable, and a null value
 * removes its part, including the spacer in front of it. Each click goes straight to the matching
 * callback. Back presses get an empty callback.
 */
package auth.ui.successscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.basic.Check
import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme
import button.ButtonSize
import button.zalrezoOutlineAccentGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import compose.widgets.dividers.ZalrezoHeightSpacer
import compose.widgets.dividers.ZalrezoSpacer
import icons.BasicIcons
import icons.IconHolderB
import scaffold.ZalrezoScaffold as zalrezoScaffold
import scaffold.ToolbarNew as toolbarNew
import ui.typography.bold

/**
 * @param title - Optional. If null, toolbar won't be shown
 * @param description - Optional. If null, description won't be shown
 * @param successButtonText - Optional. If null, success button won't be shown
 * @param closeButtonText - Optional. If null, close button won't be shown
 */
@Composable
fun SuccessScreenContent(
    title: String?,
    description: String?,
    successButtonText: String?,
    closeButtonText: String?,
    onSuccessButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    onToolbarButtonClick: () -> Unit
) {
    // The empty lambda means a back press runs no action of this screen.
    ZalrezoBackPressHandler(onBackPressed = {})
    zalrezoScaffold(
        topBar = {
            title?.let {
                // Shown only when title is non-null; its close icon calls onToolbarButtonClick,
                // not onCloseButtonClick.
                toolbarNew(
                    title = title,
                    icon = IconHolderB.CloseBold,
                    onButtonClick = onToolbarButtonClick
                )
            }
        },
        containerColor = ZalrezoTheme.colors.background.surface.primary
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one below the description both have weight 1f, so any space
            // given to weights is split evenly above the icon and above the buttons.
            ZalrezoSpacer(modifier = Modifier.weight(1f))

            ZalrezoHeightSpacer(height = 16.dp)
            // The background is drawn before the padding, so the green circle fills the whole 120
            // dp; 24 dp padding on each side leaves 72 dp for the check, tinted with the screen's
            // surface colour.
            ZalrezoImage(
                zalrezoIcon = BasicIcons.Check,
                modifier = Modifier
                    .size(120.dp)
                    .zalrezoBackground(color = ZalrezoTheme.colors.background.accentSubtle.green.light, shape = ZalrezoTheme.shapes.circle)
                    .padding(24.dp),
                tint = ZalrezoTheme.colors.background.surface.primary
            )

            description?.let {
                ZalrezoHeightSpacer(height = 24.dp)
                // The 8 dp padding adds to the column's 16 dp, keeping the text 24 dp from each
                // screen edge.
                ZalrezoTextNew(
                    text = description,
                    style = ZalrezoTheme.typography.headline.bold(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                )
            }

            ZalrezoSpacer(modifier = Modifier.weight(1f))

            // Bottom Buttons
            successButtonText?.let {
                ZalrezoHeightSpacer(height = 16.dp)
                // The success button uses the default colours; the close button below uses the
                // outline green colours.
                ZalrezoButtonNewWithText(
                    text = successButtonText,
                    size = ButtonSize.Large,
                    onClick = onSuccessButtonClick
                )
            }

            closeButtonText?.let {
                ZalrezoHeightSpacer(height = 16.dp)
                ZalrezoButtonNewWithText(
                    text = closeButtonText,
                    size = ButtonSize.Large,
                    colors = zalrezoOutlineAccentGreenButtonColors(),
                    onClick = onCloseButtonClick
                )
            }

            // The spacer's modifier adds padding equal to the navigation-bar inset, and the 16 dp
            // after it keeps the last button clear of that bar.
            ZalrezoSpacer(modifier = Modifier.navigationBarsPadding())
            ZalrezoHeightSpacer(height = 16.dp)
        }
    }
}
