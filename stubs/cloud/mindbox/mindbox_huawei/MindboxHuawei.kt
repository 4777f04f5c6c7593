// Stand-in for the Mindbox mobile SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package cloud.mindbox.mindbox_huawei

import cloud.mindbox.mobile_sdk.pushes.a_2

/** Huawei push for Mindbox; never delivers anything here. */
object MindboxHuawei : a_2 {
    override val tag: String = "Huawei"
}
