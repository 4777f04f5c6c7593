/*
 * Stores a received User in UserState as a ZenvevelUser, then passes its marketplace-role check to
 * the callback.
 */
package com.zenvevel.obfuscated.adapter

import app.zenvevel.state.ZenvevelUser
import app.zenvevel.state.UserState
import app.zenvevel.view.User

internal class UserUpdateHandler(
    private val repository: UserState,
    private val callback: (Boolean) -> Unit
) : (User) -> Unit {

    override fun invoke(p1: User) {
        repository.user = ZenvevelUser(p1.username, p1.hasMarketplaceRole(), true)
        // Runs after the store, so the user is already set when the callback fires.
        callback.invoke(p1.hasMarketplaceRole())
    }

}
