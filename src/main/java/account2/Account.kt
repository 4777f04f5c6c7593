/*
 * Holds account data; every field is read-only and nullable.
 */
package account2

class Account(
    val id: Long?,
    val isCompany: Boolean?,
    val email: String?,
    val partnerType: Int?,
    val isVerified: Boolean?
)
