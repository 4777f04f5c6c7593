/*
 * Implements ProfileFeatureApi by returning an explicit Intent that opens ProfileActivity from the
 * given context.
 */
package by.zalrezo.profile

import android.content.Context
import android.content.Intent

import by.zalrezo.profile.ui.ProfileActivity
import by.zalrezo.re.mediator.api.ProfileFeatureApi

class ProfileFeatureApiImpl : ProfileFeatureApi {

    override fun intent(context: Context): Intent {
        return Intent(context, ProfileActivity::class.java)
    }
}
