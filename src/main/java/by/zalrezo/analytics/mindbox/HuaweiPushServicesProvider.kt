/*
 * Implements PushServicesProvider with a one-element list holding only MindboxHuawei.
 */
package by.zalrezo.analytics.mindbox

import cloud.mindbox.mindbox_huawei.MindboxHuawei
import cloud.mindbox.mobile_sdk.pushes.a_2

public class HuaweiPushServicesProvider : PushServicesProvider {

    override fun getPushServices(): List<a_2> {
        return listOf(MindboxHuawei)
    }
}
