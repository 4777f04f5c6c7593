// Stand-in for the Mindbox mobile SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package cloud.mindbox.mobile_sdk.models

sealed class MindboxError {
    class Unknown(val throwable: Throwable? = null) : MindboxError()

    fun toJson(): String = when (this) {
        is Unknown -> "{\"type\":\"UnknownError\",\"data\":{\"errorName\":\"${throwable?.javaClass?.simpleName}\",\"errorMessage\":\"${throwable?.message}\"}}"
    }
}
