package counters

/**
 * The signed-in account's counters (menu badges and the support screen); every counter is 0 while
 * signed out or before the first load.
 */
data class CountersData(
    val newsCount: Int = 0,
    val ordersCount: Int = 0,
    val walletCount: Int = 0,
    val adsCount: Int = 0,
    val bookingsCount: Int = 0,
    val bookingOnlineCount: Int = 0,
    val supportCount: Int = 0,
)
