package by.zalrezo.messaging.ui.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import badge.ZalrezoNewBadge as NewBadge
import by.zalrezo.compose.designsystem.widgets.bottomsheet.textHeader
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import card.AppCardColumn as ZalrezoCardColumn
import compose.widgets.dividers.ZalrezoWidthSpacer as KufarWidthSpacer
import icons4.Refresh
import icons.IconHolderB
import icons.ZalrezoIcons
import icons4.Bin
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Sheet content offering resend and delete actions for a message that failed to send; each choice
 * only reports back through its callback, so the caller decides what resend, delete or back
 * actually do.
 */
@Composable
fun ConversationErrorMessageActionsScreen(
    onResendClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // Zero padding lets the action rows span the full card width.
    ZalrezoCardColumn(
        backgroundColor = KufarTheme.colors.background.primary,
        contentPadding = PaddingValues(0.dp)
    ) {
        textHeader(
            showDivider = false,
            onBackClick = onBackClick
        )

        ConversationErrorMessageActionsItem(
            text = stringResource(R.string.mes_conversation_error_message_resend),
            icon = IconHolderB.Twotone.Refresh,
            onClick = onResendClick,
        )

        // Delete passes its own tint, so its icon is drawn in a different colour from the resend
        // icon, which uses the default.
        ConversationErrorMessageActionsItem(
            text = stringResource(R.string.mes_conversation_error_message_delete),
            icon = IconHolderB.Twotone.Bin,
            color = KufarTheme.colors.icon.neutral.primary,
            onClick = onDeleteClick,
        )
    }
}

@Composable
private fun ConversationErrorMessageActionsItem(
    text: String,
    icon: ImageVector,
    color: Color = KufarTheme.colors.icon.neutral.secondary,
    showBadge: Boolean = false,
    onClick: () -> Unit
) {
    ZalrezoCard(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        enabled = true,
        onClick = onClick
    ) {
        ZalrezoImage(
            zalrezoIcon = icon,
            tint = color,
        )

        KufarWidthSpacer(width = 8.dp)

        zalrezoText(
            text = text,
            modifier = Modifier.weight(1f),
            style = KufarTheme.typography.body
        )

        // Both callers leave showBadge false, so no badge is currently shown.
        if (showBadge) {
            NewBadge()
        }
    }
}
