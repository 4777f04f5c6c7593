package by.zalrezo.messaging.ui.conversation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.ui.theme.widgets.DialogButton
import by.zalrezo.resources.R

/**
 * The "rate seller" button above the message input. While highlighted its label takes the accent
 * colour, so it stands out when the conversation opens.
 */
@Composable
internal fun RateSellerButton(highlighted: Boolean, onClick: () -> Unit) {
    DialogButton(
        text = stringResource(R.string.ratings_pick_seller_action),
        primary = highlighted,
        onClick = onClick,
    )
}
