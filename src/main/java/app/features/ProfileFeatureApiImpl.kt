package app.features

import androidx.fragment.app.Fragment
import by.zalrezo.mediator.api.ProfileFeatureApi
import by.zalrezo.profile.ui.ProfileFragment

class ProfileFeatureApiImpl : ProfileFeatureApi {
    override fun getProfileFragment(): Fragment = ProfileFragment()
}
