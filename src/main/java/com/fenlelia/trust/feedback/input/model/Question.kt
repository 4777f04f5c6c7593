/*
 * Gson maps each JSON key to a nullable field, and HalModel supplies the links that selfLink
 * reads.
 */
package com.fenlelia.trust.feedback.input.model

import com.fenlelia.trust.common.core.http.hal.HalModel
import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("key")
    val key: String?,
    @SerializedName("question")
    val question: String?,
    @SerializedName("questionHelpText")
    val questionHelpText: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("type")
    val type: Type?,
    @SerializedName("skippable")
    val skippable: Boolean?
) : HalModel() {

    enum class Type {

        @SerializedName("SCALE")
        SCALE,
    }

    fun isValidType(): Boolean {
        // False if type was absent or held a value the enum lacks, since SCALE is the only
        // constant declared.
        return type != null
    }

    fun selfLink(): String {
        return this.getLink("self").getUrl()
    }
}
