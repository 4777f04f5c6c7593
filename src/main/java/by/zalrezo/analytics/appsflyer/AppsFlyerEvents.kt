/*
 * Holds the event-name strings for AppsFlyer logging and builds category-specific variants of a
 * name by adding a suffix.
 */
package by.zalrezo.analytics.appsflyer

object AppsFlyerEvents {
    //Ads managements
    const val AD_INSERT_START = "ad_insert_start"
    const val AD_INSERT_SUCCESS = "ad_insert_success"
    const val AD_DEACTIVATED = "ad_deactivated"

    //Communication
    const val PHONE_CLICKED = "phone_clicked"
    const val WRITE_MESSAGE = "write_message_clicked"
    const val PHONES_SHOWN = "phones_shown"


    //Paid services
    const val VAS_PURCHASED = "vas_purchased"
    const val RIBBONS_APPLIED = "ribbons_applied"
    const val KUFS_PURCHASED = "kufs_purchased"
    const val BUY_WITH_DELIVERY_CLICKED = "buy_with_delivery_clicked"

    const val ADD_AD_TO_FAVORITE = "add_ad_to_favorite"

    const val REGISTRATION_SUCCESS = "register_success"

    /**
     * Adds the category id after an underscore, so ("phone_clicked", 42) gives "phone_clicked_42".
     * A null id returns the name unchanged, so the same constant can serve both cases.
     */
    fun getEventName(eventName: String, categoryId: Long?): String {
        if(categoryId == null) return eventName
        return "${eventName}_$categoryId"
    }
}
