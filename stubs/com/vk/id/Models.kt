// Stand-in for the VK ID SDK (not served by any registry): only the members this project calls. No VK server: every sign-in fails.
package com.vk.id

class AccessToken(val token: String, val userID: Long, val expireTime: Long)

sealed class VKIDAuthFail(val description: String) {
    class Canceled(description: String) : VKIDAuthFail(description)
    class FailedApiCall(description: String, val throwable: Throwable?) : VKIDAuthFail(description)
    class NoBrowserAvailable(description: String, val throwable: Throwable?) : VKIDAuthFail(description)
}
