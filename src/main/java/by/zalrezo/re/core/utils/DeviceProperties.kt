/*
 * Exposes device and OS details from Build, read on each access, with the SDK level as a string.
 */
package by.zalrezo.re.core.utils

import android.os.Build

object DeviceProperties {

    val manufacturer: String
        get() = Build.MANUFACTURER

    val model: String
        get() = Build.MODEL

    val osVersion: String
        get() = Build.VERSION.RELEASE

    val sdkVersion: String
        get() = "${Build.VERSION.SDK_INT}"

}
