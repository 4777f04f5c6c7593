/*
 * When invoked, copies the account's name, gender, age, email and ID into the analytics user
 * profile. Each attribute is set only if its account value is non-null, and the built profile is
 * then sent in one call.
 */
package analytics.yandex

import app.account.AccountInfo
import by.zalrezo.app.initializers.YandexMetricaInitializer
import gb.SocialNetworkNtfAction
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.GenderAttribute
import com.yandex.metrica.profile.UserProfile

/**
 * Updates the Yandex Metrica user profile with the account data.
 */
class UserProfileUpdater(private val accountInfo: AccountInfo) : SocialNetworkNtfAction {

    override fun invoke() {
        // AppMetrica refuses profile calls until YandexMetricaInitializer has activated it (it needs its API key)
        if (!YandexMetricaInitializer.activated) return
        val builder = UserProfile.newBuilder()

        accountInfo.name?.let { builder.apply(Attribute.name().withValue(it)) }
        // Gender is a numeric string: "1" maps to male, "2" to female and any other integer, such
        // as "0", to other, while a non-numeric value sets no gender.
        accountInfo.gender?.let {genderStr ->
            genderStr.toIntOrNull()?.let { genderInt ->
                val gender = when (genderInt) {
                    1 -> GenderAttribute.Gender.MALE
                    2 -> GenderAttribute.Gender.FEMALE
                    else -> GenderAttribute.Gender.OTHER
                }
                builder.apply(Attribute.gender().withValue(gender))
            }
        }
        accountInfo.companyAgeYears?.let {
            builder.apply(Attribute.birthDate().withAge(it.toInt()))
        }

        // The profile ID is set before the profile is reported.
        accountInfo.id?.let { YandexMetrica.setUserProfileID(it.toString()) }
        accountInfo.email?.let { builder.apply(Attribute.customString("email").withValue(it)) }

        YandexMetrica.reportUserProfile(builder.build())
    }

}
