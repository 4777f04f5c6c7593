// Stand-in for the VK ID SDK (not served by any registry): only the members this project calls. No VK server: every sign-in fails.
package com.vk.id.auth

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail

class AuthCodeData(val code: String, val deviceId: String)

interface VKIDAuthCallback {
    fun onAuth(accessToken: AccessToken)
    fun onAuthCode(data: AuthCodeData, isCompletion: Boolean) {}
    fun onFail(fail: VKIDAuthFail)
}

class VKIDAuthParams private constructor(
    val scopes: Set<String>,
    val codeChallenge: String?,
    val theme: Theme?,
) {
    enum class Theme { Light, Dark }

    class Builder {
        var scopes: Set<String> = emptySet()
        var codeChallenge: String? = null
        var theme: Theme? = null

        fun build(): VKIDAuthParams = VKIDAuthParams(scopes, codeChallenge, theme)
    }
}

fun VKIDAuthParams(initializer: VKIDAuthParams.Builder.() -> Unit): VKIDAuthParams = VKIDAuthParams.Builder().apply(initializer).build()
