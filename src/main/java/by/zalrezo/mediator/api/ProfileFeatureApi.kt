package by.zalrezo.mediator.api

import androidx.fragment.app.Fragment

/**
 * The profile tab of the main screen.
 */
interface ProfileFeatureApi {
    fun getProfileFragment(): Fragment
}
