/*
 * Names the brands that a Card's brand property can hold.
 */
package by.zalrezo.vasapi.model

enum class CardBrand {
	VISA, MAESTRO, BELKART, MASTERCARD, MIR
}
