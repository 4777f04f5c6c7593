/*
 * Turns one UserInfoModel into the list items of a shop's "about" screen. buildPrimarySections and
 * buildSecondarySections each start a fresh list and call the section adders in a fixed order, and
 * that order is the order on screen. Most adders first gather ContentItems into a local list
 * through smaller helpers that append to a MutableList they are given. addSection then wraps that
 * list as one expandable section followed by a divider, and skips it when the list is empty. The
 * only state the builder holds is the StringProvider, which is used to format the VAT line.
 */
package by.zalrezo.userpofile.ui.shop.about

import app.detail.ContentItem
import app.detail.ListItem
import app.format2.PhoneFormatter
import app.resources.StringProvider
import address.ShopAddress
import by.zalrezo.resources.R
import by.zalrezo.userinfo.backend.UserInfoRepository.UserInfoModel
import by.zalrezo.userpofile.R.id.up_shop_address
import by.zalrezo.userpofile.R.id.up_shop_delivery
import by.zalrezo.userpofile.R.id.up_shop_ecom_contacts
import by.zalrezo.userpofile.R.id.up_shop_legal_info
import by.zalrezo.userpofile.R.id.up_shop_working_hours

class PeldaToBuilder(val resources: StringProvider) {
    /**
     * Adds a header and an image only when shopBill has non-whitespace content; a null, empty or
     * whitespace-only value adds nothing.
     */
    fun addBillExample(target: MutableList<ContentItem>, userInfo: UserInfoModel) {
        val shopBill = userInfo.shopBill
        if (!shopBill.isNullOrBlank()) {
            target += ContentItem.Header(
                R.string.up_shop_bill_example
            )
            target += ContentItem.Image(shopBill)
        }
    }

    fun addCommercialRegistration(
        target: MutableList<ContentItem>,
        userInfo: UserInfoModel
    ) = with(userInfo) {
        // Blank parts are dropped, and the rest are joined with the default ", " separator. For
        // example, a number "A1" with a null date gives "A1", and "A1" with "B2" gives "A1, B2";
        // if both are blank the result is empty and no header is added.
        val textValue = listOf(commercialRegisterNumber, commercialRegisterDate)
            .filterNot { it.isNullOrBlank() }
            .joinToString()
        if (textValue.isNotEmpty()) addHeaderAndText(
            target,
            R.string.up_shop_commerical_registration_title,
            textValue
        )
    }

    fun addDeliveryInfo(target: MutableList<ContentItem>, userInfo: UserInfoModel) {
        val deliveryMethods = userInfo.deliveryMethods
        // The delivery methods block and the delivery terms block are independent, so either one,
        // both or neither may appear.
        if (!deliveryMethods.isNullOrEmpty()) {
            target += ContentItem.Header(
                R.string.delivery_methods
            )

            target += ContentItem.Tips(deliveryMethods.map { it.text })
        }

        val shopDeliveryDescription = userInfo.shopDeliveryDescription
        // Only a null or empty description is skipped here; unlike the blank checks used
        // elsewhere, a whitespace-only string still adds the header and text.
        if (!shopDeliveryDescription.isNullOrEmpty()) {
            target += ContentItem.Header(
                R.string.delivery_terms
            )

            target += ContentItem.ExpandableText(shopDeliveryDescription)
        }
    }

    /**
     * Delivery, payment and bill items go into one section in that order; the section is left out
     * when none of the three added anything.
     */
    fun addShippingAndPayment(target: MutableList<ListItem>, userInfo: UserInfoModel) {
        val sectionItems = mutableListOf<ContentItem>()
        addDeliveryInfo(sectionItems, userInfo)
        addPaymentMethods(sectionItems, userInfo)
        addBillExample(sectionItems, userInfo)
        if (sectionItems.isNotEmpty()) addSection(
            target,
            up_shop_delivery,
            R.string.shipping_and_payment,
            sectionItems
        )
    }

    /**
     * The description is added as top-level items with fixed keys, not wrapped in an expandable
     * section.
     */
    fun addDescription(target: MutableList<ListItem>, userInfo: UserInfoModel) {
        val partnerText = userInfo.partnerText
        if (!partnerText.isNullOrEmpty()) {
            target += ListItem.ExpandableText("text_description", partnerText)
            target += ListItem.Divider("description_divider")
        }
    }

    fun addDomesticRegistration(
        target: MutableList<ContentItem>,
        userInfo: UserInfoModel
    ) = with(userInfo) {
        val textValue = listOf(domesticRegisterNumber, domesticRegisterDate)
            .filterNot { it.isNullOrBlank() }
            .joinToString()
        if (textValue.isNotEmpty()) addHeaderAndText(
            target,
            R.string.up_shop_domestic_registration_title,
            textValue
        )
    }

