/*
 * Enumerates four fixed provider constants; their declared order sets each ordinal.
 */
package by.zalrezo.vasapi.model

enum class ProviderType {
    BAMBOO,
    BEPAID,
    IPAY,
    WALLET
}
