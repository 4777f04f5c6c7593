/*
 * Holds the auth screen's view state as one immutable value; the defaults describe an idle screen
 * with no loading, no errors and no unselected ids.
 */
package app.auth2

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.re.auth.data.model.SocialNetwork
import by.zalrezo.sharedmodels.entity.SpanContent
import mvi.ViewState

/**
 * Being a data class, copy() can change single fields while the rest keep their values, including
 * the default social network list and login-by-code source label.
 */
data class AuthScreenState(
    val loading: Boolean = false,
    val loginError: SpanContent? = null,
    val loginSmsError: Boolean = false,
    val registrationError: SpanContent? = null,
    val registrationEmailError: SpanContent? = null,
    val registrationPasswordError: SpanContent? = null,
    val error: Throwable? = null,
    val notificationUnselectedIds: List<Long> = emptyList(),
    val socialNetworks: List<SocialNetwork> = SocialNetwork.defaultList(),
    val source: String = RudderObject.AuthSource.LOGIN_BY_CODE.label
) : ViewState()
