/*
 * Implements the phone verification feature API by handing intent creation to
 * VerificationActivity, passing the context and source through unchanged.
 */
package phoneverification

import android.content.Context
import android.content.Intent
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import by.zalrezo.phoneverification.ui.VerificationActivity

class PhoneVerificationFeatureImpl : PhoneVerificationFeatureApi {
    override fun createIntent(context: Context, source: PhoneVerificationFeatureApi.SOURCE): Intent {
        return VerificationActivity.createIntent(context, source)
    }
}
