/*
 * Maps each deal outcome a user can pick when rating a seller to a pair of string resource ids, a
 * title and a description, that the UI resolves into text.
 */
package by.zalrezo.messaging.ui.conversation.compose

import by.zalrezo.resources.R

enum class Status(val titleResId: Int, val descriptionResId: Int) {
    COMPLETE(
        R.string.ratings_pick_seller_deal_success_title,
        R.string.ratings_pick_seller_deal_success_description,
    ),
    INCOMPLETE(
        R.string.ratings_pick_seller_deal_not_success_title,
        R.string.ratings_pick_seller_deal_not_success_description
    ),
    NO_ANSWER(
        R.string.ratings_pick_seller_deal_no_answer_title,
        R.string.ratings_pick_seller_deal_no_answer_description
    )
}
