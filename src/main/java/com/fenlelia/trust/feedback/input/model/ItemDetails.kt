/*
 * Gson model pairing a nullable item id with a nullable title.
 */
package com.fenlelia.trust.feedback.input.model

import com.google.gson.annotations.SerializedName

data class ItemDetails(
    @SerializedName("id")
    val id:String?,
    @SerializedName("title")
    val title:String?)
