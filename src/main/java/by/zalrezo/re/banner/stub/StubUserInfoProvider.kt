/*
 * Returns empty strings for age, account type and gender, narrowing the nullable gender to a
 * non-null String.
 */
package by.zalrezo.re.banner.stub

import by.zalrezo.re.banner.provider.UserInfoProvider

object StubUserInfoProvider : UserInfoProvider {

    override val age: String
        get() = ""

    override val accountType: String
        get() = ""

    override val gender: String
        get() = ""

}