    fun addEcomContacts(target: MutableList<ListItem>, userInfo: UserInfoModel) {
        // A null account type, or one that is not ecom, leaves target unchanged.
        if (userInfo.accountType?.isEcom() != true) return

        val sectionItems = mutableListOf<ContentItem>()
        with(sectionItems) {
            addContacts(sectionItems, userInfo)
            // EcomText is always appended, so for ecom accounts the section is never empty and
            // appears even when there are no usable phones.
            add(ContentItem.EcomText)
        }
        addSection(
            target,
            up_shop_ecom_contacts,
            R.string.up_shop_contacts_title,
            sectionItems
        )
    }

    /**
     * Same join rule as the other registrations, over three fields. For example, "N1", a null
     * authority and "D1" give "N1, D1".
     */
    fun addRegistration(target: MutableList<ContentItem>, userInfo: UserInfoModel) = with(userInfo) {
        val textValue = listOf(egrNumber, egrAuthority, egrDate)
            .filterNot { it.isNullOrBlank() }
            .joinToString()
        if (textValue.isNotEmpty()) addHeaderAndText(
            target,
            R.string.up_shop_registration_title,
            textValue
        )
    }

    /**
     * The divider key comes from the numeric id, so id 42 gives "42_divider". An empty items list
     * adds nothing at all.
     */
    fun addSection(
        target: MutableList<ListItem>,
        id: Int,
        title: Int,
        items: List<ContentItem>
    ) {
        if (items.isNotEmpty()) {
            target += ListItem.ExpandableList(id, title, items)
            target += ListItem.Divider("${id}_divider")
        }
    }

    fun addGeneralLegalInfo(target: MutableList<ContentItem>, userInfo: UserInfoModel) =
        with(userInfo) {
            // A newline is added only between parts that are present. For example, name "Shop", no
            // VAT and address "Street 1" give "Shop\nStreet 1".
            val lines = with(StringBuilder()) {
                if (!name.isNullOrBlank()) append(name)
                if (!vatNumber.isNullOrBlank()) {
                    if (isNotEmpty()) append("\n")
                    append(resources.getFormattedString(R.string.up_shop_vat_number, vatNumber))
                }
                if (!companyAddress.isNullOrBlank()) {
                    if (isNotEmpty()) append("\n")
                    append(companyAddress)
                }
                this
            }
            // A 12-unit space is placed before the text, and only when at least one part was
            // present.
            if (lines.isNotBlank()) {
                target += ContentItem.Space("general_legal_info_space", 12)
                target += ContentItem.BodyText(lines.toString())
            }
        }

    fun addLegalInfo(target: MutableList<ListItem>, userInfo: UserInfoModel) {
        val sectionItems = mutableListOf<ContentItem>()
        with(sectionItems) {
            // DateSince is added without any check, so the legal info list is never empty and this
            // section is always shown; the items that follow keep this order.
            add(ContentItem.DateSince(userInfo.dateSince))
            addGeneralLegalInfo(sectionItems, userInfo)
            addLicence(sectionItems, userInfo)
            addRegistration(sectionItems, userInfo)
            addCommercialRegistration(sectionItems, userInfo)
            addDomesticRegistration(sectionItems, userInfo)
        }
        addSection(
            target,
            up_shop_legal_info,
            R.string.up_shop_legal_info,
            sectionItems
        )
    }

    /**
     * Writes a bold-style header from a string resource, followed by the plain text value.
     */
    fun addHeaderAndText(target: MutableList<ContentItem>, textHeader: Int, text: String) {
        target += ContentItem.BodyMediumText(textHeader)
        target += ContentItem.BodyText(text)
    }

    fun addContacts(target: MutableList<ContentItem>, userInfo: UserInfoModel) {
        // Keeps only strings that are non-blank and made entirely of digit characters, so "+375
        // 29" is dropped because of the '+' and the space.
        fun String.isNumericPhone(): Boolean {
            return isNotBlank() && all { it.isDigit() }
        }

        val phones = userInfo.legallyPhones
            ?.filter {
                it.isNumericPhone()
            }
        if (!phones.isNullOrEmpty()) {
            target += ContentItem.BodyMediumText(R.string.up_shop_contacts_header)
            // Each kept number is formatted on its own, and the header is written once before
            // them.
            for (phone in phones) target +=
                ContentItem.Phone(PhoneFormatter.formatPhone(phone))
        }
    }

    fun addLicence(target: MutableList<ContentItem>, userInfo: UserInfoModel) {
        val companyNumber = userInfo.companyNumber
        if (!companyNumber.isNullOrBlank()) {
            addHeaderAndText(
                target,
                R.string.up_shop_licence_title,
                companyNumber
            )
        }
    }

