/*
 * Dagger component that injects the menu fragment and the app settings activity, built through its
 * factory from a MenuFeatureDependencies instance.
 */
package app.menu

import by.zalrezo.menu.ui.MenuFragment
import by.zalrezo.menu.ui.appsettings.AppSettingsMenuActivity
import dagger.Component

@Component(dependencies = [MenuFeatureDependencies::class])
abstract class MenuComponent {

    abstract fun injectFragment(fragment: MenuFragment)

    abstract fun injectActivity(appSettingsMenuActivity: AppSettingsMenuActivity)

    @Component.Factory
    interface Factory {
        fun create(menuFeatureDependencies: MenuFeatureDependencies): MenuComponent
    }
}
