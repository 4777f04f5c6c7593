/*
 * Renders PersonalDataSelfEmployedBlock once, centered and padded on the primary background, with
 * fixed field values, in the saved, non-editing state and with both error flags off. Instance
 * wraps Content as a stored composable lambda. The two private functions supply the callbacks:
 * every event is dropped, and the VAT error icon click yields null.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import actions.ClickResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import androidx.compose.foundation.text.input.TextFieldState as PersonName
import app.personaldata.settings.PersonalDataEvent
import personaldata.PersonalSettingsSelfEmployedData as SelfEmployedData
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object SelfEmployedBlockPreviewLambda {

    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .zalrezoBackground(KufarTheme.colors.background.primary)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Only isSelfEmployedSaved is true here, so the block renders its saved branch.
            // Flipping the editing or error flags changes which state is drawn.
            PersonalDataSelfEmployedBlock(
                selfEmployedState = SelfEmployedData(
                    username = PersonName("b"),
                    regubName = PersonName("asd"),
                    passportNumber = PersonName("sdasd"),
                    passportAuthority = PersonName("dasd"),
                ),
                isSelfEmployedEditing = false,
                isSelfEmployedSaved = true,
                usernameErrorShowed = false,
                isVatNumberErrorShowed = false,
                handleAction = ::onActionIgnored,
                onVatErrorIconClick = ::nullAction,
            )
        }
    }

    val Instance: @Composable () -> Unit = @Composable {
        Content()
    }

    /**
     * Matches the onVatErrorIconClick type, which takes no arguments and returns a nullable
     * ClickResult. Here it always returns null.
     */
    private fun nullAction(): ClickResult? = null

    private fun onActionIgnored(it: PersonalDataEvent) = Unit

}
