/*
 * Implements the code-verification feature API by returning Intents for two SMS verification
 * activities rather than starting them; callers launch the returned Intent themselves.
 */
package verification3

import android.content.Context
import android.content.Intent
import by.zalrezo.code.ui.SmsCodeVerificationActivity
import by.zalrezo.code.ui.SmsVerificationActivity
import by.zalrezo.mediator.api.CodeVerificationFeatureApi

internal class CodeVerificationFeatureImpl: CodeVerificationFeatureApi {
    override fun startVerification(context: Context, token: String?, phone: String): Intent = SmsVerificationActivity.createIntent(context, token, phone)

    /**
     * Only this variant passes the source on to the activity Intent.
     */
    override fun startVerificationWithSource(context: Context, token: String?, phoneNum: String, source: CodeVerificationFeatureApi.SOURCE): Intent  =
        SmsCodeVerificationActivity.createIntent(context, token, phoneNum, source)
}
