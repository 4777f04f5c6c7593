/*
 * Gson-mapped feedback form with the item, the trade state, the author, the caller's trade role
 * and the questions to ask, each of them nullable.
 */
package com.fenlelia.trust.feedback.input.model

import com.fenlelia.trust.common.core.http.hal.HalModel
import com.google.gson.annotations.SerializedName

data class QuestionsList(
    @SerializedName("key")
    val feedbackKey: String?,
    @SerializedName("item")
    val item: ItemDetails?,
    @SerializedName("textReviewEnabled")
    val textReviewEnabled: Boolean?,
    @SerializedName("questions")
    val questions: List<Question>?,
    @SerializedName("trade")
    val trade: Trade?,
    @SerializedName("author")
    val authorUser: AuthorUser?,
    @SerializedName("tradeRole")
    val tradeRole: Role?
) : HalModel() {

    fun isRoleBuyer(): Boolean {
        // A missing tradeRole counts as not buyer, the same as SELLER.
        return tradeRole == Role.BUYER
    }
}
