/*
 * Builds checkout payload objects with Kotlin builder lambdas. Top-level functions create a root
 * AddProductToList, AnalyticsEvent or ViewProduct, and the extension functions called inside those
 * lambdas create a child, run its init block, then assign it to a property so the parent holds it.
 * Nesting these calls assembles the object tree from the top down, and each child call returns the
 * child it attached.
 */
package app.builders

import app.checkout.payload.AddProductToList
import app.checkout.payload.AnalyticsEvent
import app.checkout.payload.Customer2
import app.checkout.payload.Ids
import app.checkout.payload.PartnerInvite
import app.checkout.payload.Product
import app.checkout.payload.ViewProduct

/**
 * Each root builder creates a fresh instance per call, applies init to it and returns it, so
 * nothing is shared between calls.
 */
fun buildRoot(init: AddProductToList.() -> Unit): AddProductToList = with(AddProductToList()) {
    init.invoke(this)
    return this
}

fun buildOptions(init: AnalyticsEvent.() -> Unit): AnalyticsEvent = with(AnalyticsEvent()) {
    init.invoke(this)
    return this
}

fun AddProductToList.addSection(
    init: AddProductToList.CustomFields.() -> Unit
): AddProductToList.CustomFields = with(AddProductToList.CustomFields()) {
    init.invoke(this)
    // The assignment runs only after init, so the parent receives a section that is already
    // configured; calling addSection again replaces the earlier section.
    customFields = this
    return this
}

fun Customer2.addItem(
    init: PartnerInvite.() -> Unit
): PartnerInvite = with(PartnerInvite()) {
    init.invoke(this)
    customFields = this
    return this
}

fun AnalyticsEvent.addGroup(
    init: Customer2.() -> Unit
): Customer2 = with(Customer2()) {
    init.invoke(this)
    customer = this
    return this
}

fun Customer2.addEntry(
    init: Ids.() -> Unit
): Ids = with(Ids()) {
    init.invoke(this)
    ids = this
    return this
}

/**
 * Same attach-after-init rule as addEntry, but the Ids goes onto a Product rather than a
 * Customer2.
 */
fun Product.addChild(
    init: Ids.() -> Unit
): Ids = with(Ids()) {
    init.invoke(this)
    ids = this
    return this
}

/**
 * Does the same as buildOptions: it returns a new AnalyticsEvent configured by init.
 */
fun buildDefaultOptions(init: AnalyticsEvent.() -> Unit): AnalyticsEvent =
    with(AnalyticsEvent()) {
        init.invoke(this)
        return this
    }

fun AddProductToList.addHeader(
    init: Product.() -> Unit
): Product = with(Product()) {
    init.invoke(this)
    product = this
    return this
}

fun ViewProduct.addFooter(
    init: Product.() -> Unit
): Product = with(Product()) {
    init.invoke(this)
    product = this
    return this
}

fun buildContainer(init: ViewProduct.() -> Unit): ViewProduct =
    with(ViewProduct()) {
        init.invoke(this)
        return this
    }
