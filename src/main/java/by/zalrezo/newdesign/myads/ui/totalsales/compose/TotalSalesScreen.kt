/*
 * Builds the total-sales explanation sheet: a rounded card with a header, a plain description, a
 * mixed-style paragraph whose blue closing phrase opens settings, and a full-width outline button.
 * The header's dismiss action and the button both call onCloseIconClicked, so the caller decides
 * what closing means. Settings navigation is reported only through onSettingsClicked, which
 * SpannedItem calls when a tap lands inside the tagged span.
 */
package by.zalrezo.newdesign.myads.ui.totalsales.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoOutlineBlackButtonColors as kufarOutlineBlackButtonColors
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.bottomsheet.textHeader
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import ui.typography.ZalrezoColors
import ui.typography.emphasized
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
private fun SpannedItem(onSettingsClicked: () -> Unit) {
    // The same tag marks the settings span while the string is built and finds it again on click,
    // so both uses must stay equal or no click is ever matched.
    val openSettingsTag = "settings_tag"
    val annotatedString: AnnotatedString = buildAnnotatedString {
        // Only the first sentence is emphasized; the rest of the paragraph falls back to the
        // regular body style passed to clickableText.
        withStyle(emphasized(KufarTheme.typography.body).textStyle.toSpanStyle()) {
            append(
                stringResource(R.string.myads_total_sales_dialog_description_2)
            )
        }
        // The spaces are appended here because the three resource strings are joined with no
        // separators of their own.
        append(" ")
        append(
            stringResource(R.string.myads_total_sales_dialog_description_3)
        )
        append(" ")
        // The annotation value is empty, because the click handler only checks whether the tag
        // covers the tapped offset.
        pushStringAnnotation(tag = openSettingsTag, annotation = "")
        withStyle(
            ZalrezoColors.withColor(
                regular(KufarTheme.typography.body),
                KufarTheme.colors.text.accent.blue.base
            ).textStyle.toSpanStyle()
        ) {
            append(
                stringResource(R.string.myads_total_sales_dialog_description_4)
            )
        }
        // pop ends the annotation, so it covers exactly the blue link text and nothing appended
        // after it.
        pop()
    }
    clickableText(
        text = annotatedString,
        modifier =
            Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        style = regular(KufarTheme.typography.body)
    ) { offset ->
        // Only a click on the annotated settings span opens the settings
        annotatedString.getStringAnnotations(tag = openSettingsTag, start = offset, end = offset)
            .firstOrNull()?.let {
                // For example, a tap on the emphasized first sentence finds no annotation at that
                // offset, so nothing happens.
                onSettingsClicked.invoke()
            }
    }
}

@Composable
fun TotalSalesScreen(onCloseIconClicked: () -> Unit, onSettingsClicked: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().zalrezoBackground(
            color = KufarTheme.colors.background.primary,
            shape = KufarTheme.shapes.roundCorners(12.dp, 12.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header shows no divider, and its dismiss action goes to the same callback as the
        // button at the bottom.
        textHeader(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.myads_total_sales_dialog_title),
            showDivider = false,
            onDismissClick = onCloseIconClicked
        )
        zalrezoText(
            text = stringResource(R.string.myads_total_sales_dialog_description_1),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = regular(KufarTheme.typography.body)
        )
        // Placed between the plain description and the button, with its own 16dp horizontal and
        // 8dp vertical padding.
        SpannedItem(onSettingsClicked)
        // The label is read here in composable scope, because stringResource cannot be called
        // inside the onClick lambda.
        val understandString = stringResource(R.string.understand)
        // The button spans the full width inside 16dp side margins, with extra bottom space, and
        // it only closes the sheet.
        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
            text = understandString,
            size = ButtonSize.Large,
            colors = kufarOutlineBlackButtonColors(),
            onClick = {
                onCloseIconClicked.invoke()
            }
        )
    }
}
