/*
 * Draws the online prepayment card section of a form in one of three layouts: a retry prompt, an
 * add-card prompt, or a card selector. OnlinePrepaymentCard picks the layout from its flags and
 * passes the callbacks through to buttons and the select widget; it keeps no state of its own. All
 * three layouts use the same padded full-width column with the same title and subtitle, then
 * differ in their controls. fieldValue is the text shown under the controls; when it is null or
 * empty, each layout falls back to its own default text or shows nothing.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronBoldDown
import icons.BasicIcons
import app.icons.basic.Plus
import app.theme.tokens.ZalrezoTheme
import app.theme2.MainRole
import app.theme2.PrimaryStyle
import app.theme2.SecondaryStyle
import app.theme2.themeColor
import button.ButtonSize
import button.zalrezoOutlineGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSelect
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.mycardsapi.datasource.model.Card
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoHeightSpacer
import disclaimer2.ZalrezoDisclaimerBig as ZalrezoDisclaimer
import disclaimer2.zalrezoDisclaimerGreyColors as greyColors
import icons.ZalrezoIcon
import icons.IconHolderB
import icons4.Refresh
import ui.typography.emphasized
import java.util.Locale

@Composable
internal fun OnlinePrepaymentCard(
    onAddCardClick: () -> Unit,
    onSelectCardClick: () -> Unit,
    onRemoveCardClick: () -> Unit,
    onRetryClick: () -> Unit,
    card: Card?,
    showCreate: Boolean,
    fieldValue: String?,
    showRetry: Boolean,
    showAddButton: Boolean,
) {
    // The order of the branches decides the layout: showRetry beats showCreate, so both true gives
    // the retry layout. card and showAddButton are read only in the select branch.
    when {
        showRetry -> OnlinePrepaymentCardRetry(onRetryClick, fieldValue)
        showCreate -> OnlinePrepaymentCardCreate(onAddCardClick, fieldValue)
        else -> OnlinePrepaymentCardSelect(onAddCardClick, onSelectCardClick, onRemoveCardClick, card, fieldValue, showAddButton)
    }
}

/**
 * Retry layout: a single retry button, with error text under it that is never blank.
 */
@Composable
internal fun OnlinePrepaymentCardRetry(onRetryClick: () -> Unit, fieldValue: String?) {
    // The padding is 16dp on the sides and 24dp on top and bottom. The other two layouts repeat
    // this Column and both header texts, so a header change has to be made in all three.
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)) {
        ZalrezoText(
            text = stringResource(R.string.solranor_prepayment_card_select_title),
            style = ZalrezoTheme.typography.title.emphasized(),
            color = PrimaryStyle.themeColor(),
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(bottom = 6.dp),
        )

        ZalrezoText(
            text = stringResource(R.string.solranor_prepayment_card_select_subtitle),
            style = ZalrezoTheme.typography.subtitle,
            color = PrimaryStyle.themeColor(),
            modifier = Modifier.padding(bottom = 12.dp),
        )

        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.solranor_prepayment_card_retry),
            onClick = onRetryClick,
            size = ButtonSize.Medium,
            colors = zalrezoOutlineGreenButtonColors(),
            startIcon = ZalrezoIcon(IconHolderB.Twotone.Refresh),
        )

        // A null or empty fieldValue falls back to the generic loading-error string, so a line of
        // text always appears under the retry button.
        ZalrezoText(
            text =
                if (fieldValue.isNullOrEmpty()) {
                    stringResource(R.string.solranor_prepayment_card_loading_error)
                } else {
                    fieldValue
                },
            color = MainRole.themeColor(),
            style = ZalrezoTheme.typography.body,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}

/**
 * Add-card layout: one add button, with either fieldValue or a required-field hint under it.
 */
