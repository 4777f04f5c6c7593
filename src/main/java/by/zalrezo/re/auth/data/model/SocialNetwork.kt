package by.zalrezo.re.auth.data.model

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.Google
import app.icons.MailRu
import app.icons.VK
import icons2.Apple
import app.icons.Yandex
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import icons.IconDefaults

/**
 * Social networks the user can log in or register with. The ordinal travels in intents
 * (SocialNetworkRegistrationActivity), so keep the order stable. The names are also the values of
 * the `auth_social_networks` remote toggle ("GOOGLE,VK,...").
 */
enum class SocialNetwork(
    val networkName: String,
    val analyticsName: String,
    val loginAnalyticsPage: RudderPage.Name,
    val registrationAnalyticsPage: RudderPage.Name,
) {
    GOOGLE(
        networkName = "Google",
        analyticsName = "Google",
        loginAnalyticsPage = RudderPage.Name.MY_ACCOUNT_LOGIN_GOOGLE,
        registrationAnalyticsPage = RudderPage.Name.MY_ACCOUNT_REGISTRATION_GOOGLE,
    ),
    APPLE(
        networkName = "Apple",
        analyticsName = "AppleID",
        loginAnalyticsPage = RudderPage.Name.MY_ACCOUNT_LOGIN_APPLE,
        registrationAnalyticsPage = RudderPage.Name.MY_ACCOUNT_REGISTRATION_APPLE,
    ),
    VK(
        networkName = "VK",
        analyticsName = "VK",
        loginAnalyticsPage = RudderPage.Name.MY_ACCOUNT_LOGIN_VK,
        registrationAnalyticsPage = RudderPage.Name.MY_ACCOUNT_REGISTRATION_VK,
    ),
    YANDEX(
        networkName = "Yandex",
        analyticsName = "Yandex",
        loginAnalyticsPage = RudderPage.Name.MY_ACCOUNT_LOGIN_YANDEX,
        registrationAnalyticsPage = RudderPage.Name.MY_ACCOUNT_REGISTRATION_YANDEX,
    ),
    MAIL_RU(
        networkName = "Mail.ru",
        analyticsName = "MailRu",
        loginAnalyticsPage = RudderPage.Name.MY_ACCOUNT_LOGIN_MAILRU,
        registrationAnalyticsPage = RudderPage.Name.MY_ACCOUNT_REGISTRATION_MAILRU,
    );

    /** The network's logo; Apple's light/dark variant is picked by the composables themselves. */
    val icon: ImageVector
        get() = when (this) {
            GOOGLE -> IconDefaults.Google
            APPLE -> IconDefaults.Filled.Apple
            VK -> IconDefaults.VK
            YANDEX -> IconDefaults.Yandex
            MAIL_RU -> IconDefaults.MailRu
        }

    companion object {
        /** Every supported network, in declaration order (previews, debug screens). */
        fun all(): List<SocialNetwork> = entries.toList()

        /**
         * Shown until the remote toggle has been read: the networks that work on any Android
         * device without an extra app (Apple only when the toggle names it).
         */
        fun defaultList(): List<SocialNetwork> = listOf(GOOGLE, VK, YANDEX, MAIL_RU)
    }
}
