/*
 * Builds a click analytics event reporting a login or registration attempt made through a social
 * network, filed under the my-account page type. One enum value drives both the wording of the
 * event name and which of the network's two page names is reported.
 */
package by.zalrezo.auth.analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.re.auth.data.model.SocialNetwork

class AuthSocialNetworkResultEvent(val socialNetworkClickEventType : SocialNetworkClickEventType, val socialNetwork: SocialNetwork) : ClickRudderEvent(
    eventName = "${socialNetworkClickEventType.message} with ${socialNetwork.analyticsName} Button",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT),
    page = RudderPage(
        pageName = when (socialNetworkClickEventType) {
            SocialNetworkClickEventType.REGISTRATION -> socialNetwork.registrationAnalyticsPage
            SocialNetworkClickEventType.LOGIN -> socialNetwork.loginAnalyticsPage
        },
        pageType = RudderPage.Type.MY_ACCOUNT,
    ),
) {

    // message opens the event name, so LOGIN with a network whose analyticsName is N yields "Login
    // with N Button".
    enum class SocialNetworkClickEventType(val message: String) {
        LOGIN("Login"),
        REGISTRATION("Registration")
    }
}
