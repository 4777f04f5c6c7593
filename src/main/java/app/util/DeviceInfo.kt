/*
 * Reads the device manufacturer, model, OS release and SDK level from Build, with the SDK level as
 * text.
 */
package app.util

import android.os.Build

object DeviceInfo {
    val manufacturer: String
        get() = Build.MANUFACTURER

    val model: String
        get() = Build.MODEL

    val osRelease: String
        get() = Build.VERSION.RELEASE

    val sdkVersion: String
        get() = Build.VERSION.SDK_INT.toString()

}
