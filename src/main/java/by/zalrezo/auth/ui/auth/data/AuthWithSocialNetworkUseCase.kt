/*
 * Turns the outcome of a social-network sign-in into an AuthResult on the IO dispatcher. A
 * cancelled sign-in becomes SocialAuthCancelledError and a failure becomes a SnackBarError built
 * with null. Only an authorized result reaches the repository, carrying its social network data.
 */
package by.zalrezo.auth.ui.auth.data

import auth.AuthResult
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.SocialAuthRepository
import kotlinx.coroutines.withContext
import auth2.AuthResult as SocialLoginResult

internal class AuthWithSocialNetworkUseCase(
    private val socialAuthRepository: SocialAuthRepository,
    private val dispatchersProvider: DispatcherProvider,
) {
    suspend fun authWithSocialNetwork(socialLoginResult: SocialLoginResult): AuthResult = withContext(dispatchersProvider.io) {
        when (socialLoginResult) {
            is SocialLoginResult.AuthCancelled -> AuthResult.AuthError.SocialAuthCancelledError
            is SocialLoginResult.Failed -> AuthResult.AuthError.SnackBarError(null)
            is SocialLoginResult.Authorized -> socialAuthRepository.loginWithSocialNetwork(socialLoginResult.socialNetworkData)
        }
    }
}
