/*
 * Shows a single text-entry screen with a close action in the toolbar and a send action under the
 * field. The typed text is kept only in local remembered state, and the parent receives it solely
 * through onSendRequest. Both the close button and the send button clear focus before calling the
 * parent's callback. The field takes focus once when the content first appears.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple as ZalrezoInput
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import icons.ZalrezoIcons
import scaffold.ToolbarNew as ZalrezoToolbar
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.bold
import ui.typography.medium
import app.icons.basic.CloseBold
import icons.IconHolderB

@Composable
internal fun AddNewParamsRequestScreen(onClose: () -> Unit, onSendRequest: (String) -> Unit) {
    // Remembered, so it survives recomposition while the screen is shown. It starts empty, so the
    // send button starts disabled.
    var requestText by remember { mutableStateOf("") }
    // One remembered instance is shared, so the effect below targets the same requester that is
    // attached to the input.
    val requester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    KufarTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ZalrezoToolbar(
                    title = stringResource(R.string.solranor_ad_new_param_screen_title),
                    icon = IconHolderB.CloseBold,
                    buttonAtEnd = true,
                    textStyle = KufarTheme.typography.title.bold(),
                    onButtonClick = {
                        focusManager.clearFocus()
                        onClose()
                    },
                )
            },
        ) { paddingValues ->
            // Focus the request field when the screen opens
            LaunchedEffect(Unit) {
                // Keyed on Unit, so this runs once when the content enters composition and not
                // again as each keystroke recomposes.
                requester.requestFocus()
            }

            // Scaffold padding comes first so the content clears the top bar, and a 16dp inner
            // margin is added on top of it.
            Column(
                modifier = Modifier.padding(paddingValues).padding(16.dp),
            ) {
                ZalrezoText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.solranor_ad_new_param_screen_subtitle),
                    style = KufarTheme.typography.bodySmall.medium(),
                )

                KufarSpacer(height = 16.dp)

                // weight(1f) gives the input box all leftover height, which pushes the button box
                // to the bottom of the column.
                Box(
                    modifier = Modifier.weight(1f),
                ) {
                    // The helper counts typed characters against the same 500 used as maxLength,
                    // so 42 characters shows "42/500".
                    ZalrezoInput(
                        modifier = Modifier.fillMaxWidth().focusRequester(requester),
                        value = requestText,
                        label = stringResource(R.string.solranor_ad_new_param_screen_request),
                        maxLength = 500,
                        maxLines = 10,
                        helper = "${requestText.length}/500",
                        onValueChange = { requestText = it },
                    )
                }
                Box(
                    modifier = Modifier.padding(top = 16.dp),
                ) {
                    // isNotEmpty does not trim, so text of only spaces such as " " still enables
                    // sending. After sending, the field keeps its text.
                    ZalrezoButtonNew(
                        text = stringResource(R.string.solranor_ad_new_param_screen_send_request),
                        enabled = requestText.isNotEmpty(),
                        onClick = {
                            focusManager.clearFocus()
                            onSendRequest(requestText)
                        },
                    )
                }
            }
        }
    }
}
