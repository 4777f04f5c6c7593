/*
 * Yellow disclaimer with a card stroke and no title. Its verification-required message is split
 * into three string resources so that the middle part can be set in bold.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import by.zalrezo.resources.R

/**
 * The three pieces keep their list order, and only the middle one is bold; the outer two carry a
 * null style.
 */
internal object VerificationRequiredDisclaimer :
        AnnotatedDisclaimer(
            title = null,
            style = Disclaimer.Style.YELLOW_WITH_CARD_STROKE,
            annotatedItems = listOf(
                AnnotatedText(
                    stringResource =
                        R.string.myads_action_booking_activation_verification_required_description_part1,
                    style = null
                ),
                AnnotatedText(
                    stringResource =
                        R.string.myads_action_booking_activation_verification_required_description_bold,
                    style = TextStyle(fontWeight = FontWeight.Bold),
                ),
                AnnotatedText(
                    stringResource =
                        R.string.myads_action_booking_activation_verification_required_description_part2,
                    style = null
                ),
            ),
        )
