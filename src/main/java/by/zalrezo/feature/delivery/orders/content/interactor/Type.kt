/*
 * Which side of the orders to load; its lowercased name becomes the API's type argument.
 */
package by.zalrezo.feature.delivery.orders.content.interactor

enum class Type {
    SELLER,
    BUYER
}
