/*
 * Two composables render the body of a bottom sheet that warns an advert may be lost when it is
 * activated or prolonged without a bump. Each one turns taps into MyAdsBottomSheetAction values
 * and sends them through its single onActionClick callback. The bump, activate and prolong actions
 * are all tagged with ACTIVATION_MESSAGE_POPUP as their click source. The general view shows two
 * plain paragraphs and three checked points. The private-user view shows one paragraph, two
 * checked points, an annotated third point and, only when prolonging, an extra paragraph. Both end
 * with a bump button above an outlined button that activates or prolongs without a bump.
 */
package myads.deactivation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.Check
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineBlackButtonColors
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextWithIconNew
import by.zalrezo.compose.ui.theme.widgets.textWithIconAnnotated
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import by.zalrezo.newdesign.myads.ui.ads.compose.component.ActivateAndBumpButton
import by.zalrezo.newdesign.myads.ui.promote.domain.ClickSourceScreen
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.IconHolderB
import promote.BottomSheetTitle
import ui.typography.toKufarTextStyle as toZalrezoTextStyle

/**
 * Lays the content out in a padded, full-width column with 8 dp between children. isProlong picks
 * both the action the outlined button sends and that button's label, so the two stay in step.
 */
@Composable
fun DeactivationNoBumpView(
    advertId: Long,
    isProlong: Boolean,
    onActionClick: (MyAdsBottomSheetAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val onCloseClick = {
            onActionClick(MyAdsBottomSheetAction.CloseMyAdsBottomSheet)
        }
        // The MyAdsAction that ActivateAndBumpButton passes in is ignored. Every tap becomes
        // BuyBump with the popup source, whatever action the button reports.
        val onBuyBumpClick = { _: MyAdsAction ->
            onActionClick(MyAdsBottomSheetAction.BuyBump(ClickSourceScreen.ACTIVATION_MESSAGE_POPUP))
        }
        // Worked out once per composition. For example, isProlong = true sends
        // Prolong(ACTIVATION_MESSAGE_POPUP), and false sends Activate(ACTIVATION_MESSAGE_POPUP).
        val action = if (isProlong) {
            MyAdsBottomSheetAction.Prolong(ClickSourceScreen.ACTIVATION_MESSAGE_POPUP)
        } else {
            MyAdsBottomSheetAction.Activate(ClickSourceScreen.ACTIVATION_MESSAGE_POPUP)
        }
        // Inside this lambda the name still resolves to the callback parameter, because a local is
        // not in scope within its own initializer. Below this line, onActionClick means this
        // zero-argument lambda, and that is what the outlined button's onClick receives.
        val onActionClick = {
            onActionClick(action)
        }
        // The close icon sends CloseMyAdsBottomSheet, so closing goes through the same callback as
        // every other action.
        BottomSheetTitle(
            title = stringResource(R.string.myads_deactivation_no_bump_advert_may_be_lost),
            showCloseIcon = true,
            onCloseIconClicked = onCloseClick
        )
        zalrezoText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_1),
            style = ZalrezoTheme.typography.bodyLarge.toZalrezoTextStyle()
        )
        zalrezoText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_2),
            style = ZalrezoTheme.typography.bodyLarge.toZalrezoTextStyle()
        )
        // The three check rows differ only in their string resource, and each icon is tinted with
        // the green accent colour from the theme.
        ZalrezoTextWithIconNew(
            icon = BasicIcons.Check,
            color = ZalrezoTheme.colors.icon.accent.green.base,
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_3),
            textStyle = ZalrezoTheme.typography.bodyLarge.toZalrezoTextStyle(),
            modifier = Modifier.fillMaxWidth(),
        )
        ZalrezoTextWithIconNew(
            icon = BasicIcons.Check,
            color = ZalrezoTheme.colors.icon.accent.green.base,
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_4),
            textStyle = ZalrezoTheme.typography.bodyLarge.toZalrezoTextStyle(),
            modifier = Modifier.fillMaxWidth(),
        )
        ZalrezoTextWithIconNew(
            icon = BasicIcons.Check,
            color = ZalrezoTheme.colors.icon.accent.green.base,
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_5),
            textStyle = ZalrezoTheme.typography.bodyLarge.toZalrezoTextStyle(),
            modifier = Modifier.fillMaxWidth(),
        )
        // Adds 8 dp on top of the column's own 8 dp spacing, which separates the text block from
        // the buttons.
        ZalrezoBackgroundSpacer(height = 8.dp)
        // adId is passed straight through. The MyAdsAction this button reports is dropped by
        // onBuyBumpClick.
        ActivateAndBumpButton(
            adId = advertId,
            onActionClicked = onBuyBumpClick,
            modifier = Modifier.fillMaxWidth()
        )
        // Outlined secondary button. Its label comes from the same isProlong check that chose
        // action, so "prolong" text goes with Prolong and the no-bump activate text goes with
        // Activate.
        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            onClick = onActionClick,
            colors = zalrezoOutlineBlackButtonColors(),
            text = if (isProlong) {
                stringResource(R.string.myads_action_prolong)
            } else {
                stringResource(R.string.myads_action_activate_no_bump)
            }
        )
    }
}

