// Stand-in for com.yandex.authsdk.YandexAuthLoginOptions of the Yandex ID auth SDK 3.x (not served by any registry): only the members this project calls.
package com.yandex.authsdk

/** Parameters of one sign-in; the project passes the defaults. */
class YandexAuthLoginOptions
