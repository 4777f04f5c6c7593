/*
 * Describes an account's stored profile as one flat set of properties. Writable vars are fields
 * the app may change locally, and read-only vals are values that only come from storage or are
 * derived. PrefsAccountInfo implements it over a PrefsStore, so each read goes to the store rather
 * than to a snapshot.
 */
package app.account

import by.zalrezo.userinfo.backend.entity.AccountType
import by.zalrezo.userinfo.backend.entity.PayPerLeadModel

interface AccountInfo {
    var shops: String?
    var commercialRegisterDate: String?
    var companyNumber: String?
    val payPerLeadModel: PayPerLeadModel?
    var companyAddress: String?
    val isBusinessAccount: Boolean
    var webShopLink: String?
    var shopPaymentMethods: String?
    var shopBillUrl: String?
    var commercialRegisterNumber: String?
    var trademark: String?
    var selfEmployedStreet: String?
    var shopOffices: String?
    var selfEmployedLastName: String?
    var gender: String?
    var shopAddress: String?
    var selfEmployedVat: String?
    var selfEmployedHouse: String?
    var selfEmployedApartments: String?
    var avatarUrl: String?
    var phone: String?
    var isInstallmentPlan: Boolean
    var selfEmployedZipcode: String?
    var shopDelivery: String?
    var shopBusyHours: String?
    var isShowPersonalRecommendations: Boolean
    var egrDate: String?
    var domesticRegisterDate: String?
    val companyAgeYears: Long?
    val isPhoto3dDisabled: Boolean
    var area: String?
    var isShowTotalSalesCounter: Boolean
    var domesticRegisterNumber: String?
    var selfEmployedFirstName: String?
    val isCompanyAd: Boolean
    var legallyPhones: String?
    var vatNumber: String?
    val cover: String?
    var egrAuthority: String?
    var bookingLowAccountBalance: Boolean?
    var selfEmployedCity: String?
    val accountType: AccountType
    var selfEmployedMiddleName: String?
    var contactPerson: String?
    val isShowNtfAgreement: Boolean
    val email: String?
    var isShortRentalLord: Boolean
    var partnerLink: String?
    var partnerText: String?
    val partnerLimitAds: Int?
    var isShowPhoneOwnershipConfirmation: Boolean
    var dateOfBirth: String?
    val partnerType: Int?
    var verifiedPhoneNumber: String?
    var egrNumber: String?
    val idSecured: String?
    val shopBill: String?
    var shopDeliveryDescription: String?
    val ratingsCount: Int?
    val avatarUrlOrEmpty: String
    var name: String?
    var region: String?
    val id: Long?
    val rating: Float?
    val isVerifiedPhone: Boolean

    /**
     * Empties the backing store. Afterwards nullable properties read null and Boolean ones fall
     * back to their defaults.
     */
    fun clear()
}
