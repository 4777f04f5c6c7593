/*
 * Base for actions built from an ActionData. A subclass may override intent to build an Intent and
 * must implement execute. The Type constants are the type strings that ActionsFactory matches.
 * getActionsFeatureComponent gives subclasses the DI component, which they use to inject their
 * fields before reading them.
 */
package by.zalrezo.actions

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.di.ActionsFeatureComponent
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.sharedmodels.entity.ActionData

abstract class Action(protected val actionData: ActionData, ) {

    /**
     * These are compared exactly against ActionData.type in ActionsFactory.getAction. A string not
     * listed here produces no action.
     */
    object Type {
        const val OPEN_CUSTOM_LISTING = "open_custom_listing"

        const val OPEN_FILTERED_LISTING = "open_filtered_listing"

        const val OPEN_SCREEN = "open_screen"

        const val OPEN_MY_ADS = "open_my_ads"

        const val OPEN_MY_ORDERS = "open_my_orders"

        const val EDIT_ADVERT = "edit_ad"

        const val VAS = "vas"

        const val RESET_PASSWORD = "reset_password"

        const val OPEN_ADVERT = "open_ad"

        const val OPEN_APP_IN_MARKET = "open_app_in_market"

        const val OPEN_USER_ADS = "open_user_ads"

        const val OPEN_URL = "open_url"

        const val OPEN_GOOGLE_PLAY = "open_google_play"
    }

    /**
     * Creates a new [Intent] that represents the action that needs to be taken.
     * @return a suitable [Intent] or null if action is not present.
     */
    open fun intent(context: Context): Intent? = null

    /**
     * Executes action.
     */
    abstract fun execute(context: Context)

    protected fun getActionsFeatureComponent(context: Context): ActionsFeatureComponent {
        // Precondition: the application context must return a DaggerComponentsFactory for this
        // service name, otherwise the cast throws.
        return (context.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory).get(
            context.applicationContext,
            ActionsFeatureComponent::class.java
        )
    }
}
