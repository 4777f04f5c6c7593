/*
 * Only Google depends on the credentials provider's isAvailable flag; Apple, VK, Yandex and
 * Mail.ru are always reported as available.
 */
package by.zalrezo.auth.ui.socialauth

import by.zalrezo.re.auth.data.model.SocialNetwork
import auth5.AuthProvider

internal class SocialNetworkAvailabilityChecker(private val zalrezoCredentialsClient: AuthProvider) {

    fun isAvailable(network: SocialNetwork): Boolean {
        return when (network) {
            SocialNetwork.GOOGLE -> zalrezoCredentialsClient.isAvailable
            SocialNetwork.APPLE,
            SocialNetwork.VK,
            SocialNetwork.YANDEX,
            SocialNetwork.MAIL_RU -> true
        }
    }
}
