// Stand-in for com.yandex.authsdk.YandexAuthToken of the Yandex ID auth SDK 3.x (not served by any registry): only the members this project calls.
package com.yandex.authsdk

/** The OAuth token a successful sign-in returns. */
class YandexAuthToken(val value: String, val expiresIn: Long)
