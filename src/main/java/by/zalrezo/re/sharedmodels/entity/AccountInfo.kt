/*
 * Holds an account's contact, region and company registration details, with most fields nullable,
 * and derives partner status from two of them.
 */
package by.zalrezo.re.sharedmodels.entity

data class AccountInfo(
        val id: Long?,
        val isCompany: Boolean,
        val name: String?,
        val contactPerson: String?,
        val phone: String?,
        val isPhoneHidden: Boolean,
        val email: String?,
        val region: Long?,
        val area: Long?,
        val companyAddress: String?,
        val vatNumber: String?,
        val companyNumber: String?,
        val commercialRegisterNumber: String?,
        val commercialRegisterDate: String?,
        val webShopLink: String?,
        val shopAddress: String?,
        val domesticRegisterNumber: String?,
        val domesticRegisterDate: String?,
        val egrNumber: String?,
        val egrDate: String?,
        val egrAuthority: String?,
        val partnerType: Int?
) {
    /**
     * True only for a company whose partnerType is set and non-zero, so isCompany true with
     * partnerType 0 or null gives false, and any partnerType gives false when isCompany is false.
     */
    val isPartner: Boolean
        get() = isCompany && partnerType != null && partnerType != 0
}
