// Stand-in for com.yandex.authsdk.YandexAuthException of the Yandex ID auth SDK 3.x (not served by any registry): only the members this project calls.
package com.yandex.authsdk

/** A sign-in error reported by the SDK. */
class YandexAuthException(message: String? = null) : Exception(message)
