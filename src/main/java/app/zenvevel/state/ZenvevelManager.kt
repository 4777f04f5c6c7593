/*
 * Builds its state, request, action and loader objects lazily from user, so user must be assigned
 * before the first access. Each object keeps the user it was created with.
 */
package app.zenvevel.state

import android.content.Context

object ZenvevelManager {

    lateinit var context: Context
    lateinit var user: ZenvevelUser

    private val stateLazy = lazy { UserState(user) }

    internal val requests: UserRequests by lazy { UserRequests(user) }

    internal val actions: UserActions by lazy { UserActions(user) }

    internal val loader: ModelLoader by lazy { ModelLoader(user) }

    fun getUploads(): UserState = stateLazy.value
}
