// Stand-in for com.yandex.authsdk.YandexAuthSdk of the Yandex ID auth SDK 3.x (only 2.1.0 is served; this 3.x class shadows the 2.1.0 one): only the members this project calls. No Yandex server: sign-in is always cancelled.
package com.yandex.authsdk

/** Entry point of the SDK: holds the options and the activity-result contract that runs the sign-in. */
class YandexAuthSdk private constructor(private val options: YandexAuthOptions) {

    val contract: YandexAuthSdkContract = YandexAuthSdkContract()

    companion object {
        fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk(options)
    }
}
