/*
 * Binds a user to its own ApiActions instance, created with each object.
 */
package app.zenvevel.state

import app.zenvevel.api.ApiActions

class UserActions(val user: ZenvevelUser) {

    val api = ApiActions()
}
