/*
 * Top-level wrapper whose only field is read from the prolong_ad key.
 */
package se.alvotia.belarus.prolong.model

import com.google.gson.annotations.SerializedName

data class ProlongTextResponse(@SerializedName("prolong_ad") val prolongAd: ProlongAd)
