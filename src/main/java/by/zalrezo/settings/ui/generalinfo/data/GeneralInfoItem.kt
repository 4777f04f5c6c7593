/*
 * Defines the closed set of row kinds that GeneralInfoMapper emits for the general-info form, from
 * titles and dividers to editable inputs, addresses and working days. Int fields such as textId
 * and text hold string resource ids. The companion constants give dividers and day rows fixed ids,
 * so rows of the same kind can be told apart.
 */
package by.zalrezo.settings.ui.generalinfo.data

import address.ShopAddress
import by.zalrezo.settings.ui.base.data.InputItem
import form.AvatarItem

sealed class GeneralInfoItem {

    data class SupportChangeField(val textId: Int) : GeneralInfoItem()
    data class Title(val text: Int) : GeneralInfoItem()
    data class Text(val text: Int) : GeneralInfoItem()
    data class Avatar(val avatarItem: AvatarItem) : GeneralInfoItem()
    data class Phone(val phone: String?) : GeneralInfoItem()
    data class Email(val email: String?) : GeneralInfoItem()
    data class Divider(val id: String) : GeneralInfoItem()
    data class Input(val inputItem: InputItem) : GeneralInfoItem()
    data class SpaceDivider(val id: String) : GeneralInfoItem()
    data class Link(val id: String, val link: String) : GeneralInfoItem()
    /**
     * The mapper sets num to the address's position in the source list, starting at 0, and sets id
     * to a new random UUID on every build.
     */
    data class Address(val id: String, val shopAddress: ShopAddress?, val num: Int) : GeneralInfoItem()
    /**
     * hours is null when no hours are known for that day, and the mapper sets isWeekend only for
     * Saturday and Sunday.
     */
    data class WorkingDay(
        val id: String,
        val title: Int,
        val hours: Pair<String, String>?,
        val isWeekend: Boolean = false
    ) : GeneralInfoItem()

    object AddShopAddressItem : GeneralInfoItem()

    companion object {
        const val PROFILE_DATA_DIVIDER_ID = "profile_data_divider"
        const val DIVIDER_PHONE_ID = "divider_phone"
        const val GENERAL_INFO_DIVIDER_ID = "general_info_divider"
        const val GENERAL_INFO_ADDRESSES_DIVIDER_ID = "general_info_addresses_divider"
        const val WORKING_HOURS_DIVIDER_ID = "working_hours_divider"
        const val DAY_MONDAY = "DAY_MONDAY"
        const val DAY_TUESDAY = "DAY_TUESDAY"
        const val DAY_WEDNESDAY = "DAY_WEDNESDAY"
        const val DAY_THURSDAY = "DAY_THURSDAY"
        const val DAY_FRIDAY = "DAY_FRIDAY"
        const val DAY_SATURDAY = "DAY_SATURDAY"
        const val DAY_SUNDAY = "DAY_SUNDAY"
    }
}
