/*
 * True when at least one payment has isDiscountPrice set; an empty list gives false.
 */
package app.payment2

fun List<ProductPayment>.hasDiscountPrice(): Boolean = any { it.isDiscountPrice }
