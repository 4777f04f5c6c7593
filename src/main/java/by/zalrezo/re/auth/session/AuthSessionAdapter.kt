/*
 * Adapts LoginHandler to the challenge Listener, so each run call logs out.
 */
package by.zalrezo.re.auth.session

import auth4.LoginHandler
import challenge.Listener

class AuthSessionAdapter(private val authorization: LoginHandler) : Listener {

    override fun run() = authorization.logout()
}
