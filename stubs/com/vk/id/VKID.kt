// Stand-in for the VK ID SDK (not served by any registry): only the members this project calls. No VK server: every sign-in ends as the user's cancel does.
package com.vk.id

import android.content.Context
import androidx.activity.ComponentActivity
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams

class VKID private constructor(private val context: Context) {

    /** Sign-in needs the VK servers, so the callback gets what a user's cancel gives, at once. */
    fun authorize(activity: ComponentActivity, callback: VKIDAuthCallback, authParams: VKIDAuthParams = VKIDAuthParams {}) {
        callback.onFail(VKIDAuthFail.Canceled("User canceled the sign-in (stand-in SDK)"))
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
