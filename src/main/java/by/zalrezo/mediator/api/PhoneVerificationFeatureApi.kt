/*
 * Declares one intent factory for phone verification whose source is OTHER when the caller omits
 * it.
 */
package by.zalrezo.mediator.api

import android.content.Context
import android.content.Intent

interface PhoneVerificationFeatureApi {

    fun createIntent(context: Context, source: SOURCE = SOURCE.OTHER): Intent

    enum class SOURCE {
        MFA,
        ACTIVATION,
        CHANGE_PHONE,
        OTHER
    }
}
