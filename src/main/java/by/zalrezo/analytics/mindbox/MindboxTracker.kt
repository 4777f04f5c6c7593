/*
 * Declares the Mindbox tracking contract: an analytics provider over product parameters that also
 * identifies users, records notification views and clicks, and handles push tokens, push state and
 * logout.
 */
package by.zalrezo.analytics.mindbox

import analytics.AnalyticsProvider
import analytics.params.ProductParams

interface MindboxTracker : AnalyticsProvider<ProductParams> {

    fun identifyUser(
        id: Long?,
        email: String?,
        isCompany: Boolean?,
        partnerType: Int?
    )

    fun logNotificationView(notificationId: String)
    fun logNotificationClick(notificationId: String, buttonId: String?)
    fun logEvent(operation: String, event: Any? = null)
    fun setPushToken(token: String)
    fun setPushEnabled(isPushNotificationEnabled: Boolean, userId: Long?)
    fun logout()
}
