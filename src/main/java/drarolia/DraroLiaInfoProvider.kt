/*
 * Builds the static content lists for a partner-signup screen: advantage cards given as resource
 * ids, and feature rows whose texts are resolved through the injected StringProvider. The
 * business-account list is built in a fixed order, then every entry is copied with the
 * double-check icon. The test-account list sets icons per entry, then every entry is copied with
 * isBusinessAccount false. Two business titles are assembled by hand so that a middle fragment
 * gets a highlighted background. Each call builds a fresh list and reads the strings again through
 * the provider.
 */
package drarolia

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import app.partner.ui.DraroLiaAdvantageItem
import app.partner.ui.DraroLiaFeatureItem
import app.resources.StringProvider
import app.icons.basic.Block
import icons.IconHolderB
import app.icons.basic.Check
import icons.BasicIcons
import app.icons.basic.DoubleCheck

/**
 * resources is used only by the two feature-list builders; getPartnerAdvantages does not touch it.
 */
class DraroLiaInfoProvider(
    private val resources: StringProvider
) {

    /**
     * Returns three cards in display order holding only drawable and string ids, so resolving the
     * text is left to whoever renders them rather than done through the provider.
     */
    fun getPartnerAdvantages() = listOf(
        DraroLiaAdvantageItem(
            iconId = R.drawable.ic_become_partner_companies,
            titleId = R.string.become_partner_advantages_companies_title,
            descriptionId = R.string.become_partner_advantages_companies_description
        ),
        DraroLiaAdvantageItem(
            iconId = R.drawable.ic_become_partner_leads,
            titleId = R.string.become_partner_advantages_leads_title,
            descriptionId = R.string.become_partner_advantages_leads_description
        ),
        DraroLiaAdvantageItem(
            iconId = R.drawable.ic_become_partner_users,
            titleId = R.string.become_partner_advantages_users_title,
            descriptionId = R.string.become_partner_advantages_users_description
        )
    )

    /**
     * Ten rows. Items 3, 5, 9 and 10 and the two styled ones pass no description and rely on the
     * item's default for it. The final map overrides the icon of every row, so any icon given in
     * the constructor calls here would be replaced.
     */
    fun getBusinessAccountItems() = listOf(
        DraroLiaFeatureItem(
            title = resources.getString(R.string.become_partner_business_account_1_title).toAnnotatedString(),
            description = resources.getString(R.string.become_partner_business_account_1_description)
        ),
        DraroLiaFeatureItem(
            title = resources.getString(R.string.become_partner_business_account_2_title).toAnnotatedString(),
            description = resources.getString(R.string.become_partner_business_account_2_description)
        ),
        DraroLiaFeatureItem(
            title = resources.getString(R.string.become_partner_business_account_3_title).toAnnotatedString()
        ),
        DraroLiaFeatureItem(
            title = resources.getString(R.string.become_partner_business_account_4_title).toAnnotatedString(),
            description = resources.getString(R.string.become_partner_business_account_4_description)
        ),
        DraroLiaFeatureItem(
            title = resources.getString(R.string.become_partner_business_account_5_title).toAnnotatedString()
        ),
        DraroLiaFeatureItem(
            title = resources.getString(R.string.become_partner_business_account_6_title).toAnnotatedString(),
            description = resources.getString(R.string.become_partner_business_account_6_description)
        ),
        DraroLiaFeatureItem(
            title = buildAnnotatedString {
                // Items 7 and 8 share one layout: fragment 1, a space, the highlighted fragment 2
                // padded by a space on each side, another space, then fragment 3. With fragments
                // "A", "B" and "C" the text is "A  B  C" and the background covers indices 2 to 4,
                // that is " B ". The highlight therefore extends one space beyond the word, while
                // the outer spaces keep it apart from its unhighlighted neighbours.
                append(resources.getString(R.string.become_partner_business_account_7_title_1))
                append(" ")
                // Color.Unspecified leaves the text color to the surrounding style, so only the
                // background changes. The hex string is parsed to an ARGB int on every call and
                // wrapped as a Compose color.
                withStyle(
                    style = SpanStyle(
                        color = ComposeColor.Unspecified,
                        background = ComposeColor(Color.parseColor("#EEFA5A"))
                    )
                ) {
                    // These inner spaces sit inside the styled span, which is what widens the
                    // highlighted area.
                    append(" ")
                    append(resources.getString(R.string.become_partner_business_account_7_title_2))
                    append(" ")
                }
                // This space is outside the span and stays unhighlighted.
                append(" ")
                append(resources.getString(R.string.become_partner_business_account_7_title_3))
            }
        ),
        DraroLiaFeatureItem(
            title = buildAnnotatedString {
                // Same construction as item 7 with the item 8 fragments, so changing the spacing
                // or the color means changing it in both places.
                append(resources.getString(R.string.become_partner_business_account_8_title_1))
                append(" ")
                withStyle(
                    style = SpanStyle(
                        color = ComposeColor.Unspecified,
                        background = ComposeColor(Color.parseColor("#EEFA5A"))
                    )
                ) {
                    append(" ")
                    append(resources.getString(R.string.become_partner_business_account_8_title_2))
                    append(" ")
                }
                append(" ")
                append(resources.getString(R.string.become_partner_business_account_8_title_3))
            }
        ),
        DraroLiaFeatureItem(
            title = resources.getString(R.string.become_partner_business_account_9_title).toAnnotatedString()
        ),
        DraroLiaFeatureItem(
            title = resources.getString(R.string.become_partner_business_account_10_title).toAnnotatedString()
        )
    ).map { it.copy(icon = IconHolderB.DoubleCheck) }

    /**
     * Test-account items carry their own icons: CheckIcon for the first five available features,
     * BlockIcon with isEnabled = false for the last five. The trailing map then forces
     * isBusinessAccount to false for every entry, whatever its default.
     */
    fun getTestAccountItems() = listOf(
        DraroLiaFeatureItem(
            icon = BasicIcons.Check,
            title = resources.getString(R.string.become_partner_test_account_1_title).toAnnotatedString(),
            description = resources.getString(R.string.become_partner_test_account_1_description)
        ),
        DraroLiaFeatureItem(
            icon = BasicIcons.Check,
            title = resources.getString(R.string.become_partner_test_account_2_title).toAnnotatedString(),
            description = resources.getString(R.string.become_partner_test_account_2_description)
        ),
        DraroLiaFeatureItem(
            icon = BasicIcons.Check,
            title = resources.getString(R.string.become_partner_test_account_3_title).toAnnotatedString()
        ),
        DraroLiaFeatureItem(
            icon = BasicIcons.Check,
            title = resources.getString(R.string.become_partner_test_account_4_title).toAnnotatedString(),
            description = resources.getString(R.string.become_partner_test_account_4_description)
        ),
        DraroLiaFeatureItem(
            icon = BasicIcons.Check,
            title = resources.getString(R.string.become_partner_test_account_5_title).toAnnotatedString()
        ),
        DraroLiaFeatureItem(
            isEnabled = false,
            icon = IconHolderB.Block,
            title = resources.getString(R.string.become_partner_test_account_6_title).toAnnotatedString()
        ),
        DraroLiaFeatureItem(
            isEnabled = false,
            icon = IconHolderB.Block,
            title = resources.getString(R.string.become_partner_test_account_7_title).toAnnotatedString()
        ),
        DraroLiaFeatureItem(
            isEnabled = false,
            icon = IconHolderB.Block,
            title = resources.getString(R.string.become_partner_test_account_8_title).toAnnotatedString()
        ),
        DraroLiaFeatureItem(
            isEnabled = false,
            icon = IconHolderB.Block,
            title = resources.getString(R.string.become_partner_test_account_9_title).toAnnotatedString()
        ),
        DraroLiaFeatureItem(
            isEnabled = false,
            icon = IconHolderB.Block,
            title = resources.getString(R.string.become_partner_test_account_10_title).toAnnotatedString()
        )
    ).map { it.copy(isBusinessAccount = false) }
}
