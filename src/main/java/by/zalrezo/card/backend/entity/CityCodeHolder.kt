/*
 * Sealed base class whose cityCode stays null unless a subclass overrides it.
 */
package by.zalrezo.card.backend.entity

sealed class CityCodeHolder {

  open val cityCode: String?
    get() = null
}
