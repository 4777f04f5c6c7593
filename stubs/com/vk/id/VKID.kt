// Stand-in for the VK ID SDK (not served by any registry): only the members this project calls. No VK server: every sign-in fails.
package com.vk.id

import android.content.Context
import androidx.activity.ComponentActivity
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams

class VKID private constructor(private val context: Context) {

    /** Sign-in needs the VK servers, so the callback gets a failure at once. */
    fun authorize(activity: ComponentActivity, callback: VKIDAuthCallback, authParams: VKIDAuthParams = VKIDAuthParams {}) {
        callback.onFail(VKIDAuthFail.FailedApiCall("VK ID is not available (stand-in SDK)", null))
    }

    companion object {
        @Volatile
        private var initialized: VKID? = null

        @JvmStatic
        fun init(context: Context) {
            if (initialized == null) initialized = VKID(context.applicationContext)
        }

        @JvmStatic
        val instance: VKID
            get() = initialized ?: throw IllegalStateException("VKID.init(context) was not called")
    }
}
