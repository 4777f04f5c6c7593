package basketbutton

/**
 * Receives the tap on the add-to-basket button of an advert.
 */
interface AddToBasketListener {
    fun onAddToBasketClick()
}
