// Stand-in for the sign-in screen of the Yandex ID auth SDK 3.x (not served by any registry). No Yandex server: sign-in is always cancelled.
package com.yandex.authsdk

import android.app.Activity
import android.os.Bundle

/** The sign-in screen YandexAuthSdkContract starts: it closes at once as the user's cancel does. */
class YandexAuthActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
