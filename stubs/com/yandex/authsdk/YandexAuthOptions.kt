// Stand-in for com.yandex.authsdk.YandexAuthOptions of the Yandex ID auth SDK 3.x (not served by any registry): only the members this project calls.
package com.yandex.authsdk

import android.content.Context

/** SDK settings: the app context and whether the SDK may log. */
class YandexAuthOptions(context: Context, val isLoggingEnabled: Boolean = false)
