// Stand-in for the Mindbox mobile SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package cloud.mindbox.mobile_sdk

import android.content.Context
import cloud.mindbox.mobile_sdk.logger.Level
import cloud.mindbox.mobile_sdk.models.MindboxError
import cloud.mindbox.mobile_sdk.pushes.a_2

/** The SDK entry point. With no Mindbox server, operations are dropped and sync ones answer with an error. */
object Mindbox {
    @Volatile
    private var logLevel: Level = Level.NONE

    /** Initialises the SDK (init). */
    @JvmStatic
    fun S(context: Context, configuration: MindboxConfiguration, pushServices: List<a_2>) {}

    /** Sets the log level (setLogLevel). */
    @JvmStatic
    fun e0(level: Level) { logLevel = level }

    /** Sends a custom event with a JSON body (executeAsyncOperation with a raw body). */
    @JvmStatic
    fun F(context: Context, operationSystemName: String, operationBodyJson: String) {}

    /** Sends an asynchronous operation (executeAsyncOperation). */
    @JvmStatic
    fun G(context: Context, operationSystemName: String, operationBody: Any) {}

    /** Sends a synchronous operation; no server answers, so [onError] is called. */
    @JvmStatic
    fun I(
        context: Context,
        operationSystemName: String,
        operationBody: Any,
        onSuccess: (response.Response) -> Unit,
        onError: (MindboxError) -> Unit,
    ) {
        onError(MindboxError.Unknown(IllegalStateException("Mindbox is not available (stand-in SDK)")))
    }

    /** Reports a push click (onPushClicked). */
    @JvmStatic
    fun Z(context: Context, uniqKey: String, buttonUniqKey: String?) {}

    /** Reports a delivered push (onPushReceived). */
    @JvmStatic
    fun a0(context: Context, uniqKey: String) {}

    /** Hands over a new push token (updatePushToken). */
    @JvmStatic
    fun l0(context: Context, token: String) {}
}
