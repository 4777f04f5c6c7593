// Stand-in for com.yandex.authsdk.YandexAuthResult of the Yandex ID auth SDK 3.x (not served by any registry): only the members this project calls.
package com.yandex.authsdk

/** Outcome of one sign-in: a token, an error, or the user backing out. */
sealed class YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult()

    class Failure(val exception: YandexAuthException) : YandexAuthResult()

    object Cancelled : YandexAuthResult()
}
