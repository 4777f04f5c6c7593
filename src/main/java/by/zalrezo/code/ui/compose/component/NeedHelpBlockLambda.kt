/*
 * Preview lambda that renders the help block with a no-op click handler.
 */
package by.zalrezo.code.ui.compose.component

import androidx.compose.runtime.Composable

val needHelpBlockPreview = @Composable {
    SmsVerificationNeedHelpBlock(
        onHelpButtonClick = { },
    )
}
