/*
 * Declares suspend calls that show phone numbers. The advert variant takes an advert id, analytics
 * data and optional user data, while the pro-user variant is handed its phones directly. Both
 * report the outcome through a PhoneActionListener, so callers must be in a coroutine.
 */
package by.zalrezo.mediator.api

import androidx.fragment.app.Fragment
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap

interface PhoneFeatureApi {

    /**
     * Every text field may be null, and the two flags say whether the owner is a company and
     * whether it is the current user.
     */
    data class UserData(
        val accountId: String?,
        val userName: String?,
        val tradeMark: String?,
        val contactPersonName: String?,
        val isCompany: Boolean,
        val isMe: Boolean,
    )

    /**
     * Phones are given as a list, so a pro user can have several numbers shown at once.
     */
    data class ProUserData (
        val phones: List<String>,
        val vatNumber: String?,
        val tradeMark: String?,
        val contactPersonName: String?,
    )

    /**
     * Groups the advert analytics with the screen area the request came from; origin, list name,
     * search uid and rudder map may each be null.
     */
    data class AnalyticsData(
        val analyticsAdvert: AnalyticsAdvert,
        val source: PhoneSource,
        val origin: String?,
        val originListName: String?,
        val searchUid: String?,
        val rudderMap: RudderMap?,
    )

    enum class PhoneSource {
        LISTING,
        FOOTER,
        GALLERY,
        IN_LIST,
        UNDER_HEADER,
        RE_LISTING
    }

    suspend fun showPhoneForAdvert(
        fragment: Fragment,
        advertId: Long,
        analyticsData: AnalyticsData,
        listener: PhoneActionListener,
        userData: UserData?
    )

    suspend fun showPhoneForProUser(
        fragment: Fragment,
        proUserData: ProUserData,
        listener: PhoneActionListener,
    )

    /**
     * Receives the result of either show call as success or error, with no data passed.
     */
    interface PhoneActionListener {
        fun onSuccess()
        fun onError()
    }
}
