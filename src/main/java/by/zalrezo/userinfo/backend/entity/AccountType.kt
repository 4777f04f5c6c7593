/*
 * Classifies an account by whether it belongs to a company and its numeric partner type. The
 * classification predicates group the constants into private, free pro and paid pro.
 */
package by.zalrezo.userinfo.backend.entity

enum class AccountType {

  @Suppress("SpellCheckingInspection")
  PRI,
  FREE_PRO,

  // partners
  PARTNER_MANAGER,
  PARTNER_SUPERVISOR,

  // magazine
  MAGAZINE_MANAGER,
  MAGAZINE_SUPERVISOR,

  // service
  SERVICE_MANAGER,
  SERVICE_SUPERVISOR,

  // re_agency
  RE_AGENCY_MANAGER,
  RE_AGENCY_SUPERVISOR,

  // booking
  BOOKING_LORD,

  // unknown pro_account
  UNKNOWN_PAID_PRO;

  fun isPrivate() = this == PRI

  fun isFreePro() = this == FREE_PRO

  /**
   * Counts every constant except PRI and FREE_PRO as paid, including UNKNOWN_PAID_PRO.
   */
  fun isPaidPro() = this != PRI && this != FREE_PRO

  fun isEcom() = this == PARTNER_MANAGER || this == PARTNER_SUPERVISOR

  fun isBookingPaidPro() = this == RE_AGENCY_MANAGER || this == RE_AGENCY_SUPERVISOR || this == BOOKING_LORD

  /**
   * Leaves magazine, service and unknown paid accounts as regular.
   */
  fun isRegularPaidPro() = isPaidPro() && !isEcom() && !isBookingPaidPro()

  companion object {

    // When isCompany is false, the result is PRI whatever partnerType is. A partnerType of 9, a
    // negative value or any value above 10 yields UNKNOWN_PAID_PRO.
    fun resolve(isCompany: Boolean, partnerType: Int?): AccountType = when {
      !isCompany -> PRI
      partnerType == null || partnerType == 0 -> FREE_PRO
      partnerType == 1 -> PARTNER_MANAGER
      partnerType == 2 -> PARTNER_SUPERVISOR
      partnerType == 3 -> MAGAZINE_MANAGER
      partnerType == 4 -> MAGAZINE_SUPERVISOR
      partnerType == 5 -> SERVICE_MANAGER
      partnerType == 6 -> SERVICE_SUPERVISOR
      partnerType == 7 -> RE_AGENCY_MANAGER
      partnerType == 8 -> RE_AGENCY_SUPERVISOR
      partnerType == 10 -> BOOKING_LORD
      else -> UNKNOWN_PAID_PRO
    }
  }
}