/**
 * Uses the same layout, callbacks and click-source tagging as DeactivationNoBumpView. Only the
 * texts, the conditional paragraph, the spacer height and the secondary label differ.
 */
@Composable
fun PrivateUserDeactivationNoBumpView(
    advertId: Long,
    isProlong: Boolean,
    onActionClick: (MyAdsBottomSheetAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val onCloseClick = {
            onActionClick(MyAdsBottomSheetAction.CloseMyAdsBottomSheet)
        }
        val onBuyBumpClick = { _: MyAdsAction ->
            onActionClick(MyAdsBottomSheetAction.BuyBump(ClickSourceScreen.ACTIVATION_MESSAGE_POPUP))
        }
        val action = if (isProlong) {
            MyAdsBottomSheetAction.Prolong(ClickSourceScreen.ACTIVATION_MESSAGE_POPUP)
        } else {
            MyAdsBottomSheetAction.Activate(ClickSourceScreen.ACTIVATION_MESSAGE_POPUP)
        }
        val onActionClick = {
            onActionClick(action)
        }
        BottomSheetTitle(
            title = stringResource(R.string.myads_deactivation_no_bump_advert_may_be_lost),
            showCloseIcon = true,
            onCloseIconClicked = onCloseClick
        )
        // A single introductory paragraph here, where the general view shows two.
        zalrezoText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_2_exp),
            style = ZalrezoTheme.typography.bodyLarge.toZalrezoTextStyle()
        )
        ZalrezoTextWithIconNew(
            icon = BasicIcons.Check,
            color = ZalrezoTheme.colors.icon.accent.green.base,
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_3),
            textStyle = ZalrezoTheme.typography.bodyLarge.toZalrezoTextStyle(),
            modifier = Modifier.fillMaxWidth(),
        )
        ZalrezoTextWithIconNew(
            icon = BasicIcons.Check,
            color = ZalrezoTheme.colors.icon.accent.green.base,
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_4),
            textStyle = ZalrezoTheme.typography.bodyLarge.toZalrezoTextStyle(),
            modifier = Modifier.fillMaxWidth(),
        )
        // Unlike the rows above, this point goes through textWithIconAnnotated, with its string
        // first converted by toAnnotatedText, so it is passed as an annotated string rather than a
        // plain String.
        textWithIconAnnotated(
            icon = BasicIcons.Check,
            iconColor = ZalrezoTheme.colors.icon.accent.green.base,
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_5_exp).toAnnotatedText(),
            style = ZalrezoTheme.typography.bodyLarge.toZalrezoTextStyle(),
            modifier = Modifier.fillMaxWidth(),
        )
        // Shown only when the sheet is for prolonging. When activating, the list goes straight to
        // the spacer.
        if (isProlong) {
            zalrezoText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.myads_deactivation_no_bump_desciption_6_exp),
                style = ZalrezoTheme.typography.bodyLarge.toZalrezoTextStyle()
            )
        }
        // 16 dp here against 8 dp in the general view, added to the column's 8 dp spacing.
        ZalrezoBackgroundSpacer(height = 16.dp)
        ActivateAndBumpButton(
            adId = advertId,
            onActionClicked = onBuyBumpClick,
            modifier = Modifier.fillMaxWidth()
        )
        // The tap still sends the Prolong or Activate action chosen above from isProlong, while
        // the label is a single fixed resource.
        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            onClick = onActionClick,
            colors = zalrezoOutlineBlackButtonColors(),
            text = stringResource(R.string.myads_action_activate_no_bump)
        )
    }
}
