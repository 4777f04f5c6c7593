/*
 * Supplies the identifier string that TransformEventFactory puts on each tracker event, with one
 * call per event.
 */
package com.fenlelia.houston.event

interface UUIDStringFactory {
    fun createUUIDString(): String
}
