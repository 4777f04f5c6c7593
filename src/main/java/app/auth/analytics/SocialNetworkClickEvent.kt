/*
 * Builds a click event for a social network button on the login or registration screen. The event
 * name and the page name both come from the screen type and the network. The object is a UI
 * element, and the page type is always MY_ACCOUNT.
 */
package app.auth.analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.auth.ui.auth.model.AuthScreenType
import by.zalrezo.re.auth.data.model.SocialNetwork

class SocialNetworkClickEvent(
    val authScreenType: AuthScreenType,
    val socialNetwork: SocialNetwork
) : ClickRudderEvent(
    eventName = buildEventName(authScreenType, socialNetwork),
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT
    ),
    page = RudderPage(
        pageName = buildPageName(authScreenType, socialNetwork),
        pageType = RudderPage.Type.MY_ACCOUNT
    )
) {
    /**
     * These helpers live in the companion because they run inside the superclass constructor
     * arguments, before the instance exists.
     */
    private companion object {
        fun buildEventName(
            authScreenType: AuthScreenType,
            socialNetwork: SocialNetwork
        ): String {
            val action = when (authScreenType) {
                AuthScreenType.Login -> "Login"
                AuthScreenType.Registration -> "Registration"
            }
            // Example: Login with analyticsName "Google" gives "Login with Google Button Click".
            return "$action with ${socialNetwork.analyticsName} Button Click"
        }

        fun buildPageName(
            authScreenType: AuthScreenType,
            socialNetwork: SocialNetwork
        ): RudderPage.Name = when (authScreenType) {
            // Each network provides its own page name for each screen type.
            AuthScreenType.Login -> socialNetwork.loginAnalyticsPage
            AuthScreenType.Registration -> socialNetwork.registrationAnalyticsPage
        }
    }
}
