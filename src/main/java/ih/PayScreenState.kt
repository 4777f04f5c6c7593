package ih

/** The pay screen: the order's payment page (null until the order is created) and its price. */
data class PayScreenState(
    val paymentUrl: String? = null,
    val totalPrice: String = "",
    val showError: Boolean = false,
)
