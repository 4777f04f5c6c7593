/*
 * Turns a Requisites record into the ordered list of rows for the requisites form, choosing
 * sections by the account type in accountInfo. buildItems always adds the VAT and license
 * sections, then the EGR, commercial and domestic registration sections. Each of those three
 * returns early for account types in its hidden list. Every Input and Date row carries the id that
 * RequisitesForm and RequisitesValidator use to route edits and checks, so the ids here must match
 * theirs. Stored date strings are re-parsed with DATE_FORMAT and reformatted for display.
 */
package requisites

import app.account.AccountInfo
import app.format2.DateFormatter
import app.icons3.Info
import by.zalrezo.resources.R
import by.zalrezo.settings.backend.entity.Requisites
import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.userinfo.backend.entity.AccountType
import form.DateItem
import form.FormItemsBuilder
import icons.IconHolderB
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class RequisitesItemsBuilder(val accountInfo: AccountInfo) : FormItemsBuilder<Requisites, RequisiteRow> {
    companion object {
        val DATE_FORMAT = DateTimeFormatter.ofPattern("dd.MM.yy")
        /**
         * Account types for which the EGR section is left out; the commercial list below has the
         * same entries, and the domestic list adds the partner and service types.
         */
        val EGR_HIDDEN_TYPES = listOf(
            AccountType.FREE_PRO,
            AccountType.RE_AGENCY_MANAGER,
            AccountType.RE_AGENCY_SUPERVISOR,
            AccountType.BOOKING_LORD,
            AccountType.UNKNOWN_PAID_PRO
        )
        val COMMERCIAL_HIDDEN_TYPES = listOf(
            AccountType.FREE_PRO,
            AccountType.RE_AGENCY_MANAGER,
            AccountType.RE_AGENCY_SUPERVISOR,
            AccountType.BOOKING_LORD,
            AccountType.UNKNOWN_PAID_PRO
        )
        val DOMESTIC_HIDDEN_TYPES = listOf(
            AccountType.FREE_PRO,
            AccountType.PARTNER_MANAGER,
            AccountType.PARTNER_SUPERVISOR,
            AccountType.SERVICE_MANAGER,
            AccountType.SERVICE_SUPERVISOR,
            AccountType.RE_AGENCY_MANAGER,
            AccountType.RE_AGENCY_SUPERVISOR,
            AccountType.BOOKING_LORD,
            AccountType.UNKNOWN_PAID_PRO
        )
    }

    fun MutableList<RequisiteRow>.addCommercialRegistrationItems(requisites: Requisites) {
        // Returning here drops the divider, the title and both fields together, so none of these
        // ids appear in the row list for that account.
        if (COMMERCIAL_HIDDEN_TYPES.any { it == accountInfo.accountType }) return
        add(RequisiteRow.SpaceDivider("space_commercial_registration"))
        add(
            RequisiteRow.Title(R.string.settings_requisites_setting_commercial_registration_title)
        )
        add(
            RequisiteRow.Input(
                InputItem(
                    id = "COMMERCIAL_REGISTER_NUMBER",
                    value = requisites.commercialRegisterNumber,
                    hint = R.string.settings_requisites_setting_commercial_registration_number_hint
                )
            )
        )
        add(
            RequisiteRow.Date(
                DateItem(
                    id = "COMMERCIAL_REGISTER_DATE",
                    value = formatDate(requisites.commercialRegisterDate),
                    hint = R.string.settings_requisites_setting_commercial_registration_date_hint
                )
            )
        )
    }

    fun MutableList<RequisiteRow>.addDomesticRegistrationItems(requisites: Requisites) {
        // The domestic list also holds the partner and service manager and supervisor types, so
        // those accounts see commercial registration but not domestic.
        if (DOMESTIC_HIDDEN_TYPES.any { it == accountInfo.accountType }) return
        add(RequisiteRow.SpaceDivider("space_domestic_registration"))
        add(
            RequisiteRow.Title(R.string.settings_requisites_setting_domestic_register_title)
        )
        add(
            RequisiteRow.Input(
                InputItem(
                    id = "DOMESTIC_REGISTER_NUMBER",
                    value = requisites.domesticRegisterNumber,
                    hint = R.string.settings_requisites_setting_domestic_register_number_hint
                )
            )
        )
        add(
            RequisiteRow.Date(
                DateItem(
                    id = "DOMESTIC_REGISTER_DATE",
                    value = formatDate(requisites.domesticRegisterDate),
                    hint = R.string.settings_requisites_setting_domestic_register_date_hint
                )
            )
        )
    }

    /**
     * Comes first in buildItems and, unlike the other sections, adds no divider or title.
     */
    fun MutableList<RequisiteRow>.addVatItems(requisites: Requisites) {
        add(
            RequisiteRow.Input(
                InputItem(
                    id = "VAT_NUMBER",
                    value = requisites.vatNumber,
                    hint = R.string.settings_requisites_setting_vat_hint,
                    editable = requisites.vatNumber.isNullOrBlank()
                )
            )
        )

        // The support hint row follows the VAT field exactly when that field is locked, so a
        // non-blank saved number gives two rows here and a blank one gives one.
        if (!requisites.vatNumber.isNullOrBlank()) add(RequisiteRow.SupportChangeField(R.string.settings_requisites_setting_vat_simple_hint))

        add(
            RequisiteRow.Input(
                InputItem(
                    id = "COMPANY_ADDRESS",
                    value = requisites.companyAddress,
                    hint = R.string.settings_requisites_setting_company_address_hint,
                    description = R.string.settings_requisites_setting_company_address,
                    maxLength = 150,
                    maxLines = 3
                )
            )
        )
    }

    fun MutableList<RequisiteRow>.addLicenseItems(requisites: Requisites) {
        add(RequisiteRow.SpaceDivider("space_license"))
        add(
            RequisiteRow.Title(R.string.settings_requisites_setting_license_title)
        )
        add(
            RequisiteRow.Text(R.string.settings_requisites_setting_license_description)
        )

        add(
            RequisiteRow.InfoGrayBlock(
                icon = IconHolderB.Sharp.Info,
                title = R.string.settings_requisites_setting_license_description_info_title,
                message = R.string.settings_requisites_setting_license_description_info_message
            )
        )

        add(
            RequisiteRow.Input(
                InputItem(
                    "COMPANY_NUMBER",
                    value = requisites.companyNumber,
                    hint = R.string.settings_requisites_setting_company_number_hint,
                    description = R.string.settings_requisites_setting_company_number_description,
                    maxLines = 2
                )
            )
        )
    }

    fun MutableList<RequisiteRow>.addEgrRegistrationItems(requisites: Requisites) {
        // Account types in EGR_HIDDEN_TYPES get no registration section, so there are no
        // EGR_AUTHORITY, EGR_NUMBER or EGR_DATE rows and the form's updates for them return early.
        if (EGR_HIDDEN_TYPES.any { it == accountInfo.accountType }) return

        add(RequisiteRow.SpaceDivider("space_registration"))
        add(
            RequisiteRow.Title(R.string.settings_requisites_setting_registration_title)
        )

        add(
            RequisiteRow.Input(
                InputItem(
                    id = "EGR_AUTHORITY",
                    value = requisites.egrAuthority,
                    hint = R.string.settings_requisites_setting_egr_authority_hint
                )
            )
        )

        add(
            RequisiteRow.Input(
                InputItem(
                    id = "EGR_NUMBER",
                    value = requisites.egrNumber,
                    hint = R.string.settings_requisites_setting_egr_number_hint,
                    inputType = InputItem.TYPE.NUMBER
                )
            )
        )

        add(
            RequisiteRow.Date(
                DateItem(
                    id = "EGR_DATE",
                    value = formatDate(requisites.egrDate),
                    hint = R.string.settings_requisites_setting_egr_register_date_hint
                )
            )
        )
    }

    /**
     * Section order here is the on-screen order; an account type listed in all three hidden lists,
     * such as FREE_PRO, gets only the VAT and license rows.
     */
    override fun buildItems(requisites: Requisites) = buildList {
        addVatItems(requisites)
        addLicenseItems(requisites)
        addEgrRegistrationItems(requisites)
        addCommercialRegistrationItems(requisites)
        addDomesticRegistrationItems(requisites)
    }

    // Re-formats a stored date for display; null when it is missing or cannot be parsed.
    fun formatDate(date: String?): String? {
        return try {
            // Parsing into a LocalDate comes first, so any text not in day.month.two-digit-year
            // form throws and falls to the catch.
            date?.let { DateFormatter.formatLocalDate(DATE_FORMAT.parse(it, LocalDate::from)) }
        } catch (e: Exception) {
            null
        }
    }
}
