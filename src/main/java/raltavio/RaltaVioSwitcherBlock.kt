/*
 * Renders a toggle block for one RaltaVioStatus: a description line, an orange warning card shown
 * only when the status is PAUSED, and a tinted card with a status label and one button. Control
 * flows top-down from RaltaVioSwitcherBlock to PausedBlock and RaltaVioSwitcher, which in turn
 * calls SwitcherButton. The private extension helpers map each status to a label resource, text
 * color or background color. The composables hold no state of their own. User input leaves only
 * through the two callbacks: onChangeStatus receives a status, and the switcher-action handler
 * receives SwitcherAction.BuyKufs from the paused card.
 */
package raltavio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons3.exclamationIcon
import app.raltavio.SwitcherAction
import app.theme.tokens.ZalrezoTheme
import button.zalrezoOutlineBlackButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import by.zalrezo.vasapi.model.RaltaVioStatus
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.IconHolderB
import switcher.isToggle
import ui.typography.emphasized

/**
 * Draws the paused warning card. Its only output is SwitcherAction.BuyKufs, passed to onAction
 * when its button is clicked.
 */
@Composable
private fun PausedBlock(
    onAction: (SwitcherAction) -> Unit
) {
    // The background is applied before the padding, so the 16dp and 24dp insets fall inside the
    // orange rounded shape rather than around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .zalrezoBackground(
                ZalrezoTheme.colors.background.accentSubtle.orange.light,
                ZalrezoTheme.shapes.medium
            )
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZalrezoImage(
                zalrezoIcon = IconHolderB.Sharp.exclamationIcon,
                modifier = Modifier.size(24.dp),
                tint = ZalrezoTheme.colors.icon.accent.orange.dark
            )
            // weight(1f) gives the text column all the row width left after the 24dp icon, so long
            // descriptions wrap instead of pushing the icon off the row; the 16dp start padding
            // separates the text from the icon.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
            ) {
                zalrezoText(
                    text = stringResource(R.string.vas_raltavio_active_paused),
                    textStyle = ZalrezoTheme.typography.body.emphasized()
                )
                zalrezoText(
                    text = stringResource(R.string.vas_raltavio_active_paused_description),
                    textStyle = ZalrezoTheme.typography.caption,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }

        }
        ZalrezoBackgroundSpacer(height = 16.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.vas_raltavio_pay_kuf_increase_pocket),
            colors = zalrezoOutlineBlackButtonColors(),
            onClick = {
                onAction.invoke(SwitcherAction.BuyKufs)
            }
        )
    }
}

/**
 * Lays out the whole block for the given status. fallbackStatus and onChangeStatus are passed
 * through unchanged to RaltaVioSwitcher, and handleRaltaVioSwitcherAction reaches only
 * PausedBlock.
 */
@Composable
fun RaltaVioSwitcherBlock(
    raltaVioStatus: RaltaVioStatus,
    fallbackStatus: RaltaVioStatus? = null,
    onChangeStatus: (RaltaVioStatus) -> Unit,
    handleRaltaVioSwitcherAction: (SwitcherAction) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        zalrezoText(
            text = stringResource(R.string.vas_raltavio_description),
            textStyle = ZalrezoTheme.typography.body.emphasized(),
        )
        // The 12dp spacer and the paused card appear together and only for PAUSED. Every other
        // status goes straight from the description to the switcher card.
        if (raltaVioStatus == RaltaVioStatus.PAUSED) {
            ZalrezoBackgroundSpacer(height = 12.dp)
            PausedBlock(
                handleRaltaVioSwitcherAction
            )
        }
        // The switcher card is always drawn. Its own 12dp top padding supplies the gap below the
        // description, or below the paused card when that is shown.
        RaltaVioSwitcher(raltaVioStatus, fallbackStatus, onChangeStatus)
    }
}

/**
 * Shows the status card. The label text, label color and card background are each looked up from
 * the status, so the three always change together when the status changes.
 */
