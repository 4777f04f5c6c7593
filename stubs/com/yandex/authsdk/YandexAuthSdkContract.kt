// Stand-in for com.yandex.authsdk.YandexAuthSdkContract of the Yandex ID auth SDK 3.x (not served by any registry): only the members this project calls. No Yandex server: sign-in is always cancelled.
package com.yandex.authsdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the Yandex sign-in and reads its result. With no Yandex app or server the sign-in screen closes as the
 * user's cancel does, and every result is read as cancelled.
 */
class YandexAuthSdkContract : ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {

    override fun createIntent(context: Context, input: YandexAuthLoginOptions): Intent =
        Intent(context, YandexAuthActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult = YandexAuthResult.Cancelled
}
