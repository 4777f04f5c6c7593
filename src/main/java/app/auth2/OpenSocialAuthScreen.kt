/*
 * AuthAction naming which SocialNetwork to open, compared by value as a data class.
 */
package app.auth2

import by.zalrezo.re.auth.data.model.SocialNetwork

data class OpenSocialAuthScreen(val socialNetwork: SocialNetwork) : AuthAction()