@Composable
fun RaltaVioSwitcher(
    status: RaltaVioStatus,
    fallbackStatus: RaltaVioStatus?,
    onChangeStatus: (RaltaVioStatus) -> Unit
) {
    val text: String = stringResource(status.statusLabelRes())
    val backgroundColor: Color = status.getBackgroundColor()

    // The top padding comes before the background, so the 12dp gap sits outside the tinted shape.
    // The later padding(16.dp) comes after the background and insets the content inside it.
    Column(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .zalrezoBackground(
                backgroundColor,
                ZalrezoTheme.shapes.medium
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        zalrezoText(
            text = text,
            color = status.getTextColor(),
            textStyle = ZalrezoTheme.typography.label
        )
        ZalrezoBackgroundSpacer(height = 12.dp)
        SwitcherButton(status, fallbackStatus, onChangeStatus)
    }
}

/**
 * Chooses the button style and the value sent on click. Both branches gate enabled on isToggle()
 * and take their label from buttonLabelRes.
 */
@Composable
fun SwitcherButton(
    status: RaltaVioStatus,
    fallbackStatus: RaltaVioStatus?,
    onChangeStatus: (RaltaVioStatus) -> Unit
) {
    when (status) {
        // These three statuses get a filled, content-width button whose click passes the current
        // status itself to onChangeStatus.
        RaltaVioStatus.INACTIVE,
        RaltaVioStatus.WAITING_AFTER_INACTIVE,
        RaltaVioStatus.PAUSED -> {
            ZalrezoButtonNewWithText(
                text = stringResource(status.buttonLabelRes()),
                enabled = status.isToggle(),
                onClick = {
                    onChangeStatus.invoke(status)
                },
            )
        }

        else -> {
            // Every other status gets a full-width outlined button that sends fallbackStatus when
            // one is set. For example, ACTIVE with fallback INACTIVE sends INACTIVE, and ACTIVE
            // with a null fallback sends ACTIVE.
            ZalrezoButtonNewWithText(
                text = stringResource(status.buttonLabelRes()),
                modifier = Modifier.fillMaxWidth(),
                colors = zalrezoOutlineBlackButtonColors(),
                enabled = status.isToggle(),
                onClick = {
                    onChangeStatus.invoke(fallbackStatus ?: status)
                }
            )
        }
    }
}

/**
 * These whens cover every status by name, so a new RaltaVioStatus value will not compile until it
 * gets a label here. Every status except ACTIVE, SUPPORT and ERROR shows the enable label,
 * WAITING_AFTER_ACTIVE included.
 */
private fun RaltaVioStatus.buttonLabelRes(): Int =
    when (this) {
        RaltaVioStatus.ACTIVE -> R.string.vas_raltavio_button_disable
        RaltaVioStatus.PAUSED -> {
            R.string.vas_raltavio_button_enable
        }

        RaltaVioStatus.INACTIVE -> R.string.vas_raltavio_button_enable
        RaltaVioStatus.WAITING_AFTER_INACTIVE -> R.string.vas_raltavio_button_enable
        RaltaVioStatus.WAITING_AFTER_ACTIVE -> R.string.vas_raltavio_button_enable
        RaltaVioStatus.SUPPORT -> R.string.vas_raltavio_button_support
        // The ERROR button reuses a status-style error string as its label, not a button-specific
        // one.
        RaltaVioStatus.ERROR -> R.string.vas_raltavio_active_error
    }

/**
 * Groups statuses into visible states: both ACTIVE and WAITING_AFTER_ACTIVE read as enabled, and
 * INACTIVE, WAITING_AFTER_INACTIVE and PAUSED all read as disabled. Because the when names every
 * value with no else, adding a status forces an entry here.
 */
private fun RaltaVioStatus.statusLabelRes(): Int =
    when (this) {
        RaltaVioStatus.ACTIVE -> R.string.vas_raltavio_active_enabled
        RaltaVioStatus.WAITING_AFTER_ACTIVE -> R.string.vas_raltavio_active_enabled
        RaltaVioStatus.INACTIVE -> R.string.vas_raltavio_active_disabled
        RaltaVioStatus.WAITING_AFTER_INACTIVE -> R.string.vas_raltavio_active_disabled
        RaltaVioStatus.PAUSED -> R.string.vas_raltavio_active_disabled
        RaltaVioStatus.ERROR -> R.string.error_info
        RaltaVioStatus.SUPPORT -> R.string.vas_raltavio_active_error_support
    }

/**
 * Is exhaustive with no else, so every status must be listed: green for the active pair, neutral
 * for the inactive and paused three, and red for SUPPORT and ERROR.
 */
@Composable
private fun RaltaVioStatus.getTextColor(): Color {
    return when (this) {
        RaltaVioStatus.ACTIVE,
        RaltaVioStatus.WAITING_AFTER_ACTIVE -> ZalrezoTheme.colors.text.accent.green.base
        RaltaVioStatus.WAITING_AFTER_INACTIVE,
        RaltaVioStatus.INACTIVE,
        RaltaVioStatus.PAUSED -> ZalrezoTheme.colors.text.neutral.primary
        RaltaVioStatus.SUPPORT,
        RaltaVioStatus.ERROR -> ZalrezoTheme.colors.text.accent.red.base
    }
}

/**
 * Unlike the other mappers, this one ends in else. INACTIVE, WAITING_AFTER_INACTIVE and PAUSED
 * fall to the neutral background, and so would any newly added status, without a compile error.
 */
@Composable
private fun RaltaVioStatus.getBackgroundColor(): Color =
    when (this) {
        RaltaVioStatus.ACTIVE,
        RaltaVioStatus.WAITING_AFTER_ACTIVE -> ZalrezoTheme.colors.background.accentSubtle.green.light
        RaltaVioStatus.ERROR,
        RaltaVioStatus.SUPPORT -> ZalrezoTheme.colors.background.accentSubtle.red.light
        else -> ZalrezoTheme.colors.background.neutral.secondary
    }
