package vas

/**
 * Which promo AppNewsActivity shows. The value travels as a string in the intent extras and is
 * read back with fromValue; a missing or unknown value means the app news.
 */
enum class VasPromoType(val value: String) {
    Welcome("welcome"),
    AppNews("app_news");

    companion object {
        fun fromValue(value: String?): VasPromoType =
            entries.firstOrNull { it.value == value } ?: AppNews
    }
}
