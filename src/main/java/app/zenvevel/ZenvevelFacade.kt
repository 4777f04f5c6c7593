/*
 * Static entry point to the Zenvevel state. initialize stores the context and a user with both
 * flags false in ZenvevelManager and sets up localized exception messages, and getState returns
 * the manager's loader.
 */
package app.zenvevel

import android.content.Context
import app.zenvevel.state.ZenvevelManager
import app.zenvevel.state.ZenvevelUser
import com.zenvevel.common.exception.LocalizedExceptionMessage

object ZenvevelFacade {
    @JvmStatic
    fun getState(): ZenvevelApi = ZenvevelManager.loader

    @JvmStatic
    fun initialize(applicationContext: Context, username: String) {
        ZenvevelManager.context = applicationContext
        ZenvevelManager.user = ZenvevelUser(username, false, false)

        LocalizedExceptionMessage.initialize(applicationContext)
    }
}
