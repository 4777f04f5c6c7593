/*
 * Defines complaint reasons as a tree at most two levels deep: entries without a parent form the
 * top list, and the four named as parents (FRAUD, BAD_SELLER_BUYER, UNREAL_PRICE, BAD_DESCRIPTION)
 * open a sub-list. title holds a string resource id, and the view model filters values() by
 * parent, so declaration order is display order.
 */
package by.zalrezo.complaint.ui.reasons.data

import by.zalrezo.resources.R

@Suppress("MaxLineLength")
public enum class ComplaintReason(
    val title: Int,
    val parent: ComplaintReason? = null
) {
    /**
     * Entries are initialized in declaration order, so a parent must sit above any entry that
     * names it.
     */
    FRAUD(R.string.complaint_reason_fraud),
    FRAUD_DELIVERY(R.string.complaint_reason_fraud_with_delivery, FRAUD),
    FRAUD_PREPAYMENT(R.string.complaint_reason_fraud_with_prepayment, FRAUD),

    BAD_SELLER_BUYER(R.string.complaint_reason_bad_seller_buyer),
    BAD_SELLER_BUYER_DEFECT(R.string.complaint_reason_bad_seller_buyer_defect, BAD_SELLER_BUYER),
    BAD_SELLER_BUYER_NO_PICK_UP(R.string.complaint_reason_bad_seller_buyer_no_pick_up, BAD_SELLER_BUYER),

    USER_BEHAVIOR(R.string.complaint_reason_user_behavior),
    FORBIDDEN(R.string.complaint_reason_forbidden),
    UNREAL_ADVERT(R.string.complaint_reason_unreal_advert),
    ILLEGAL(R.string.complaint_reason_illegal_actions),
    RE_AGENT(R.string.complaint_reason_re_agent),
    WRONG_CONTACTS(R.string.complaint_reason_wrong_contacts),
    DUPLICATE(R.string.complaint_reason_duplicate),
    WRONG_CATEGORY(R.string.complaint_reason_wrong_category),

    UNREAL_PRICE(R.string.complaint_reason_unreal_price),
    /**
     * Picking any of these leaves sends ReasonsEvent.Select, while picking UNREAL_PRICE opens
     * these three instead.
     */
    UNREAL_PRICE_BIG(R.string.complaint_reason_unreal_price_big, UNREAL_PRICE),
    UNREAL_PRICE_LOW(R.string.complaint_reason_unreal_price_low, UNREAL_PRICE),
    UNREAL_PRICE_NOT_FREE(R.string.complaint_reason_unreal_price_not_free, UNREAL_PRICE),

    BAD_DESCRIPTION(R.string.complaint_reason_bad_description),
    BAD_DESCRIPTION_FAKE(R.string.complaint_reason_bad_description_fake, BAD_DESCRIPTION),
    BAD_DESCRIPTION_TECHNICAL(R.string.complaint_reason_bad_description_technical, BAD_DESCRIPTION),
    BAD_DESCRIPTION_USER(R.string.complaint_reason_bad_description_used, BAD_DESCRIPTION),
    BAD_DESCRIPTION_OTHER(R.string.complaint_reason_bad_description_other, BAD_DESCRIPTION),
    BAD_DESCRIPTION_TAGS(R.string.complaint_reason_bad_description_tags, BAD_DESCRIPTION),

    WRONG_REGION(R.string.complaint_reason_wrong_region),
    SOLD(R.string.complaint_reason_sold),

    /**
     * PHOTOS is a top-level leaf, so choosing it is sent straight away as Select.
     */
    PHOTOS(R.string.complaint_reason_photos)
}
