/*
 * Binds a privately held user to its own ApiCommands instance, created with each object.
 */
package app.zenvevel.state

import app.zenvevel.api.ApiCommands

class UserRequests(private val user: ZenvevelUser) {

    val api = ApiCommands()
}
