/*
 * Models an advert screen as a closed set of item kinds, each holding only the data that kind
 * needs. Every subclass passes one fixed string from Id to the base constructor, so id names the
 * kind of item, not a single instance. The object kinds carry no data, and each has exactly one
 * instance.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.ui.data.AVParameter
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.adview.ui.data.PaymentLinkAV
import by.zalrezo.adview.ui.data.VinParameter
import by.zalrezo.delivery.ui.DeliveryState
import by.zalrezo.re.ui.widget.halva.InstallmentView

/**
 * id is set only through subclass constructors. Two Header items with different adverts both have
 * id "HEADER". Because id is not a property of any data subclass, data-class equals and hashCode
 * ignore it.
 */
sealed class AdvertItem(val id: String) {
    data class Header(val advert: AdvertAV, val isFavorite: Boolean, val showIsFavorite: Boolean) : AdvertItem(Id.HEADER)

    object VinHeader : AdvertItem(Id.VIN_HEADER)

    data class OwnersPhone(val phones: List<String>) : AdvertItem(Id.OWNERS_PHONE)

    // Delivery
    internal data class Delivery(val deliveryHelper: DeliveryState) : AdvertItem(Id.DELIVERY)

    // Installment
    data class Installment(val installmentType: InstallmentView.Companion.TYPE) : AdvertItem(Id.HALVA)

    // CreditPayment
    data class PaymentLink(val creditLink: PaymentLinkAV) : AdvertItem(Id.CREDIT)
    data class Region(val advert: AdvertAV) : AdvertItem(Id.REGION)
    data class Address(val advert: AdvertAV) : AdvertItem(Id.ADDRESS)
    data class DateId(val advert: AdvertAV) : AdvertItem(Id.DATE_ID)
    data class Params(val parameters: List<AVParameter>) : AdvertItem(Id.PARAMS)
    data class VinParams(val parameters: List<VinParameter>) : AdvertItem(Id.VIN_PARAMS)
    data class Body(val advert: AdvertAV) : AdvertItem(Id.BODY)
    object Responsibility : AdvertItem(Id.RESPONSIBILITY)
    data class Banner(val advert: AdvertAV) : AdvertItem(Id.BANNER)
    /**
     * designData is a var. Reassigning it changes this item's equals and hashCode, which matters
     * if the item is kept in a hashed collection.
     */
    data class UserInfo(var designData: by.zalrezo.usercard.design.data.UserInfo) : AdvertItem(Id.USER_INFO)
    data class AdvertLink(val link: String) : AdvertItem(Id.ADVERT_LINK)
    object PriceDisclaimer : AdvertItem(Id.PRICE_DISCLAIMER)

    data class OtherAdverts(val isCompanyAdvert: Boolean, val adverts: List<AdvertAV>) : AdvertItem(Id.OTHER_ADVERTS)

    /**
     * WebLink uses the COMPANY_URL id, not an id of its own.
     */
    data class WebLink(val url: String, val text: String) : AdvertItem(Id.COMPANY_URL)

    /**
     * Each value is spelled the same as its constant name. Two kinds sharing one value could not
     * be told apart by id.
     */
    object Id {
        const val HEADER = "HEADER"
        const val VIN_HEADER = "VIN_HEADER"
        const val OWNERS_PHONE = "OWNERS_PHONE"
        const val DELIVERY = "DELIVERY"
        const val HALVA = "HALVA"
        const val CREDIT = "CREDIT"
        const val REGION = "REGION"
        const val ADDRESS = "ADDRESS"
        const val DATE_ID = "DATE_ID"
        const val PARAMS = "PARAMS"
        const val VIN_PARAMS = "VIN_PARAMS"
        const val BODY = "BODY"
        const val RESPONSIBILITY = "RESPONSIBILITY"
        const val BANNER = "BANNER"
        const val USER_INFO = "USER_INFO"
        const val ADVERT_LINK = "ADVERT_LINK"
        const val OTHER_ADVERTS = "OTHER_ADVERTS"
        const val COMPANY_URL = "COMPANY_URL"
        const val PRICE_DISCLAIMER = "PRICE_DISCLAIMER"
    }
}
