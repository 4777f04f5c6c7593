/*
 * Converts VasInfo to and from the payments route: toRoute writes it as URL-encoded JSON in the
 * path, and fromBundle parses that argument back with Gson.
 */
package vas.navigation

import android.os.Bundle
import by.zalrezo.mediator.api.vas.VasInfo
import com.google.gson.Gson

data class VasPayments(val vasInfo: VasInfo?) {

    companion object {

        fun fromBundle(arguments: Bundle?): VasPayments {
            val json = arguments?.getString("key_vas_to_sms_data")
            // Gson returns null for a null string, so a missing argument yields VasPayments(null).
            val vasInfo = Gson().fromJson(json, VasInfo::class.java)

            return VasPayments(vasInfo)
        }
    }

    fun toRoute(): String = "payments/" + Gson().toJson(vasInfo).urlEncode()
}
