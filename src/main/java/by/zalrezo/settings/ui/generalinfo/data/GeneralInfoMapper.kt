/*
 * Turns a GeneralInfo record into the ordered list of rows for the general-info form and shapes
 * that list by the current account type. buildItems calls a fixed sequence of list extension
 * helpers: profile data, links, shop addresses, then working hours. Each helper appends straight
 * to the one shared list, so the order of calls is the order of the rows. The account type is read
 * from accountInfoProvider at each check, and the companion lists decide which rows are left out.
 * The input ids match the keys that GeneralInfoAdapter's validators are registered under.
 */
package by.zalrezo.settings.ui.generalinfo.data

import app.account.AccountInfo
import by.zalrezo.resources.R
import by.zalrezo.settings.backend.entity.GeneralInfo
import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.userinfo.backend.entity.AccountType
import form.AvatarItem
import form.FormItemsBuilder
import app.format2.PhoneFormatter
import app.network2.UrlConfig
import java.util.UUID

class GeneralInfoMapper(
    private val accountInfoProvider: AccountInfo
) : FormItemsBuilder<GeneralInfo, GeneralInfoItem> {

    companion object {
        /**
         * Account types in this list get no trademark input, and the description list below holds
         * the same two types.
         */
        private val trademarkHiddenTypes = listOf(AccountType.FREE_PRO, AccountType.UNKNOWN_PAID_PRO)
        private val descriptionHiddenTypes = listOf(AccountType.FREE_PRO, AccountType.UNKNOWN_PAID_PRO)
        private val partnerLinkHiddenTypes =
            listOf(
                AccountType.SERVICE_MANAGER,
                AccountType.SERVICE_SUPERVISOR,
                AccountType.UNKNOWN_PAID_PRO
            )
        /**
         * These seven types skip the whole working-hours section. FREE_PRO and UNKNOWN_PAID_PRO
         * also appear in the trademark and description lists.
         */
        private val workingHoursHiddenTypes =
            listOf(
                AccountType.FREE_PRO,
                AccountType.SERVICE_MANAGER,
                AccountType.SERVICE_SUPERVISOR,
                AccountType.RE_AGENCY_MANAGER,
                AccountType.RE_AGENCY_SUPERVISOR,
                AccountType.BOOKING_LORD,
                AccountType.UNKNOWN_PAID_PRO
            )
    }

    /**
     * Appends the additional-data title, then the partner link input unless the type is in
     * partnerLinkHiddenTypes, then the web shop link input. When isFreePro() is true, a Link row
     * to UrlConfig.businessSalesUrl is added after the partner step and again after the web shop
     * input, even if the partner input itself was skipped.
     */
    private fun MutableList<GeneralInfoItem>.addLinks(generalInfo: GeneralInfo) {
        add(
            GeneralInfoItem.Title(
                R.string.settings_general_info_additional_data
            )
        )

        if (accountInfoProvider.accountType !in partnerLinkHiddenTypes) {
            add(
                GeneralInfoItem.Input(
                    InputItem(
                        id = "INPUT_PARTNER_LINK",
                        value = generalInfo.partnerLink,
                        hint = R.string.settings_general_info_partner_link,
                        isFreePro = accountInfoProvider.accountType.isFreePro()
                    )
                )
            )
        }

        if (accountInfoProvider.accountType.isFreePro()) {
            addLinkItem(UrlConfig.businessSalesUrl)
        }

        add(
            GeneralInfoItem.Input(
                InputItem(
                    id = "INPUT_WEB_SHOP_LINK",
                    value = generalInfo.shopLink,
                    hint = R.string.settings_general_info_web_shop_link,
                    isFreePro = accountInfoProvider.accountType.isFreePro()
                )
            )
        )

        if (accountInfoProvider.accountType.isFreePro()) {
            addLinkItem(UrlConfig.businessSalesUrl)
        }
    }

    private fun MutableList<GeneralInfoItem>.addShopAddresses(generalInfo: GeneralInfo) {
        add(
            GeneralInfoItem.Title(
                R.string.settings_general_info_shop_addresses
            )
        )
        // Each address gets a new random UUID on every build, so the same address has a different
        // id in two calls, while its index goes into num.
        generalInfo.shopAdresses.forEachIndexed { index, address ->
            add(GeneralInfoItem.Address(UUID.randomUUID().toString(), address, index))
        }

        // The add-address row appears only below 20 addresses: with 19 it is still added, and with
        // 20 or more it is not.
        if (generalInfo.shopAdresses.size < 20) {
            add(GeneralInfoItem.AddShopAddressItem)
        }
    }

    private fun MutableList<GeneralInfoItem>.addProfileData(generalInfo: GeneralInfo) {
        add(GeneralInfoItem.Title(R.string.settings_general_info_profile_data))
        // A null phone is formatted as an empty string instead of being passed on, while a null
        // email stays null in its row.
        add(GeneralInfoItem.Phone(PhoneFormatter.formatPhone(generalInfo.phone.orEmpty())))
        add(GeneralInfoItem.Divider(GeneralInfoItem.DIVIDER_PHONE_ID))
        add(GeneralInfoItem.Email(generalInfo.email))
        add(GeneralInfoItem.SpaceDivider(GeneralInfoItem.PROFILE_DATA_DIVIDER_ID))
        add(
            GeneralInfoItem.Avatar(
                AvatarItem(
                    url = generalInfo.avatarUrl,
                    name = generalInfo.name.orEmpty(),
                    accountType = R.string.settings_personal_data_account_type_pro
                )
            )
        )
        add(
            GeneralInfoItem.Input(
                InputItem(
                    id = "INPUT_NAME",
                    value = generalInfo.name,
                    hint = R.string.settings_general_info_name,
                    error = if (generalInfo.name.isNullOrBlank()) "" else null
                )
            )
        )
        // The change hint is added only when a name exists, which is the opposite condition to the
        // error above.
        if (generalInfo.name.isNullOrBlank().not()) {
            add(GeneralInfoItem.SupportChangeField(R.string.settings_changes_hint_name))
        }
        if (accountInfoProvider.accountType !in trademarkHiddenTypes) {
            add(
                GeneralInfoItem.Input(
                    InputItem(
                        id = "INPUT_TRADE_MARK",
                        value = generalInfo.trademark,
                        hint = R.string.settings_general_info_trademark
                    )
                )
            )
        }
        // The description input is capped at 4000 characters and 5 lines, and it carries a
        // separate helper text resource.
        if (accountInfoProvider.accountType !in descriptionHiddenTypes) {
            add(
                GeneralInfoItem.Input(
                    InputItem(
                        id = "INPUT_DESCRIPTION",
                        value = generalInfo.partnerText,
                        hint = R.string.settings_general_info_company_description,
                        description = R.string.settings_general_info_company_description_hint,
                        maxLength = 4000,
                        maxLines = 5
                    )
                )
            )
        }
    }

    private fun MutableList<GeneralInfoItem>.addLinkItem(link: String) {
        add(GeneralInfoItem.Link(UUID.randomUUID().toString(), link))
    }

    private fun MutableList<GeneralInfoItem>.addWorkingHours(generalInfo: GeneralInfo) {
        // The early return leaves out the divider, title and subtitle as well as the seven day
        // rows.
        if (accountInfoProvider.accountType in workingHoursHiddenTypes) {
            return
        }
        add(GeneralInfoItem.SpaceDivider(GeneralInfoItem.WORKING_HOURS_DIVIDER_ID))
        add(GeneralInfoItem.Title(R.string.settings_general_info_working_hours))
        add(GeneralInfoItem.Text(R.string.settings_general_info_working_hours_subtitle))

        // When workingHours is null, all seven day rows are still added, each with null hours. The
        // days always run Monday to Sunday with the fixed DAY_ ids.
        add(
            GeneralInfoItem.WorkingDay(
                GeneralInfoItem.DAY_MONDAY,
                R.string.settings_general_info_monday,
                generalInfo.workingHours?.monday
            )
        )
        add(
            GeneralInfoItem.WorkingDay(
                GeneralInfoItem.DAY_TUESDAY,
                R.string.settings_general_info_tuesday,
                generalInfo.workingHours?.tuesday
            )
        )
        add(
            GeneralInfoItem.WorkingDay(
                GeneralInfoItem.DAY_WEDNESDAY,
                R.string.settings_general_info_wednesday,
                generalInfo.workingHours?.wendesday
            )
        )
        add(
            GeneralInfoItem.WorkingDay(
                GeneralInfoItem.DAY_THURSDAY,
                R.string.settings_general_info_thursday,
                generalInfo.workingHours?.thursday
            )
        )
        add(
            GeneralInfoItem.WorkingDay(
                GeneralInfoItem.DAY_FRIDAY,
                R.string.settings_general_info_friday,
                generalInfo.workingHours?.friday
            )
        )
        // Only Saturday and Sunday set isWeekend, and the five weekdays keep its default of false.
        add(
            GeneralInfoItem.WorkingDay(
                GeneralInfoItem.DAY_SATURDAY,
                R.string.settings_general_info_saturday,
                generalInfo.workingHours?.saturday,
                isWeekend = true
            )
        )
        add(
            GeneralInfoItem.WorkingDay(
                GeneralInfoItem.DAY_SUNDAY,
                R.string.settings_general_info_sanday,
                generalInfo.workingHours?.sunday,
                isWeekend = true
            )
        )
    }

    /**
     * Builds into a new ArrayList on every call, so two results share no list. The two
     * SpaceDividers separate profile data, links and addresses, and addWorkingHours adds its own
     * divider only when that section is shown.
     */
    override fun buildItems(value: GeneralInfo): List<GeneralInfoItem> {
        return ArrayList<GeneralInfoItem>().also {
            it.addProfileData(value)
            it.add(GeneralInfoItem.SpaceDivider(GeneralInfoItem.GENERAL_INFO_DIVIDER_ID))
            it.addLinks(value)
            it.add(GeneralInfoItem.SpaceDivider(GeneralInfoItem.GENERAL_INFO_ADDRESSES_DIVIDER_ID))
            it.addShopAddresses(value)
            it.addWorkingHours(value)
        }
    }
}
