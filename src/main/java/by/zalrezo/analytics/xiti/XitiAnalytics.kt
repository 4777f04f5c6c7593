/*
 * Sends click events through the AT tag library. init sets up the tag with the site values and
 * stores the debug flag, and each public click call then builds a fresh ATParams, labels it and
 * sends it.
 */
package by.zalrezo.analytics.xiti

import android.content.Context
import android.util.Log

import com.at.ATParams
import com.at.ATTag

object XitiAnalytics {


    private const val XT_SD: String = "logc232"

    var XITI_ST_SITE: String = "YOUR_XITI_SITE_ID"

    private const val IMPLICATION_DEGREE = "di"
    private const val PAGE_TYPE = "pagetype"
    private const val MTCL = "mtcl"
    private const val NPG = "npg"
    private const val TAG = "XitiAnalytics"
    private var isDebug: Boolean = false

    fun init(context: Context, isDebug: Boolean = false) {
        ATTag.init(context, XT_SD, XITI_ST_SITE).setModeDebug(isDebug)
        this.isDebug = isDebug
    }

    fun sendActionClick(vararg params: String) {
        sendClick(ATParams.clicType.action, *params)
    }

    fun sendNavigationClick(vararg params: String) {
        sendClick(ATParams.clicType.navigation, *params)
    }

    private fun sendClick(type: ATParams.clicType, vararg params: String) {
        val xtorParams = ATParams()

        // For example, sendActionClick("ad", "reply") yields the label "ad::reply", and a call
        // with no arguments yields an empty label.
        val label = params.joinToString("::")

        xtorParams.xt_click("", label, type)

        xtorParams.xt_sendTag()

        if (isDebug) Log.d(TAG, "$label $type")
    }
}
