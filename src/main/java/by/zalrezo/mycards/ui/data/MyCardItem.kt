package by.zalrezo.mycards.ui.data

/**
 * brand and icon hold resource ids, not text or images.
 */
data class MyCardItem(val id: String, val brand: Int, val number: String, val expiration: String, val isExpired: Boolean, val icon: Int)
