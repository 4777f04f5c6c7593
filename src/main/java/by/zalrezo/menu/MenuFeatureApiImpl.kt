/*
 * Gives the mediator the menu screen as a new MenuFragment on each call.
 */
package by.zalrezo.menu

import androidx.fragment.app.Fragment
import by.zalrezo.menu.ui.MenuFragment
import by.zalrezo.re.mediator.api.MenuFeatureApi

// TODO: add DI for implementation
class MenuFeatureApiImpl : MenuFeatureApi {
    override fun menuFragment(): Fragment = MenuFragment()
}
