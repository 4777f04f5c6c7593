/*
 * Bundles a token and social network; other fields default to empty strings.
 */
package auth

import by.zalrezo.re.auth.data.model.SocialNetwork

class AuthParams(
    val token: String,
    val socialNetwork: SocialNetwork,
    val fullName: String = "",
    val deviceId: String = "",
    val codeVerifier: String = "",
)
