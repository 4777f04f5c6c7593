/*
 * Builds the form's first item list from a ContactInfo. The phone block comes first, then the
 * location block, then, for company accounts only, the contact-person block. Each add method
 * appends to the same mutable list, so the call order in buildItems is the screen order. Phone
 * rows get fresh random ids on every build.
 */
package settings.contact.form

import app.account.AccountInfo
import by.zalrezo.resources.R
import by.zalrezo.settings.backend.ContactInfo
import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.userinfo.backend.entity.PayPerLeadModel
import form.FormItemsBuilder
import java.util.UUID

class ContactSettingsItemsBuilder(private val accountInfo: AccountInfo) : FormItemsBuilder<ContactInfo, FormItem> {

    fun addContactPersonItems(items: MutableList<FormItem>, value: ContactInfo) {
        // Accounts that are not company ads get no contact-person items.
        if (!accountInfo.isCompanyAd) return

        items.add(FormItem.SpaceDivider("location_divider"))
        val title = R.string.settings_contact_setting_contact_title
        items.add(FormItem.Title(title))
        items.add(FormItem.Text(R.string.settings_contact_setting_contact_description))
        // INPUT_CONTACT_ID is also the key ContactSettingsValidator uses for this field.
        items.add(FormItem.Input(InputItem("INPUT_CONTACT_ID", value.contactPerson, title)))
    }

    fun addSpaceAndLocationItems(items: MutableList<FormItem>, value: ContactInfo) {
        items.add(FormItem.SpaceDivider("contacts_space_divider"))
        items.add(FormItem.Title(R.string.settings_contact_setting_location))
        items.add(FormItem.Location())
    }

    fun addPhoneItems(items: MutableList<FormItem>, value: ContactInfo) {
        items.add(FormItem.Title(R.string.settings_contact_setting_phones_title))

        // phones are disabled for active and blocked pay per lead status
        val isPhoneManageDisabled = accountInfo.accountType.isPaidPro() && (accountInfo.payPerLeadModel == PayPerLeadModel.ACTIVE || accountInfo.payPerLeadModel == PayPerLeadModel.BLOCKED)
        value.phones.forEachIndexed { index, item ->
            val uuid: UUID = UUID.randomUUID()
            // Only the first phone, index 0, is required, so it can be cleared but not removed.
            items.add(FormItem.Phone(uuid.toString(), index == 0, item, isDisabled = isPhoneManageDisabled))
        }
        // Locked accounts get a lock row instead of an add button; otherwise the button appears
        // below three phones, the same limit updateAddPhoneItem uses.
        if (isPhoneManageDisabled) {
            items.add(FormItem.ProPhoneLockItem)
        } else if (value.phones.size < 3) {
            items.add(FormItem.AddPhoneItem)
        }
        items.add(FormItem.Space("space_phones"))
    }

    override fun buildItems(value: ContactInfo) = mutableListOf<FormItem>().apply {
        addPhoneItems(this, value)
        addSpaceAndLocationItems(this, value)
        addContactPersonItems(this, value)
    }
}
