/*
 * Maps the prolong_ad JSON object to five localized values and one plain link string, which is not
 * localized; Gson fills each field by its serialized name.
 */
package se.alvotia.belarus.prolong.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import com.google.gson.annotations.SerializedName

data class ProlongAd(
        @SerializedName("button")
        val button: LocalizedValue,
        @SerializedName("popup")
        val popup: LocalizedValue,
        @SerializedName("text")
        val text: LocalizedValue,
        @SerializedName("ok")
        val ok: LocalizedValue,
        @SerializedName("more")
        val more: LocalizedValue,
        @SerializedName("link")
        val link: String
)
