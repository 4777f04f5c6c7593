// Stand-in for the mail.ru auth SDK (not served by any registry): only the members this project calls (under the minified names its callers use). No mail.ru server: sign-in is always cancelled.
package ru.mail.auth.sdk

import android.app.Activity
import android.os.Bundle

/** The login screen: with no mail.ru server it closes at once as cancelled, as the user's cancel does. */
class MailRuSdkServiceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
