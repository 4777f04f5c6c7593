/*
 * AuthAction pairing a SocialAccount with a SocialNetwork, compared by value as a data class.
 */
package app.auth2

import auth.SocialAccount
import by.zalrezo.re.auth.data.model.SocialNetwork

data class OpenSocialRegistrationScreen(val socialAuthRegistrationData: SocialAccount, val socialNetwork: SocialNetwork) : AuthAction()
