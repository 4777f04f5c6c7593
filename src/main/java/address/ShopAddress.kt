package address

/**
 * One shop address of a seller profile: the address text, its map coordinates (latitude and
 * longitude as strings) and the office, if any.
 */
data class ShopAddress(
    val address: String?,
    val coordinates: List<String>?,
    val office: String?
) {

    /**
     * The shop entry as it is written back into the ";"-separated shops value.
     */
    override fun toString(): String = address.orEmpty()

    companion object {
        /**
         * Pairs the ";"-separated shops value with the ";"-separated offices value by position;
         * an empty office entry means the shop has no office. No shops give an empty list.
         */
        fun combine(shops: String?, offices: String?): List<ShopAddress> {
            if (shops.isNullOrEmpty()) return emptyList()
            val officeList = offices?.split(";").orEmpty()
            return shops.split(";").mapIndexed { index, shop ->
                ShopAddress(
                    address = shop,
                    coordinates = null,
                    office = officeList.getOrNull(index)?.takeIf { it.isNotEmpty() }
                )
            }
        }
    }
}
