/*
 * Holds composable lambdas as properties of a Kotlin object, so each one is created once and
 * reused wherever it is referenced. cardContent fills a row with the traveling disclaimer card
 * body from PreviewDisclaimerContent. previewContent delegates to PreviewButtonContent. The seven
 * disclaimerContentLambda values share one layout: a full-width column that stacks the small,
 * compact and big disclaimer variants, each padded 16 dp. Each value uses a different color
 * scheme. smallDisclaimerLambda supplies the two disabled buttons that the green set places inside
 * its small disclaimer instead of an action link.
 */
package disclaimer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.zalrezoOutlineAccentGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import disclaimer2.*

// Shared composable lambdas of the traveling disclaimer
object ComposableSingletons {

    // renderDisclaimer is a RowScope extension declared inside PreviewDisclaimerContent. `with`
    // brings that object into scope, and the lambda's row receiver lets the function use row-only
    // modifiers such as weight.
    val cardContent: @Composable RowScope.() -> Unit = {
        with(PreviewDisclaimerContent) { renderDisclaimer() }
    }

    // Calling this shows TravelingDisclaimer with an empty trailing lambda, through
    // PreviewButtonContent.
    val previewContent: @Composable () -> Unit = {
        PreviewButtonContent.renderPreviewButton()
    }

// Shared content blocks showing the disclaimer widgets in each color scheme.
    val placeholderLambda: @Composable (ColumnScope.() -> Unit) = {
    }
    // Runs with a ColumnScope receiver, so the weights 1f and 2f ask the enclosing column to share
    // its free height between the buttons in a 1:2 ratio. Both buttons are disabled and have empty
    // click handlers. Only the second one uses the outline accent green colors.
    val smallDisclaimerLambda: @Composable (ColumnScope.() -> Unit) = {
        ZalrezoButtonNewWithText(
            text = "Oдин",
            enabled = false,
            onClick = {
            },
            modifier = Modifier.weight(
                weight = 1f
            )
        )
        ZalrezoButtonNewWithText(
            text = "Два",
            colors = zalrezoOutlineAccentGreenButtonColors(),
            enabled = false,
            onClick = {
            },
            modifier = Modifier.weight(
                weight = 2f
            )
        )
    }
    // Violet scheme. The column stacks the small, compact and big variants from top to bottom.
    // Each variant gets the same title, body and link label.
    val disclaimerContentLambda1: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The small variant takes its body as `description`, while the compact and big
            // variants take it as `text`. Keep the parameter names straight when copying a call
            // between variants.
            ZalrezoDisclaimerSmall(
                description = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerVioletColors(),
                title = "Заголовок",
                actionText = "Ссылка"
            )
            // The compact variant names its link label `clickableText`, where the small and big
            // variants use `actionText`.
            ZalrezoDisclaimerCompact(
                text = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerVioletColors(),
                title = "Заголовок",
                clickableText = "Ссылка"
            )
            // Arguments are passed by name, so listing title and actionText before colors and
            // modifier does not change the result.
            ZalrezoDisclaimerBig(
                text = "Описание".toAnnotatedString(),
                title = "Заголовок",
                actionText = "Ссылка",
                colors = zalrezoDisclaimerVioletColors(),
                modifier = Modifier.padding(
                    all = 16.dp
                )
            )
        }
    }
    // Same three-variant stack as the violet set, using the red color scheme.
    val disclaimerContentLambda2: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZalrezoDisclaimerSmall(
                description = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerRedColors(),
                title = "Заголовок",
                actionText = "Ссылка"
            )
            ZalrezoDisclaimerCompact(
                text = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerRedColors(),
                title = "Заголовок",
                clickableText = "Ссылка"
            )
            ZalrezoDisclaimerBig(
                text = "Описание".toAnnotatedString(),
                title = "Заголовок",
                actionText = "Ссылка",
                colors = zalrezoDisclaimerRedColors(),
                modifier = Modifier.padding(
                    all = 16.dp
                )
            )
        }
    }
    // Same stack, using the black color scheme.
    val disclaimerContentLambda3: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZalrezoDisclaimerSmall(
                description = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerBlackColors(),
                title = "Заголовок",
                actionText = "Ссылка"
            )
            ZalrezoDisclaimerCompact(
                text = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerBlackColors(),
                title = "Заголовок",
                clickableText = "Ссылка"
            )
            ZalrezoDisclaimerBig(
                text = "Описание".toAnnotatedString(),
                title = "Заголовок",
                actionText = "Ссылка",
                colors = zalrezoDisclaimerBlackColors(),
                modifier = Modifier.padding(
                    all = 16.dp
                )
            )
        }
    }
    // Same stack, using the orange color scheme.
    val disclaimerContentLambda4: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZalrezoDisclaimerSmall(
                description = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerOrangeColors(),
                title = "Заголовок",
                actionText = "Ссылка"
            )
            ZalrezoDisclaimerCompact(
                text = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerOrangeColors(),
                title = "Заголовок",
                clickableText = "Ссылка"
            )
            ZalrezoDisclaimerBig(
                text = "Описание".toAnnotatedString(),
                title = "Заголовок",
                actionText = "Ссылка",
                colors = zalrezoDisclaimerOrangeColors(),
                modifier = Modifier.padding(
                    all = 16.dp
                )
            )
        }
    }
    // Same stack, using the grey color scheme.
    val disclaimerContentLambda5: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZalrezoDisclaimerSmall(
                description = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerGreyColors(),
                title = "Заголовок",
                actionText = "Ссылка"
            )
            ZalrezoDisclaimerCompact(
                text = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerGreyColors(),
                title = "Заголовок",
                clickableText = "Ссылка"
            )
            ZalrezoDisclaimerBig(
                text = "Описание".toAnnotatedString(),
                title = "Заголовок",
                actionText = "Ссылка",
                colors = zalrezoDisclaimerGreyColors(),
                modifier = Modifier.padding(
                    all = 16.dp
                )
            )
        }
    }
    // Green scheme. This is the one set whose small variant shows custom content instead of an
    // action link; the compact and big variants match the other sets.
    val disclaimerContentLambda6: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The content slot wraps smallDisclaimerLambda in a Column, so the two disabled
            // buttons render inside the disclaimer body. Their weights refer to this inner column.
            ZalrezoDisclaimerSmall(
                description = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerGreenColors(),
                title = "Заголовок",
                content = { Column(content = smallDisclaimerLambda) }
            )
            ZalrezoDisclaimerCompact(
                text = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerGreenColors(),
                title = "Заголовок",
                clickableText = "Ссылка"
            )
            ZalrezoDisclaimerBig(
                text = "Описание".toAnnotatedString(),
                title = "Заголовок",
                actionText = "Ссылка",
                colors = zalrezoDisclaimerGreenColors(),
                modifier = Modifier.padding(
                    all = 16.dp
                )
            )
        }
    }
    // Same three-variant stack as the violet set, using the blue color scheme.
    val disclaimerContentLambda7: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZalrezoDisclaimerSmall(
                description = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerBlueColors(),
                title = "Заголовок",
                actionText = "Ссылка"
            )
            ZalrezoDisclaimerCompact(
                text = "Описание".toAnnotatedString(),
                modifier = Modifier.padding(
                    all = 16.dp
                ),
                colors = zalrezoDisclaimerBlueColors(),
                title = "Заголовок",
                clickableText = "Ссылка"
            )
            ZalrezoDisclaimerBig(
                text = "Описание".toAnnotatedString(),
                title = "Заголовок",
                actionText = "Ссылка",
                colors = zalrezoDisclaimerBlueColors(),
                modifier = Modifier.padding(
                    all = 16.dp
                )
            )
        }
    }
}
