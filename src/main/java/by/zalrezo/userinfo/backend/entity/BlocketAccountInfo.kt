/*
 * Turns a Moshi-decoded account response, a status string plus a flat list of id/value params,
 * into typed fields. Each field is a lazy property that searches the params by id on first access
 * and then keeps that result, so later reads do not rescan the list. Comma-separated codes become
 * enum lists and semicolon-separated hours become a WorkingHours object, and unknown codes are
 * dropped. Only accountType and isOk are getters, recomputed on every read from status and the
 * cached lazy values.
 */
package by.zalrezo.userinfo.backend.entity

import by.zalrezo.userinfo.backend.entity.AccountType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlocketAccountInfo(
    @Json(name = "status") val status: String,
    @Json(name = "params") val params: List<Param>
) {
    @JsonClass(generateAdapter = true)
    data class Param(
        @Json(name = "id") val id: String?,
        @Json(name = "value") val value: String?
    )

    /**
     * True only when the first "company_ad" param has exactly the value "1"; a missing param or a
     * null value gives false.
     */
    val isCompany by lazy { params.find { param -> param.id == "company_ad" }?.value == "1" }
    val partnerType by lazy {
        // A missing param, a null value or non-numeric text all fall back to 0, so "3" gives 3 and
        // "abc" gives 0.
        params.find { param -> param.id == "partner_type" }?.value?.toIntOrNull() ?: 0
    }
    /**
     * Unlike the other lookups this uses findLast, so when the id repeats, the last entry wins; it
     * is null when absent, and pieces are not trimmed, so "a, b" gives "a" and " b".
     */
    val legalyPhones by lazy { params.findLast { param -> param.id == "legally_phones" }?.value?.split(",") }
    /**
     * This and the following plain lookups take the first matching param, so later duplicates are
     * ignored.
     */
    val vatNumber: String? by lazy { params.find { param -> param.id == "vat_number" }?.value }
    val companyNumber by lazy { params.find { param -> param.id == "company_number" }?.value }
    val companyAddress: String? by lazy { params.find { param -> param.id == "company_address" }?.value }
    val webShopLink: String? by lazy { params.find { param -> param.id == "partner_link" }?.value }
    val egrNumber: String? by lazy { params.find { param -> param.id == "egr_number" }?.value }
    val egrDate: String? by lazy { params.find { param -> param.id == "egr_date" }?.value }
    val egrAuthority: String? by lazy { params.find { param -> param.id == "egr_authority" }?.value }
    val commercialRegisterDate: String? by lazy { params.find { param -> param.id == "commercial_register_date" }?.value }
    val commercialRegisterNumber: String? by lazy { params.find { param -> param.id == "commercial_register_number" }?.value }
    val shopAddress: String? by lazy { params.find { param -> param.id == "shop_address" }?.value }
    val shopDeliveryDescription: String? by lazy { params.find { param -> param.id == "shop_delivery_description" }?.value }

    enum class PaymentMethod {
        MONEY,
        CASHLESS,
        BANK_CARD,
        COD,
        ERIP,
        POST,
        BANK_TRANSACTION,
        ONLINE,
        CREDIT,
        GIFT_CARD,
        INSTALLMENT_HALVA,
        INSTALLMENT_SHOP_CARD,
        INSTALLMENT_SMART_CARD,
        INSTALLMENT_TURTLE,
        INSTALLMENT_CARD_FUN,
        INSTALLMENT_RED_CARD
    }

    val shopPaymentMethods by lazy {
        params.find {
            it.id == "shop_payment_methods"
        }?.value?.split(
            ","
        )?.mapNotNull {
            // Codes must match exactly, so " 2" or "02" reach else and mapNotNull drops them;
            // "1,3,99" gives [MONEY, BANK_CARD], and the whole property is null when the param is
            // absent.
            when (it) {
                "1" -> PaymentMethod.MONEY
                "2" -> PaymentMethod.CASHLESS
                "3" -> PaymentMethod.BANK_CARD
                "4" -> PaymentMethod.COD
                "5" -> PaymentMethod.ERIP
                "6" -> PaymentMethod.POST
                "7" -> PaymentMethod.BANK_TRANSACTION
                "8" -> PaymentMethod.ONLINE
                "9" -> PaymentMethod.CREDIT
                "10" -> PaymentMethod.GIFT_CARD
                "11" -> PaymentMethod.INSTALLMENT_HALVA
                "12" -> PaymentMethod.INSTALLMENT_SHOP_CARD
                "13" -> PaymentMethod.INSTALLMENT_SMART_CARD
                "14" -> PaymentMethod.INSTALLMENT_TURTLE
                "15" -> PaymentMethod.INSTALLMENT_CARD_FUN
                "16" -> PaymentMethod.INSTALLMENT_RED_CARD
                else -> null
            }
        }
    }

    enum class DeliveryMethod {
        SELF,
        COURIER,
        POST,
        FREE,
        POINT
    }

    val deliveryMethods by lazy {
        params.find {
            it.id == "shop_delivery"
        }?.value?.split(",")?.mapNotNull {
            // Same exact-match rule as payment methods: "2,5,7" gives [COURIER, POINT], and a
            // blank value gives an empty list, not null.
            when (it) {
                "1" -> DeliveryMethod.SELF
                "2" -> DeliveryMethod.COURIER
                "3" -> DeliveryMethod.POST
                "4" -> DeliveryMethod.FREE
                "5" -> DeliveryMethod.POINT
                else -> null
            }
        }
    }

    val shopBill: String? by lazy { params.find { it.id == "shop_bill" }?.value }

    /**
     * Holds one optional start/end pair per day. It is a plain class with hand-written equals,
     * hashCode and toString, all over the same seven fields, so two instances with equal pairs are
     * equal.
     */
    class WorkingHours(
        private val monday: Pair<String, String>?,
        private val tuesday: Pair<String, String>?,
        private val wendesday: Pair<String, String>?,
        private val thursday: Pair<String, String>?,
        private val friday: Pair<String, String>?,
        private val saturday: Pair<String, String>?,
        private val sunday: Pair<String, String>?
    ) {
        fun getMonday() = monday
        fun getTuesday() = tuesday
        fun getWednesday() = wendesday
        fun getThursday() = thursday
        fun getFriday() = friday
        fun getSaturday() = saturday
        fun getSunday() = sunday

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WorkingHours) return false

            if (monday != other.monday) return false
            if (tuesday != other.tuesday) return false
            if (wendesday != other.wendesday) return false
            if (thursday != other.thursday) return false
            if (friday != other.friday) return false
            if (saturday != other.saturday) return false
            if (sunday != other.sunday) return false

            return true
        }

        /**
         * Starting at 0, each null day adds 0 before the next multiply, which keeps the hash
         * consistent with equals over those seven fields.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + (monday?.hashCode() ?: 0)
            result = 31 * result + (tuesday?.hashCode() ?: 0)
            result = 31 * result + (wendesday?.hashCode() ?: 0)
            result = 31 * result + (thursday?.hashCode() ?: 0)
            result = 31 * result + (friday?.hashCode() ?: 0)
            result = 31 * result + (saturday?.hashCode() ?: 0)
            result = 31 * result + (sunday?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "WorkingHours(monday=$monday, tuesday=$tuesday, wendesday=$wendesday, thursday=$thursday, friday=$friday, saturday=$saturday, sunday=$sunday)"
        }

        companion object {

            // Hours come as consecutive start/end values, one pair per day.
            fun parse(hours: List<String>): WorkingHours? {
                // The range stops before hours.size, so 14 values give indices 0, 2, … 12 and
                // seven entries, one for each day used below.
                val days = (0 until hours.size step 2).map {
                    val start = hours.getOrNull(it)
                    val end = hours.getOrNull(it + 1)

                    // A day becomes null when either half is missing or empty; with 13 values,
                    // index 12 has no end, so that day is null.
                    if (start.isNullOrEmpty() || end.isNullOrEmpty()) null else Pair(start, end)
                }

                // One null day rejects the whole schedule. With fewer than seven pairs, getOrNull
                // leaves the remaining days null; pairs beyond the seventh are ignored. A blank
                // value splits to [""], whose only day is null, so parse returns null.
                return if (days.all { it != null }) {
                    WorkingHours(
                        days.getOrNull(0),
                        days.getOrNull(1),
                        days.getOrNull(2),
                        days.getOrNull(3),
                        days.getOrNull(4),
                        days.getOrNull(5),
                        days.getOrNull(6)
                    )
                } else null
            }
        }
    }

    val workingHours by lazy {
        WorkingHours.parse(
            params.find {
                it.id == "shop_busy_hours"
            }?.value?.split(";") ?: return@lazy null
        )
    }
    val partnerText: String? by lazy { params.find { it.id == "partner_text" }?.value }
    val accountType get() = AccountType.resolve(isCompany, partnerType)
    /**
     * True only for the exact status "TRANS_OK"; any other text, including a different case, gives
     * false.
     */
    val isOk get() = status == "TRANS_OK"
}
