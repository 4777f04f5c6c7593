// Stand-in for the mail.ru auth SDK (not served by any registry): only the members this project calls (under the minified names its callers use). No mail.ru server: sign-in is always cancelled.
package ru.mail.auth.sdk

class OAuthParams private constructor(
    val clientId: String,
    val redirectUrl: String,
    val scope: String,
    val authUrl: String,
    val useCodeChallenge: Boolean,
) {
    companion object {
        @JvmStatic
        fun newInstance(clientId: String, redirectUrl: String, scope: String, authUrl: String, useCodeChallenge: Boolean): OAuthParams =
            OAuthParams(clientId, redirectUrl, scope, authUrl, useCodeChallenge)
    }
}