@Composable
internal fun OnlinePrepaymentCardCreate(onAddCardClick: () -> Unit, fieldValue: String?) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)) {
        ZalrezoText(
            text = stringResource(R.string.solranor_prepayment_card_select_title),
            style = ZalrezoTheme.typography.title.emphasized(),
            color = PrimaryStyle.themeColor(),
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(bottom = 6.dp),
        )

        ZalrezoText(
            text = stringResource(R.string.solranor_prepayment_card_select_subtitle),
            style = ZalrezoTheme.typography.subtitle,
            color = PrimaryStyle.themeColor(),
            modifier = Modifier.padding(bottom = 12.dp),
        )

        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.solranor_prepayment_card_add),
            onClick = onAddCardClick,
            size = ButtonSize.Medium,
            colors = zalrezoOutlineGreenButtonColors(),
            startIcon = ZalrezoIcon(BasicIcons.Plus),
        )

        // A non-empty fieldValue is shown in body style and the main role colour. Otherwise a
        // caption in the secondary colour asks for the field, so this slot is never empty.
        if (!fieldValue.isNullOrEmpty()) {
            ZalrezoText(
                text = fieldValue,
                color = MainRole.themeColor(),
                style = ZalrezoTheme.typography.body,
                modifier = Modifier.padding(top = 8.dp),
            )
        } else {
            ZalrezoText(
                text = stringResource(R.string.solranor_required_field),
                color = SecondaryStyle.themeColor(),
                style = ZalrezoTheme.typography.caption,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

/**
 * Selector layout: a select widget showing the chosen card, followed by either the add button and
 * its message or a grey disclaimer, depending on showAddButton.
 */
@Composable
internal fun OnlinePrepaymentCardSelect(
    onAddCardClick: () -> Unit,
    onSelectCardClick: () -> Unit,
    onRemoveCardClick: () -> Unit,
    card: Card?,
    fieldValue: String?,
    showAddButton: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)) {
        ZalrezoText(
            text = stringResource(R.string.solranor_prepayment_card_select_title),
            style = ZalrezoTheme.typography.title.emphasized(),
            color = PrimaryStyle.themeColor(),
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(bottom = 6.dp),
        )

        ZalrezoText(
            text = stringResource(R.string.solranor_prepayment_card_select_subtitle),
            style = ZalrezoTheme.typography.subtitle,
            color = PrimaryStyle.themeColor(),
            modifier = Modifier.padding(bottom = 12.dp),
        )

        // With a card, the widget gets the real title. Without one, it gets the placeholder
        // string, and the second element of the pair is null.
        val (widgetTitle, widgetCard) =
            card?.let {
                stringResource(R.string.solranor_prepayment_card_select_widget_title) to card
            }
                ?: (stringResource(R.string.solranor_prepayment_card_select_widget_placeholder) to null)

        // Both labels are looked up once here and then used inside the description builder below.
        val zalrezoStringText = stringResource(R.string.solranor_prepayment_card_zalrezo_card)
        val expiredCardText = stringResource(R.string.payment_card_expired)
        // The description is null when there is no card, so the select widget gets no value. For a
        // card with number "1234", brand "visa", not a Zalrezo card and expired, it becomes "1234
        // Visa / " followed by the expired text.
        val widgetDescription =
            card?.let {
                buildString {
                    append(card.number)
                    append(" ")
                    // A Zalrezo card shows the Zalrezo label instead of the brand, and the expired
                    // suffix is only added on the non-Zalrezo branch, so an expired Zalrezo card is
                    // not marked as expired.
                    if (card.isZalrezoCard) {
                        append(zalrezoStringText)
                    } else {
                        append(
                            card.brand.replaceFirstChar {
                                // Only the first character is changed, using the default locale,
                                // so "mastercard" becomes "Mastercard". A first character that is
                                // already upper case or is not a letter is left as it is, and an
                                // empty brand stays empty.
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            },
                        )
                        if (card.isExpired) {
                            append(" / ")
                            append(expiredCardText)
                        }
                    }
                }
            }

        // The widget is enabled only when showAddButton is true, so picking or clearing a card
        // works only in the same state that offers the add button. Clearing calls
        // onRemoveCardClick.
        ZalrezoSelect(
            title = widgetTitle,
            value = widgetDescription,
            onClick = onSelectCardClick,
            onClearValue = onRemoveCardClick,
            trailingIcon = BasicIcons.ChevronBoldDown,
            enabled = showAddButton,
        )

        // When editing is allowed, a 16dp gap and the add button follow the selector. When it is
        // not, the same gap is followed by the disclaimer instead.
        if (showAddButton) {
            ZalrezoHeightSpacer(16.dp)

            ZalrezoButtonNewWithText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.solranor_prepayment_card_add),
                onClick = onAddCardClick,
                size = ButtonSize.Medium,
                colors = zalrezoOutlineGreenButtonColors(),
                startIcon = ZalrezoIcon(BasicIcons.Plus),
            )

            // This works the same way as the add-card layout: non-empty fieldValue text, or the
            // required-field caption when it is null or empty.
            if (!fieldValue.isNullOrEmpty()) {
                ZalrezoText(
                    text = fieldValue,
                    style = ZalrezoTheme.typography.body,
                    color = MainRole.themeColor(),
                    modifier = Modifier.padding(top = 8.dp),
                )
            } else {
                ZalrezoText(
                    text = stringResource(R.string.solranor_required_field),
                    color = SecondaryStyle.themeColor(),
                    style = ZalrezoTheme.typography.caption,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        } else {
            // No fieldValue text is drawn in this branch, so a validation message here is never
            // seen while the selector is disabled.
            ZalrezoHeightSpacer(16.dp)
            // The disclaimer string is wrapped in an AnnotatedString with no styles, and the grey
            // colour set is applied.
            ZalrezoDisclaimer(
                text = AnnotatedString(
                    stringResource(R.string.solranor_edit_prepayment_cards_disclaimer),
                ),
                colors = greyColors(),
            )
        }
    }
}
