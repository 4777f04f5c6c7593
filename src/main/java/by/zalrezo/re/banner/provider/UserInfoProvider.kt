/*
 * Declares the user's age, account type and optional gender as strings.
 */
package by.zalrezo.re.banner.provider

interface UserInfoProvider {

    /**
     * Age
     *
     */
    val age: String

    /**
     * Account type
     *
     */
    val accountType: String

    /**
     * Gender
     */
    val gender: String?

}
