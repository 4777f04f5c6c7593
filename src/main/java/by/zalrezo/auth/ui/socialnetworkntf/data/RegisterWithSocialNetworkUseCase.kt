/*
 * Registers a user through a social network in one suspend call. It bundles the provider token,
 * the notification consent with its opted-out notification ids, and the privacy consent into a
 * single request for the social auth repository.
 */
package by.zalrezo.auth.ui.socialnetworkntf.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.SocialAuthRepository
import by.zalrezo.re.auth.data.model.SocialNetwork
import by.zalrezo.re.auth.datasource.backend.backend.model.request.AuthNotificationsRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.request.SocialNetworkAuthRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RegisterWithSocialNetworkUseCase @Inject constructor(
    private val socialNetworkRepository: SocialAuthRepository,
    private val dispatchersProvider: DispatcherProvider
) {

    suspend fun registerWithSocialNetwork(
        token: String,
        ntfChecked: Boolean,
        notificationUnselectedIds: List<Long>,
        socialNetwork: SocialNetwork,
        privacyChecked: Boolean
    ): Result<Unit> {
        // The repository call runs on the provider's IO dispatcher, so callers may start it from
        // the main thread; the repository's Result is handed back unchanged.
        return withContext(dispatchersProvider.io) {
            socialNetworkRepository.authWithSocialNetwork(
                socialNetwork = socialNetwork,
                request = SocialNetworkAuthRequest(
                    token = token,
                    authNotificationsRequest = AuthNotificationsRequest(
                        confirmed = ntfChecked,
                        unselectedIds = notificationUnselectedIds
                    ),
                    gdprConfirm = privacyChecked
                )
            )
        }
    }

}
