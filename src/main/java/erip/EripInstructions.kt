/*
 * Renders a collapsible list of payment instructions for the package's payment method. Tapping the
 * header card flips a local expanded flag. The same flag sets the chevron's rotation target and
 * shows or hides the numbered steps with a fade. Each step is a pair of string resources: a
 * list-number label and its text. Only the sixth step's text changes, based on isTravels.
 */
package erip

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.annotation.StringRes
import androidx.compose.ui.res.stringResource

import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.bold
import app.icons.basic.ChevronThinRight

/**
 * Draws one numbered step as a number label, an 8 dp gap and the step text. Top alignment keeps
 * the number level with the first line when the text wraps onto several lines. Only the number
 * sets an explicit neutral primary colour; the text uses ZalrezoText's default colour.
 */
@Composable
private fun InstructionItem(@StringRes listNumberText: Int, @StringRes listText: Int) =
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ZalrezoText(
            text = stringResource(listNumberText),
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.body.bold()
        )
        ZalrezoBackgroundSpacer(8.dp)
        ZalrezoText(
            text = stringResource(listText),
            style = KufarTheme.typography.body.bold()
        )
    }

@Composable
fun VeltaLioInstructionsView(isTravels: Boolean = false) {
    // Held with remember rather than rememberSaveable, so the list goes back to collapsed whenever
    // this view leaves composition or the activity is recreated.
    var expanded by remember { mutableStateOf(false) }
    // Animates between 0 and 90 degrees over 150 ms at constant speed, so each tap gives a quarter
    // turn of the chevron; tapping during the animation retargets it from the current angle.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 90f else 0f,
        animationSpec = tween(150, easing = LinearEasing),
        label = ""
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole card is the toggle target; its content is the green title followed by the
        // rotating chevron.
        ZalrezoCard(
            modifier = Modifier.fillMaxWidth().ignoreParentsHorizontalPadding(16.dp),
            shape = KufarTheme.shapes.card,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            enabled = true,
            onClick = {
                expanded = !expanded
            }
        ) {
            ZalrezoText(
                text = stringResource(R.string.vas_how_to_pay_erip),
                color = KufarTheme.colors.text.accent.green.base,
                style = KufarTheme.typography.body
            )
            ZalrezoBackgroundSpacer(4.dp)
            ZalrezoImage(
                BasicIcons.ChevronThinRight,
                modifier = Modifier
                    .size(16.dp)
                    .rotate(rotation),
                tint = KufarTheme.colors.icon.accent.green.base
            )
        }
        // The steps are only composed while expanded is true, so the list below is built afresh
        // each time it appears.
        ZalrezoFadeAnimatedVisibility(expanded) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // List order is display order, seven entries. For example, isTravels = true pairs
                // vas_list_six with vas_erip_text_6_travels, and false pairs it with
                // vas_erip_text_6_vas; every other step is the same in both cases.
                val instructions = listOf(
                    R.string.vas_list_one to R.string.vas_erip_text_1,
                    R.string.vas_list_two to R.string.vas_erip_text_2,
                    R.string.vas_list_three to R.string.vas_erip_text_3,
                    R.string.vas_list_four to R.string.vas_erip_text_4,
                    R.string.vas_list_five to R.string.vas_erip_text_5,
                    (if (isTravels) R.string.vas_list_six to R.string.vas_erip_text_6_travels else R.string.vas_list_six to R.string.vas_erip_text_6_vas),
                    R.string.vas_list_seven to R.string.vas_erip_text_7
                )
                // Each pair is destructured into its number resource and text resource and handed
                // to InstructionItem in order.
                instructions.forEach { (listNumberText, listText) ->
                    InstructionItem(listNumberText, listText)
                }
            }
        }
    }
}
