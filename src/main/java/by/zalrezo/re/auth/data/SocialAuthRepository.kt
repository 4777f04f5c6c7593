/*
 * Signs a user in through a social network by sending the provider token to that network's backend
 * endpoint, then passing the backend response to AuthSessionManager to establish a session.
 * authWithSocialNetwork returns a plain Result, while loginWithSocialNetwork turns the outcome
 * into an AuthResult and sends failures through AuthErrorMapper. In both methods the session is
 * established only after the API call succeeded.
 */
package by.zalrezo.re.auth.data

import app.auth.error.AuthErrorMapper
import auth.AuthParams
import auth.AuthResult
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.re.auth.data.model.SocialNetwork
import by.zalrezo.re.auth.datasource.backend.backend.api.SocialNetworkAuthApi
import by.zalrezo.re.auth.datasource.backend.backend.model.request.SocialLoginRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.request.SocialNetworkAuthRequest
import app.result.valueOrNull

class SocialAuthRepository(
    private val socialNetworkAuthApi: SocialNetworkAuthApi,
    private val authSessionManager: AuthSessionManager,
    private val authErrorFormatter: AuthErrorMapper
) {

    /**
     * The caller builds the request, and the same request object goes to whichever confirm
     * endpoint matches the network.
     */
    suspend fun authWithSocialNetwork(
        socialNetwork: SocialNetwork,
        request: SocialNetworkAuthRequest
    ): Result<Unit> {
        val result = when (socialNetwork) {
            SocialNetwork.GOOGLE -> socialNetworkAuthApi.confirmLoginGoogle(request)
            SocialNetwork.APPLE -> socialNetworkAuthApi.confirmLoginApple(request)
            SocialNetwork.VK -> socialNetworkAuthApi.confirmLoginVK(request)
            SocialNetwork.YANDEX -> socialNetworkAuthApi.confirmLoginYandex(request)
            SocialNetwork.MAIL_RU -> socialNetworkAuthApi.confirmLoginMailRu(request)
        }

        // The return inside onFailure leaves the whole method, so an API failure comes back
        // unchanged and establishSession is never called.
        val response = result.fold(
            onSuccess = { it },
            onFailure = { return Result.failure(it) }
        )

        // runCatching catches anything establishSession throws, and getOrThrow turns its failed
        // Result into an exception, so both end up as one failed Result.
        return runCatching { authSessionManager.establishSession(response).getOrThrow() }
    }

    suspend fun loginWithSocialNetwork(socialNetworkData: AuthParams): AuthResult {
        val result = when (socialNetworkData.socialNetwork) {
            SocialNetwork.GOOGLE -> socialNetworkAuthApi.loginWithGoogle(SocialLoginRequest(socialNetworkData.token))
            // Apple also sends fullName, and VK adds deviceId and codeVerifier; Google, Yandex and
            // Mail.ru send only the token.
            SocialNetwork.APPLE -> socialNetworkAuthApi.loginWithApple(
                SocialLoginRequest(
                    socialNetworkData.token,
                    socialNetworkData.fullName
                )
            )

            SocialNetwork.VK -> socialNetworkAuthApi.loginWithVK(
                SocialLoginRequest(
                    socialNetworkData.token,
                    socialNetworkData.fullName,
                    socialNetworkData.deviceId,
                    socialNetworkData.codeVerifier
                )
            )

            SocialNetwork.YANDEX -> socialNetworkAuthApi.loginWithYandex(SocialLoginRequest(socialNetworkData.token))
            SocialNetwork.MAIL_RU -> socialNetworkAuthApi.loginWithMailRu(SocialLoginRequest(socialNetworkData.token))
        }
        // Calling getOrThrow inside runCatching means an API failure and a session failure land in
        // the same failed Result, unlike the early return above.
        val establishSessionResult =
            runCatching { authSessionManager.establishSession(result.getOrThrow()).getOrThrow() }

        // A non-null value counts as success; otherwise the error and the original AuthParams go
        // to the mapper.
        return if (establishSessionResult.valueOrNull() != null) {
            AuthResult.LoginSuccess.SocialLoginSuccess(socialNetworkData.socialNetwork)
        } else {
            // Non-backend failures are wrapped so the formatter always receives a ZalrezoBackendException
            authErrorFormatter.mapError(
                error = establishSessionResult.exceptionOrNull() as? ZalrezoBackendException
                    ?: ZalrezoBackendException(
                        cause = establishSessionResult.exceptionOrNull() ?: NullPointerException()
                    ),
                socialNetworkData
            )
        }
    }

}
