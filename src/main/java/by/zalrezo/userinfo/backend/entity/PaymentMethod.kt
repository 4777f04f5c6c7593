/*
 * Lists payment methods, each pairing a string resource id for display with a string code "1" to
 * "17". The companion looks up one method by exact code, or turns a comma-separated code list into
 * methods by looking up each piece in turn.
 */
package by.zalrezo.userinfo.backend.entity

import by.zalrezo.resources.R

enum class PaymentMethod(val text: Int, val value: String) {
    MONEY(R.string.account_payment_method_money, "1"),
    CASHLESS(R.string.account_payment_method_cashless, "2"),
    BANK_CARD(R.string.account_payment_method_bank_card, "3"),
    COD(R.string.account_payment_method_cod, "4"),
    ERIP(R.string.account_payment_method_erip, "5"),
    POST(R.string.account_payment_method_post, "6"),
    BANK_TRANSACTION(R.string.account_payment_method_bank_transaction, "7"),
    ONLINE(R.string.account_payment_method_online, "8"),
    CREDIT(R.string.account_payment_method_credit, "9"),
    GIFT_CARD(R.string.account_payment_method_gift_card, "10"),
    INSTALLMENT_HALVA(R.string.account_payment_method_installment_halva, "11"),
    INSTALLMENT_SHOP_CARD(R.string.account_payment_method_installment_shop_card, "12"),
    INSTALLMENT_SMART_CARD(R.string.account_payment_method_installment_smart_card, "13"),
    INSTALLMENT_TURTLE(R.string.account_payment_method_installment_turtle, "14"),
    INSTALLMENT_CARD_FUN(R.string.account_payment_method_installment_card_fun, "15"),
    INSTALLMENT_RED_CARD(R.string.account_payment_method_installment_red_card, "16"),
    INSTALLMENT_HALVA_ONLINE(R.string.account_payment_method_installment_halva_online, "17");

    companion object {
        /**
         * Scans entries in declaration order and compares codes exactly. A null or unknown code
         * returns null, because no entry has a null code.
         */
        fun findByValue(value: String?): PaymentMethod? {
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }
            return null
        }

        /**
         * Order and duplicates from the input are kept, and unknown pieces are dropped. For
         * example, "1,3,99,3" gives [MONEY, BANK_CARD, BANK_CARD], and an empty string gives an
         * empty list.
         */
        fun parseValues(value: String): List<PaymentMethod> {
            return mutableListOf<PaymentMethod>().apply {
                // Pieces are not trimmed, so "1, 3" skips " 3" because it matches no code.
                for (splintEntry in value.split(",")) {
                    findByValue(splintEntry)?.let { add(it) }
                }
            }
        }
    }
}
