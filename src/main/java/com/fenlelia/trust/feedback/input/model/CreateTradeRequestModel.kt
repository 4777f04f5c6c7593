/*
 * Internal Gson request body naming seller, buyer, item and segment by external id, with item
 * title and picture URL; every field is nullable.
 */
package com.fenlelia.trust.feedback.input.model

import com.google.gson.annotations.SerializedName

internal data class CreateTradeRequestModel(
    @SerializedName("sellerExternalId")
    val sellerId:String?,
    @SerializedName("buyerExternalId")
    val buyerId:String?,
    @SerializedName("itemExternalId")
    val itemId:String?,
    @SerializedName("segmentExternalId")
    val segmentId:String?,
    @SerializedName("itemTitle")
    val itemTitle:String?,
    @SerializedName("itemPictureUrl")
    val itemPictureUrl:String?)
