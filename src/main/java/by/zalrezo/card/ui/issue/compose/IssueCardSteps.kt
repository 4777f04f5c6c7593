/*
 * Draws a three-step progress bar for issuing a card. IssueCardSteps lays out three IssueCardStep
 * cells, and stepStateFor gives each one a state from its 1-based position and currentStep. Each
 * cell shows an icon between two thin divider lines, with a title below. Finished steps swap their
 * number icon for a check circle, and disabled steps get a dimmed tint. The outer cells take their
 * intrinsic max width and the middle cell takes the rest by weight, so only the middle lines
 * stretch.
 */
package by.zalrezo.card.ui.issue.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

import androidx.compose.ui.res.stringResource

import icons.IconDefaults
import icons.IconHolderB

import app.icons2.NumberOne
import app.icons2.NumberThree
import app.icons2.NumberTwo

import app.icons3.checkCircleIcon

import app.theme.tokens.ZalrezoTheme

import app.theme2.ZalrezoColor

import compose.widgets.dividers.ZalrezoDivider as KufarDividerWithModifier

@Composable
internal fun IssueCardSteps(
    currentStep: Int,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth comes before the caller's modifier, so the caller's settings are chained after
    // the full-width sizing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
    ) {
        // The first cell leaves highlightIcon false, so its leading line uses mainColor.
        // highlightText is true, so its line toward step two uses the dark border color.
        IssueCardStep(
            modifier = Modifier
                .width(IntrinsicSize.Max),
            stepTitleRes = R.string.kufcard_step_input_data,
            icon = IconDefaults.Outlined.NumberOne,
            state = stepStateFor(step = 1, currentStep = currentStep),
            highlightText = true
        )
        // weight(1f) gives the middle cell all width left after the two intrinsic-width outer
        // cells. Both of its lines use the dark border color.
        IssueCardStep(
            modifier = Modifier
                .weight(1f),
            stepTitleRes = R.string.kufcard_step_agreement,
            icon = IconDefaults.Outlined.NumberTwo,
            state = stepStateFor(step = 2, currentStep = currentStep),
            highlightIcon = true,
            highlightText = true
        )
        // The last cell only sets highlightIcon, so its trailing line falls back to mainColor.
        IssueCardStep(
            modifier = Modifier
                .width(IntrinsicSize.Max),
            stepTitleRes = R.string.kufcard_step_issue,
            icon = IconDefaults.Outlined.NumberThree,
            state = stepStateFor(step = 3, currentStep = currentStep),
            highlightIcon = true
        )
    }
}

@Composable
internal fun IssueCardStep(
    modifier: Modifier,
    @StringRes stepTitleRes: Int,
    icon: ImageVector,
    state: IssueCardStepState,
    highlightIcon: Boolean = false,
    highlightText: Boolean = false,
) {
    // ACTIVE and FINISHED share the primary tint; only DISABLED is dimmed.
    val iconColor = when (state) {
        IssueCardStepState.ACTIVE,
        IssueCardStepState.FINISHED,
        -> ZalrezoTheme.colors.icon.neutral.primary

        IssueCardStepState.DISABLED -> ZalrezoTheme.colors.icon.neutral.disabled
    }
    // Only FINISHED replaces the number icon with the check circle; ACTIVE and DISABLED keep the
    // number passed in.
    val updatedIcon = when (state) {
        IssueCardStepState.FINISHED -> IconHolderB.Sharp.checkCircleIcon
        else -> icon
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both dividers have weight(1f), so they split the width left beside the icon equally. The
        // 8dp padding keeps a gap between each line and the icon.
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            // Line leading into the step icon
            KufarDividerWithModifier(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .height(1.dp)
                    .padding(end = 8.dp),
                color = if (highlightIcon) {
                    // highlightIcon picks the color of the line that leads into the icon.
                    ZalrezoTheme.colors.border.neutral.dark
                } else {
                    ZalrezoColor.mainColor.color
                }
            )
            ZalrezoImage(updatedIcon, tint = iconColor)
            // Line leading out of the step icon
            KufarDividerWithModifier(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .height(1.dp)
                    .padding(start = 8.dp),
                color = if (highlightText) {
                    // highlightText picks the color of the line that leads out of the icon.
                    ZalrezoTheme.colors.border.neutral.dark
                } else {
                    ZalrezoColor.mainColor.color
                }
            )
        }
        // The title sits under the icon row with a 4dp gap, centred by the column's horizontal
        // alignment.
        zalrezoText(
            text = stringResource(stepTitleRes),
            modifier = Modifier
                .padding(top = 4.dp)
        )
    }
}

// Steps before the current one are finished, the current one is active, later ones are disabled.
internal fun stepStateFor(step: Int, currentStep: Int): IssueCardStepState {
    // With currentStep 2, step 1 is FINISHED, step 2 ACTIVE and step 3 DISABLED. With currentStep
    // 0 all three are DISABLED, and with 4 all are FINISHED.
    return when {
        step < currentStep -> IssueCardStepState.FINISHED
        step == currentStep -> IssueCardStepState.ACTIVE
        step > currentStep -> IssueCardStepState.DISABLED
        else -> IssueCardStepState.DISABLED
    }
}
