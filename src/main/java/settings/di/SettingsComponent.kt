/*
 * Dagger component for the settings feature. It takes its outside objects from a
 * SettingsDependencies instance and injects fields into the listed settings activities and
 * fragments. Each inject method serves one screen type, so a screen gets its fields only by
 * calling its own method.
 */
package settings.di

import by.zalrezo.settings.ui.SettingsActivity
import by.zalrezo.settings.ui.address.ShopAddressActivity
import by.zalrezo.settings.ui.appsettings.AppSettingsFragment
import by.zalrezo.settings.ui.contact.ContactSettingsFragment
import by.zalrezo.settings.ui.email.change.EmailChangeActivity
import by.zalrezo.settings.ui.email.verification.EmailChangeVerificationActivity
import by.zalrezo.settings.ui.generalinfo.GeneralInfoFragment
import by.zalrezo.settings.ui.melvotia.MelvoTiaFragment
import by.zalrezo.settings.ui.personaldata.PersonalDataSettingsFragment
import by.zalrezo.settings.ui.requisites.RequisitesFragment
import by.zalrezo.settings.ui.settings.SettingsFragment
import dagger.Component

/**
 * Through dependencies, Dagger reads provisions only from the getters of SettingsDependencies and
 * its parent interfaces, so every type these screens inject must be exposed there.
 */
@Component(dependencies = [SettingsDependencies::class])
abstract class SettingsComponent {

    abstract fun injectAppSettingsFragment(appSettingsFragment: AppSettingsFragment)

    abstract fun injectContactSettingsFragment(contactSettingsFragment: ContactSettingsFragment)

    abstract fun injectGeneralInfoFragment(generalInfoFragment: GeneralInfoFragment)

    abstract fun injectSettingsFragment(settingsFragment: SettingsFragment)

    abstract fun injectPersonalDataSettingsFragment(personalDataSettingsFragment: PersonalDataSettingsFragment)

    abstract fun injectShippingSettingsFragment(settingsShippingFragment: MelvoTiaFragment)

    abstract fun injectRequisitesFragment(requisitesFragment: RequisitesFragment)

    abstract fun injectEmailChangeActivity(emailChangeActivity: EmailChangeActivity)

    abstract fun injectEmailChangeVerificationActivity(emailChangeVerificationActivity: EmailChangeVerificationActivity)

    abstract fun injectShopAddressActivity(shopAddressActivity: ShopAddressActivity)

    abstract fun injectSettingsActivity(settingsActivity: SettingsActivity)

    /**
     * Declared as a fun interface, so a caller can supply component creation as a lambda that
     * takes SettingsDependencies.
     */
    fun interface SettingsComponentFactory {

        fun createComponent(settingsFeatureDependencies: SettingsDependencies): SettingsComponent
    }
}
