/*
 * Binds a replaceable user to its own StateApi instance, created with each object.
 */
package app.zenvevel.state

import app.zenvevel.api.StateApi

class UserState(var user: ZenvevelUser) {

    val api = StateApi()
}
