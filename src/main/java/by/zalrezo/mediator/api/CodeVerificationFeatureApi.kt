/*
 * Declares intent factories that start code verification for a phone number, with a token that may
 * be null. The second factory also takes a SOURCE naming the flow it is started from.
 */
package by.zalrezo.mediator.api

import android.content.Context
import android.content.Intent

interface CodeVerificationFeatureApi {

    fun startVerification(context: Context, token: String?, phone: String): Intent
    fun startVerificationWithSource(
        context: Context,
        token: String?,
        phoneNum: String,
        source: SOURCE
    ): Intent

    enum class SOURCE {
        MFA,
        MFA_PHONE_NUMBER_VERIFICATION,
        CHANGE_PHONE,
        PHONE_NUMBER_VERIFICATION,
        ACTIVATION_PHONE_NUMBER_VERIFICATION,
        NOTHING
    }

}
