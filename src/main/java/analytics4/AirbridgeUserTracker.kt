/*
 * Copies account fields into Airbridge user data on setUser and clears it on clearUser; each field
 * is sent only when present, so a partial account sets only what it knows.
 */
package analytics4

import app.account.AccountInfo
import co.ab180.airbridge.Airbridge
import com.yandex.metrica.profile.GenderAttribute

class AirbridgeUserTracker(
    private val accountInfo: AccountInfo,
) : UserTracker {

    override fun setUser() {
        accountInfo.id?.let {
            Airbridge.setUserID(it.toString())
        }

        // A gender that does not parse as an integer, such as "m", sends no gender at all, while
        // "3" is sent as OTHER.
        accountInfo.gender?.toIntOrNull()?.let {
            // Gender code: 1 is male, 2 is female, anything else is other
            val genderValue = when (it) {
                1 -> GenderAttribute.Gender.MALE
                2 -> GenderAttribute.Gender.FEMALE
                else -> GenderAttribute.Gender.OTHER
            }.stringValue
            Airbridge.setUserAttribute("gender", genderValue)
        }

        accountInfo.companyAgeYears?.let {
            Airbridge.setUserAttribute("age", it.toLong())
        }
    }

    override fun clearUser() {
        Airbridge.clearUser()
    }
}
