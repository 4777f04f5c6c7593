package app.features

import androidx.fragment.app.Fragment
import by.zalrezo.mediator.api.ProfileFeatureApi
import by.zalrezo.menu.ui.MenuFragment

/**
 * The profile tab shows the user's menu (MenuFragment, graph from the services map's MenuFeatureDependencies): the
 * main screen's tutorial selects menu_profile and continues in MenuFragment's BottomMenuTutorial.
 */
class ProfileFeatureApiImpl : ProfileFeatureApi {
    override fun getProfileFragment(): Fragment = MenuFragment()
}