    fun addPartnerLink(target: MutableList<ListItem>, userInfo: UserInfoModel) {
        val partnerLink = userInfo.partnerLink
        if (!partnerLink.isNullOrEmpty()) {
            target += ListItem.WebLink("partner_link", partnerLink)
            target += ListItem.Divider("partner_link_divider")
        }
    }

    fun addPaymentMethods(target: MutableList<ContentItem>, userInfo: UserInfoModel) {
        val installmentPlan = userInfo.installmentPlan
        val paymentMethods = userInfo.shopPaymentMethods

        // installmentPlan is a nullable flag, so null counts as false. The method returns early
        // only when there are no payment methods and no installment plan.
        if (paymentMethods.isNullOrEmpty() && installmentPlan != true) return

        with(target) {
            add(ContentItem.Header(R.string.payment_methods))
            if (installmentPlan == true) add(ContentItem.CaptionText(R.string.up_shop_installment_available))
            if (!paymentMethods.isNullOrEmpty()) add(ContentItem.Tips(paymentMethods.map { it.text }))
        }
    }

    fun addAddresses(target: MutableList<ListItem>, userInfo: UserInfoModel) {
        val shopList = userInfo.shops
        val sectionItems = mutableListOf<ContentItem>()
        shopList?.let {
            for ((index, shop) in it.withIndex()) {
                // A leading space is added only before the first address. Keys follow the index,
                // so they run "addres_0", "addres_1" and so on.
                if (index == 0) sectionItems += ContentItem.Space("first_address_space")

                sectionItems += ContentItem.GeoAddress(
                    "addres_$index",
                    shop
                )
            }
        }

        if (sectionItems.isNotEmpty()) {
            // The non-null addresses are joined with ";", so two shops at "A" and "B" give "A;B".
            // The map goes after all the address rows and is left out when every address is null.
            val mapResource =
                shopList?.mapNotNull(ShopAddress::address)?.joinToString(";")
            if (!mapResource.isNullOrEmpty()) sectionItems += ContentItem.Map(mapResource)

            addSection(
                target,
                up_shop_address,
                R.string.up_shop_adress,
                sectionItems
            )
        }
    }

    fun addWorkingHours(target: MutableList<ListItem>, userInfo: UserInfoModel) {
        val workDaysModel = userInfo.workingHours
        if (workDaysModel != null) {
            val sectionItems = mutableListOf<ContentItem>()

            // Equal weekdays are shown as a single Monday–Friday row using Monday's hours
            if (workDaysModel.allWeekdaysEqual) {
                // If the weekdays are equal but monday is null, no weekday row is added at all.
                workDaysModel.monday?.let { sectionItems += ContentItem.WorkingDay(R.string.up_shop_weekday_name_monday_friday, it) }
            } else {
                workDaysModel.monday?.let { sectionItems += ContentItem.WorkingDay(R.string.up_shop_weekday_name_monday, it) }
                workDaysModel.tuesday?.let { sectionItems += ContentItem.WorkingDay(R.string.up_shop_weekday_name_tuesday, it) }
                workDaysModel.wendesday?.let { sectionItems += ContentItem.WorkingDay(R.string.up_shop_weekday_name_wednesday, it) }
                workDaysModel.thursday?.let { sectionItems += ContentItem.WorkingDay(R.string.up_shop_weekday_name_thursday, it) }
                workDaysModel.friday?.let { sectionItems += ContentItem.WorkingDay(R.string.up_shop_weekday_name_friday, it) }
            }
            // Saturday and Sunday are always listed on their own rows, whichever weekday branch
            // ran.
            workDaysModel.saturday?.let { sectionItems += ContentItem.WorkingDay(R.string.up_shop_weekday_name_saturday, it) }
            workDaysModel.sunday?.let { sectionItems += ContentItem.WorkingDay(R.string.up_shop_weekday_name_sunday, it) }

            addSection(
                target,
                up_shop_working_hours,
                R.string.up_shop_working_hours,
                sectionItems
            )
        }
    }

    /**
     * Builds shipping and payment, then working hours, then addresses; any section with no content
     * is left out of the list.
     */
    fun buildPrimarySections(userInfo: UserInfoModel) = mutableListOf<ListItem>().apply {
        addShippingAndPayment(this, userInfo)
        addWorkingHours(this, userInfo)
        addAddresses(this, userInfo)
    }

    /**
     * Builds description, partner link, legal info and ecom contacts in that order. The legal info
     * section is always present because it always contains the DateSince item.
     */
    fun buildSecondarySections(userInfo: UserInfoModel) = mutableListOf<ListItem>().apply {
        addDescription(this, userInfo)
        addPartnerLink(this, userInfo)
        addLegalInfo(this, userInfo)
        addEcomContacts(this, userInfo)
    }
}
