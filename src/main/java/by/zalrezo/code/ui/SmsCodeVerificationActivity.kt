/*
 * Hosts the SMS code verification screen and hands its launch arguments to the fragment that shows
 * it. Callers build the launch Intent with createIntent, which stores the source, token and phone
 * number as string extras. The activity reads them back lazily through the companion's extractors,
 * and on a fresh start onCreate passes all three to SmsCodeVerificationFragment inside the screen
 * container.
 */
package by.zalrezo.code.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.zalrezo.code.R
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.CodeVerificationFeatureApi

class SmsCodeVerificationActivity : BaseActivity() {

    companion object {

        /**
         * A missing TOKEN extra throws, so a null token given to createIntent fails here, on first
         * access of the lazy property.
         */
        private fun Activity.extractToken() =
                intent.getStringExtra("TOKEN")
                    ?: throw IllegalArgumentException("Token must be passed when start SmsCodeVerificationActivity")

        private fun Activity.extractPhoneNum() =
                intent.getStringExtra("PHONE_NUM")
                    ?: throw IllegalArgumentException("Phone number must be passed when start SmsCodeVerificationActivity")

        /**
         * A SOURCE string that valueOf cannot match falls back to PHONE_NUMBER_VERIFICATION, while
         * a missing extra throws.
         */
        private fun Activity.extractSource() = intent.getStringExtra("SOURCE")?.let {
            try {
                CodeVerificationFeatureApi.SOURCE.valueOf(it)
            } catch (e: Throwable) {
                CodeVerificationFeatureApi.SOURCE.PHONE_NUMBER_VERIFICATION
            }
        } ?: throw IllegalArgumentException("Source must be passed when start SmsCodeVerificationActivity")

        /**
         * The source is stored as its toString text and parsed back with valueOf in extractSource.
         */
        fun createIntent(context: Context, token: String?, phoneNum: String, source: CodeVerificationFeatureApi.SOURCE) =
                Intent(context, SmsCodeVerificationActivity::class.java).apply {
                    putExtra("SOURCE", source.toString())
                    putExtra("TOKEN", token)
                    putExtra("PHONE_NUM", phoneNum)
                }
    }

    /**
     * Being lazy, the extras are read, and any missing-extra exception thrown, only when the value
     * is first used.
     */
    private val token by lazy { extractToken() }

    val phoneNum by lazy { extractPhoneNum() }

    val source by lazy { extractSource() }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.code_sms_verification_activity)
        super.onCreate(savedInstanceState)
        setupScreenContainer(this, R.id.sms_code_verification_screen_container)

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and replacing it again would reset it.
        savedInstanceState ?: supportFragmentManager.beginTransaction().run {
            replace(R.id.sms_code_verification_screen_container, SmsCodeVerificationFragment.newInstance(token, phoneNum, source))
            commit()
        }
    }
}
